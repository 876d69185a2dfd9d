/*
 * Carries a tour model plus two flags, full-tour and bought. Both start false and change only
 * through their setters, so the sender must set them before sending.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.new_version_model.TourModel;

/**
 * Deprecated. TourSuccessEvent carries the tour and the full-tour flag together with guide
 * details.
 */
@Deprecated
public class TourInfoSuccessEvent extends SuccessEvent{

    boolean isFullTour = false;
    boolean isBought = false;

    TourModel tourItem;

    public TourInfoSuccessEvent(TourModel tourItem) {
        this.tourItem = tourItem;
    }


    public TourModel getTourItem() {
        return tourItem;
    }

    public boolean isBought() {
        return isBought;
    }

    public boolean isFullTour() {
        return isFullTour;
    }

    public void setBought(boolean t) {
        isBought = t;
    }

    public void setFullTour(boolean t) {
        isFullTour = t;
    }

}
