package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - удачное обновление прогресса
 */
public class UpdateProgressSuccessEvent {

    /**
     * Carries no data and does not extend SuccessEvent.
     */
    public UpdateProgressSuccessEvent() {
    }
}
