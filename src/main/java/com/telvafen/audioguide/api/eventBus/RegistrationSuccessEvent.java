/*
 * Success event that wraps the server's registration reply and exposes only its promo flag, so
 * listeners never touch the raw response.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.api.response.RegistrationResponse;

public class RegistrationSuccessEvent extends SuccessEvent {

    private RegistrationResponse response;

    public RegistrationSuccessEvent(RegistrationResponse response) {
        this.response = response;
    }

    /**
     * A reply without data counts as a plain registration.
     */
    public boolean isPromoRegistration() {
        return response != null && response.promoRegistration;
    }
}
