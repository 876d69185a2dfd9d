/*
 * Signals a successful token send with SuccessEvent's default empty message.
 */
package com.telvafen.audioguide.api.eventBus;

public class SendFireBaseTokenSuccessEvent extends SuccessEvent {
    public SendFireBaseTokenSuccessEvent() {
        super();
    }
}
