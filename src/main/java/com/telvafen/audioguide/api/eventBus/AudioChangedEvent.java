/*
 * Immutable event carrying two object ids, the current one and the previous one, both set once in
 * the constructor.
 */
package com.telvafen.audioguide.api.eventBus;

public class AudioChangedEvent {

    private int objectId;
    private int prevObjectId;

    public AudioChangedEvent(int objectId, int prevObjectId) {
        this.objectId = objectId;
        this.prevObjectId = prevObjectId;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getPrevObjectId() {
        return prevObjectId;
    }
}
