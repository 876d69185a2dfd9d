package com.telvafen.audioguide.api.eventBus;

/**
 * Класс для посылки события "при удачном завершении выполнения какой-либо задачи".
 */
public class SuccessEvent {

    /**
     * Описание события
     */
    private String message;

    /**
     * Empty string rather than null, so on this path getMessage never returns null.
     */
    public SuccessEvent() {
        message = "";
    }

    public SuccessEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
