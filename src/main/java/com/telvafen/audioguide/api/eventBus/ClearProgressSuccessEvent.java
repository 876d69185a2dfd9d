/*
 * Success event with no data; its type alone signals completion.
 */
package com.telvafen.audioguide.api.eventBus;

public class ClearProgressSuccessEvent extends SuccessEvent {

    public ClearProgressSuccessEvent() {
    }

}
