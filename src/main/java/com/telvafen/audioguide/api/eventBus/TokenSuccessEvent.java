package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - успешное предоставление токена
 */
public class TokenSuccessEvent extends SuccessEvent {

}
