/*
 * Success event carrying a list of tours. Unlike MainDataSuccessEvent, getTour returns the stored
 * list as-is, so it may be null.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.util.List;

public class PurchasesSuccessEvent extends SuccessEvent {

    private List<TourModel> tour;

    public PurchasesSuccessEvent(List<TourModel> tours){
        this.tour = tours;
    }

    public List<TourModel> getTour() {
        return tour;
    }

    public void setTour(List<TourModel> tour) {
        this.tour = tour;
    }
}
