/*
 * Delivers a fetched tour to bus subscribers together with its guide's name, image URL and id. The
 * constructor sets all four values. The full-tour flag starts false and only setFullTour changes
 * it, and setGuideId can replace the guide id after construction.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.new_version_model.TourModel;

/**
 * Событие - успешное получение тура
 */
public class TourSuccessEvent extends SuccessEvent {

    boolean isFullTour = false;

    TourModel tourItem;

    String gidImageUrl;
    String gidName;
    String guideId;

    /**
     * Arguments come in the order name, then image URL, which differs from the field order;
     * swapping them would show the URL as the guide's name.
     */
    public TourSuccessEvent(TourModel tourItem, String gidName, String gidImageUrl, String guideId) {
        this.tourItem = tourItem;
        this.gidName = gidName;
        this.gidImageUrl = gidImageUrl;
        this.guideId = guideId;
    }

    public String getGidImageUrl() {
        return gidImageUrl;
    }

    public String getGidName() {
        return gidName;
    }

    public String getGuideId() {
        return guideId;
    }

    public TourModel getTourItem() {
        return tourItem;
    }

    public boolean isFullTour() {
        return isFullTour;
    }



    public void setFullTour(boolean t) {
        isFullTour = t;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }
}
