/*
 * Event carrying one ObjectItem, which setObjectItem can replace after construction.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.ObjectItem;

public class ObjectSkippedEvent {
    private ObjectItem objectItem;

    public ObjectSkippedEvent(ObjectItem objectItem) {
        this.objectItem = objectItem;
    }

    public ObjectItem getObjectItem() {
        return objectItem;
    }

    public void setObjectItem(ObjectItem objectItem) {
        this.objectItem = objectItem;
    }
}
