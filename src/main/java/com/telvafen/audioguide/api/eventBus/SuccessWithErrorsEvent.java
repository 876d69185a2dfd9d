/*
 * Reports a success that came with errors. It does not extend SuccessEvent, so a subscriber
 * filtering on SuccessEvent will not receive it.
 */
package com.telvafen.audioguide.api.eventBus;

public class SuccessWithErrorsEvent {

    /**
     * Описание события
     */
    String message;

    public SuccessWithErrorsEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
