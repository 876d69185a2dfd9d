/*
 * Reports a failed string-resource fetch, with or without an error text passed on to FailureEvent.
 */
package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - неуспешное получение строковых ресурсов
 */
public class StringResourcesFailureEvent extends FailureEvent {

    public StringResourcesFailureEvent(String error) {
        super(error);
    }

    public StringResourcesFailureEvent() {
    }
}
