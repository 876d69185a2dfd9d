/*
 * Event with an event id and, depending on the constructor, a parent way id or an audio type;
 * whichever field the chosen constructor does not set stays null. The argument order, (String,
 * int) versus (int, String), picks the constructor.
 */
package com.telvafen.audioguide.api.eventBus;

public class AudioEndedEvent {
    private int eventId;
    private String wayParentId;
    private String audioType;

    public AudioEndedEvent(int eventId) {
        this.eventId = eventId;
    }

    public AudioEndedEvent(int eventId, String wayParentId) {
        this.eventId = eventId;
        this.wayParentId = wayParentId;
    }

    public AudioEndedEvent(String audioType, int eventId) {
        this.eventId = eventId;
        this.audioType = audioType;
    }

    public String getAudioType() {
        return audioType;
    }

    public int getEventId() {
        return eventId;
    }

    public String getWayParentId() { return wayParentId; }
}
