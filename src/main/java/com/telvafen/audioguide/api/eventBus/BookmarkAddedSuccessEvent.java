/*
 * Marker event with no data; its type alone signals the outcome.
 */
package com.telvafen.audioguide.api.eventBus;

public class BookmarkAddedSuccessEvent {
    public BookmarkAddedSuccessEvent() {
    }
}
