/*
 * Names an audio file to play and identifies the tour object it belongs to by type and id. getItem
 * looks that object up in the local TourRepository on each call. Types 0 and 1 parse objId as an
 * integer object id, and other types pass it on as a transition id.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

import com.telvafen.audioguide.QwixiApp;

import java.io.Serializable;

import app.tours.TourRepository;

public class PlayAudioEvent implements Serializable {

    private String fileName;
    private int type;
    private String objId;

    public PlayAudioEvent(String fileName, String objId, int type) {
        this.fileName = fileName;
        this.objId = objId;
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * For example, type 0 with objId "7" looks up object 7, while a non-numeric objId with type 0
     * or 1 makes Integer.parseInt throw NumberFormatException.
     */
    public Object getItem() {

        TourRepository tourRepository = QwixiApp.getInstance().getLocalStorage();
        switch (type) {
            case 0:
            case 1:
                return tourRepository.getNewObjectItem(Integer.parseInt(objId));

            default:
                return tourRepository.getTransitionItem(objId);
        }
    }

    public String getObjId() {
        return objId;
    }

    public int getType() {
        return type;
    }

}
