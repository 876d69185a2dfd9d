/*
 * Success event holding the money value as a string, returned unchanged by getMoney.
 */
package com.telvafen.audioguide.api.eventBus;

public class GetMoneySuccessEvent extends SuccessEvent {

    private String money;

    public GetMoneySuccessEvent(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
