package com.telvafen.audioguide.api.eventBus;

/**
 * Событие "Тур успешно закончен"
 */
public class TourDoneEvent {

}
