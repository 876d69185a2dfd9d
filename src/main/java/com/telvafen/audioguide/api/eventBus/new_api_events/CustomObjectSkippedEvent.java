/*
 * Carries a skipped object and its type number. The object is held as a plain Object, so receivers
 * cast it according to objectType, and both fields can be replaced through setters.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

public class CustomObjectSkippedEvent {
    private Object objectItem;
    private int objectType;

    public CustomObjectSkippedEvent(Object objectItem, int objectType) {
        this.objectItem = objectItem;
        this.objectType = objectType;
    }

    public Object getObjectItem() {
        return objectItem;
    }

    public void setObjectItem(Object objectItem) {
        this.objectItem = objectItem;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }
}
