/*
 * Success event carrying the TourModel passed in, returned as-is by getTourModel.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.new_version_model.TourModel;

public class BuyTourSuccessEvent extends SuccessEvent {

    TourModel tourModel;

    public BuyTourSuccessEvent(TourModel tourModel){
        this.tourModel = tourModel;
    }


    public TourModel getTourModel() {
        return tourModel;
    }
}
