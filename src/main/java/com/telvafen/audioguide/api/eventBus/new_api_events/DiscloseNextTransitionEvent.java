/*
 * Carries the id of the transition to disclose next. The id is final once the event is built.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

public class DiscloseNextTransitionEvent {

    private final String transitionId;

    public DiscloseNextTransitionEvent(String transitionId) {
        this.transitionId = transitionId;
    }

    public String getTransitionId() {
        return transitionId;
    }
}
