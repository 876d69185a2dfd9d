/*
 * Event with no data; receiving it is the whole message.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

public class ScrollListEvent {
}
