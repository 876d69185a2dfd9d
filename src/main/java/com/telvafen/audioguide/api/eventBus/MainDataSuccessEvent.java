/*
 * Success event carrying a list of tours. getTour returns an immutable empty list instead of null,
 * so callers can iterate without a null check.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.util.Collections;
import java.util.List;

public class MainDataSuccessEvent extends SuccessEvent {

    private List<TourModel> tour;

    public MainDataSuccessEvent(List<TourModel> tours) {
        this.tour = tours;
    }

    public List<TourModel> getTour() {
        return tour == null ? Collections.<TourModel>emptyList() : tour;
    }

    public void setTour(List<TourModel> tour) {
        this.tour = tour;
    }

}
