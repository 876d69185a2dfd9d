/*
 * Holds an unchangeable snapshot of player state for an audio view: the current AudioItem, whether
 * it is playing, whether it has completed, and whether the tour map is open. All four values are
 * final and set only by the constructor.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

import audio.AudioItem;

public class AudioViewUpdateStateEvent {
    private final AudioItem audioItem;
    private final boolean playing;
    private final boolean completed;
    private final boolean isTourMapOpen;

    public AudioViewUpdateStateEvent(AudioItem audioItem, boolean playing, boolean completed, boolean isTourMapOpen) {
        this.audioItem = audioItem;
        this.playing = playing;
        this.completed = completed;
        this.isTourMapOpen = isTourMapOpen;
    }

    public AudioItem getAudioItem() {
        return audioItem;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isTourMapOpen() {
        return isTourMapOpen;
    }

    /**
     * Embeds audioItem through its own toString, so the output depends on how AudioItem prints
     * itself; a null item prints as null.
     */
    @Override
    public String toString() {
        return "AudioViewUpdateStateEvent{" +
                "audioItem=" + audioItem +
                ", playing=" + playing +
                ", completed=" + completed +
                ", isTourMapOpen=" + isTourMapOpen +
                '}';
    }
}
