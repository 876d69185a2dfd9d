/*
 * Success event carrying one TourModel together with the integer numberOfRequest passed alongside
 * it. The tour can later be replaced with setTourModel, while the request number stays fixed.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.new_version_model.TourModel;

public class MainDataSuccessEventOnNext extends SuccessEvent {

    private TourModel tourModel;
    private int numberOfRequest;

    public MainDataSuccessEventOnNext(TourModel tourModel, int numberOfRequest) {
        this.tourModel = tourModel;
        this.numberOfRequest = numberOfRequest;
    }

    public int getNumberOfRequest() {
        return numberOfRequest;
    }

    public TourModel getTourModel() {
        return tourModel;
    }

    public void setTourModel(TourModel tourModel) {
        this.tourModel = tourModel;
    }
}
