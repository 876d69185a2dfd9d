/*
 * Holds an unchangeable snapshot of playback position and length for an audio view. Both are plain
 * ints, and their unit is whatever the sender uses.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

public class AudioViewUpdateProgressEvent {
    private final int progress;
    private final int duration;

    public AudioViewUpdateProgressEvent(int progress, int duration) {
        this.progress = progress;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Builds a log-friendly string; progress 1500 and duration 60000 print as
     * AudioViewUpdateProgressEvent{progress=1500, duration=60000}.
     */
    @Override
    public String toString() {
        return "AudioViewUpdateProgressEvent{" +
                "progress=" + progress +
                ", duration=" + duration +
                '}';
    }
}
