/*
 * Base failure event holding an optional message, which is null when the no-argument constructor
 * is used.
 */
package com.telvafen.audioguide.api.eventBus;

public class FailureEvent {

    private String message;

    public FailureEvent() {

    }

    public FailureEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
