package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - неуспешное обновление прогресса
 */
public class UpdateProgressFailureEvent{

    /**
     * Carries no data and does not extend FailureEvent.
     */
    public UpdateProgressFailureEvent() {
    }
}
