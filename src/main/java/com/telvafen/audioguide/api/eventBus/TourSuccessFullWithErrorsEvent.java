/*
 * Reports a full tour load that finished with errors, carrying only a message; it extends no event
 * base class.
 */
package com.telvafen.audioguide.api.eventBus;

public class TourSuccessFullWithErrorsEvent {
    /**
     * Описание события
     */
    String message;

    public TourSuccessFullWithErrorsEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
