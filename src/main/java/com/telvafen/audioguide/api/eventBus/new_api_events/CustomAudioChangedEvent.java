/*
 * Names tour objects whose audio changed, either by type and single id or by a list of ids, and
 * looks them up in the app's local TourRepository only when a getter is called. getItem uses the
 * type and id: types 0 and 1 mean a numeric object id, and any other type means a transition id.
 * getItems uses the id list instead.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.tours.TourRepository;

public class CustomAudioChangedEvent implements Serializable {


    private int type;
    private String id;
    private List<String> ids;

    /**
     * Leaves ids null, so getItems on this event returns an empty list.
     */
    public CustomAudioChangedEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public CustomAudioChangedEvent(List<String> ids) {
        this.ids = ids;
    }

    public String getId() {
        return id;
    }

    /**
     * Repeats the repository lookup on every call instead of caching it. For example, type 1 with
     * id "42" returns getNewObjectItem(42), and type 2 passes the string id to getTransitionItem.
     */
    public Object getItem() {
        TourRepository tourRepository = QwixiApp.getInstance().getLocalStorage();
        switch (type) {
            case 0:
            case 1:
                return tourRepository.getNewObjectItem(Integer.parseInt(id));

            default:
                return tourRepository.getTransitionItem(id);
        }
    }

    public List<NewObjectItem> getItems() {
        List<NewObjectItem> newObjectItems = new ArrayList<>();

        // Returns a new empty list for both a null and an empty id list, so callers never get
        // null.
        if (ids == null || ids.size() == 0) {
            return newObjectItems;
        } else {
            TourRepository tourRepository = QwixiApp.getInstance().getLocalStorage();
            for (String id : ids) {
                NewObjectItem newObjectItem = tourRepository.getNewObjectItem(Integer.parseInt(id));
                // Drops ids the repository cannot resolve, so the result can be shorter than ids.
                if (newObjectItem != null) {
                    newObjectItems.add(newObjectItem);
                }
            }

            return newObjectItems;
        }
    }

    public int getType() {
        return type;
    }


}
