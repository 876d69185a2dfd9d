/*
 * Event with no data; its type alone carries the meaning.
 */
package com.telvafen.audioguide.api.eventBus;

public class TriggerEvent {
}
