package com.telvafen.audioguide.api.eventBus;

/**
 * Событие - успешная отправка результатов квеста
 */
public class SendQuestResulsSuccessEvent extends SuccessEvent {
}
