/*
 * Failure event; FailureEvent keeps the message passed in.
 */
package com.telvafen.audioguide.api.eventBus;

public class DeletePurchaseFailureEvent extends FailureEvent {
    public DeletePurchaseFailureEvent(String message) {
        super(message);
    }
}
