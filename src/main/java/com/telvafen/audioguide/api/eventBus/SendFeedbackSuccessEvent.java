package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - успешное отправление отзыва
 */
public class SendFeedbackSuccessEvent extends SuccessEvent {

}
