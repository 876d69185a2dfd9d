/*
 * Repeats SuccessEvent's message handling without extending it. The no-argument constructor sets
 * an empty message rather than null.
 */
package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - успешная загрузка фото
 */
public class UploadPhotoSuccessEvent{

    private String message;

    public UploadPhotoSuccessEvent() {
        message = "";
    }

    public UploadPhotoSuccessEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
