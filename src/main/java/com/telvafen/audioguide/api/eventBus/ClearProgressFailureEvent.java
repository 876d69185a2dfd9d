/*
 * Failure event carrying only a message, which FailureEvent stores.
 */
package com.telvafen.audioguide.api.eventBus;

public class ClearProgressFailureEvent extends FailureEvent {
    public ClearProgressFailureEvent(String message) {
        super(message);
    }
}
