/*
 * Reports that an object's audio ended. It carries either the object itself, or its type and id,
 * plus whether the move to the next object was automatic. getItem prefers the stored object.
 * Otherwise it resolves objId through the local TourRepository: types 0 and 1 mean a numeric
 * object id, anything else a transition id.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

import com.telvafen.audioguide.QwixiApp;

import java.io.Serializable;

import app.tours.TourRepository;

public class CustomAudioEndedEvent implements Serializable {

    private int type;
    private Object object;
    private String objId;
    // указывает, что переход произошел посредсвом автоматического переключения объектов,
    // а не вручную пользователем
    private boolean isAutoNext;

    public CustomAudioEndedEvent() {
    }

    public CustomAudioEndedEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public CustomAudioEndedEvent(int type, Object object, boolean isAutoNext) {
        this.type = type;
        this.object = object;
        this.isAutoNext = isAutoNext;
    }

    /**
     * Stores only the id, so getItem falls through to the repository lookup.
     */
    public CustomAudioEndedEvent(int type, String objId, boolean isAutoNext) {
        this.type = type;
        this.isAutoNext = isAutoNext;
        this.objId = objId;
    }

    public Object getItem() {
        // Checks the stored object first, so an event built with an object never touches the
        // repository or parses objId.
        if (object != null) {
            return object;
        }

        TourRepository tourRepository = QwixiApp.getInstance().getLocalStorage();
        switch (type) {
            case 0:
            case 1:
                return tourRepository.getNewObjectItem(Integer.parseInt(objId));

            default:
                return tourRepository.getTransitionItem(objId);
        }
    }

    public Object getObject() {
        return object;
    }

    public int getType() {
        return type;
    }

    public boolean isAutoNext() {
        return isAutoNext;
    }

    /**
     * Lets the id be set after construction, for events built without one.
     */
    public void setObjId(String objId) {
        this.objId = objId;
    }
}
