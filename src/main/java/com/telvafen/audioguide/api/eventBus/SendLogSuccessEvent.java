package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - удачная отправка лога
 */
public class SendLogSuccessEvent extends SuccessEvent {

}
