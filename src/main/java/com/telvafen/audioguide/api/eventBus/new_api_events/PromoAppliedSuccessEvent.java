/*
 * Carries the tour returned after a promo code is applied. It does not extend SuccessEvent, and
 * the setter can replace the tour after construction.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

import com.telvafen.audioguide.model.new_version_model.TourModel;

public class PromoAppliedSuccessEvent {
    private TourModel tourItem;

    public PromoAppliedSuccessEvent(TourModel tourItem) {
        this.tourItem = tourItem;
    }

    public TourModel getTourItem() {
        return tourItem;
    }

    public void setTourItem(TourModel tourItem) {
        this.tourItem = tourItem;
    }
}
