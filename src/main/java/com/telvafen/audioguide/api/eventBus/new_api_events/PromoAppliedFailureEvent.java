/*
 * Reports a failed promo code application, passing the message up to FailureEvent.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

import com.telvafen.audioguide.api.eventBus.FailureEvent;

public class PromoAppliedFailureEvent extends FailureEvent {
    public PromoAppliedFailureEvent(String message) {
        super(message);
    }
}
