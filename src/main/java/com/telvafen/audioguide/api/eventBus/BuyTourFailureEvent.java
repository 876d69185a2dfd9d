/*
 * Failure event with an optional coinsNeed string, which is null when built with the no-argument
 * constructor.
 */
package com.telvafen.audioguide.api.eventBus;

public class BuyTourFailureEvent {
    private String coinsNeed;

    public BuyTourFailureEvent() {
    }

    public BuyTourFailureEvent(String coinsNeed) {
        this.coinsNeed = coinsNeed;
    }

    public String getCoinsNeed() {
        return coinsNeed;
    }
}
