/*
 * Success event holding one string passed in and returned unchanged by getData.
 */
package com.telvafen.audioguide.api.eventBus;

public class DeletePurchaseSuccessEvent extends SuccessEvent {

    private String data;

    public DeletePurchaseSuccessEvent(String data) {

        this.data = data;
    }

    public String getData() {
        return data;
    }
}
