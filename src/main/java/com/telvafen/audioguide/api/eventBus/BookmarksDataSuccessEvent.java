/*
 * Success event carrying a list of tours. getTours never returns null: it substitutes an immutable
 * empty list when the stored list is null.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.util.Collections;
import java.util.List;

public class BookmarksDataSuccessEvent extends SuccessEvent {

    private List<TourModel> tours;

    public BookmarksDataSuccessEvent(List<TourModel> tours){
        this.tours = tours;
    }

    public List<TourModel> getTours() {
        return tours == null ? Collections.<TourModel>emptyList() : tours;
    }

    public void setTours(List<TourModel> tours) {
        this.tours = tours;
    }
}
