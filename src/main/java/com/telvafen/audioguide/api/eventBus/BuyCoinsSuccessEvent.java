/*
 * Success event that carries a coin count as an unparsed string.
 */
package com.telvafen.audioguide.api.eventBus;

public class BuyCoinsSuccessEvent extends SuccessEvent {

    private String coins;

    public BuyCoinsSuccessEvent(String coins) {
        this.coins = coins;
    }

    public String getCoins() {
        return coins;
    }
}
