package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - неуспешное обновление данных о пользователе
 */
public class UpdateProfileFailureEvent extends FailureEvent {
    /**
     * The error text is passed straight to FailureEvent.
     */
    public UpdateProfileFailureEvent(String error) {
        super(error);
    }
}
