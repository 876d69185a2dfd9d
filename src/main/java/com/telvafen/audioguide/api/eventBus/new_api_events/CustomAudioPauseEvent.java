/*
 * Carries no data; its type alone is the signal to subscribers.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

public class CustomAudioPauseEvent {

    public CustomAudioPauseEvent() {
    }
}
