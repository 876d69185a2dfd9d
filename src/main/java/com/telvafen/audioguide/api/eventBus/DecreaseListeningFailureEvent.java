/*
 * Failure event carrying only the message held by FailureEvent.
 */
package com.telvafen.audioguide.api.eventBus;

public class DecreaseListeningFailureEvent extends FailureEvent {

    public DecreaseListeningFailureEvent(String message) {
        super(message);
    }
}
