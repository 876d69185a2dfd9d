/*
 * Success event holding tour categories plus every tour item from all of them. The constructor
 * gathers the items once into a set, so an item found in several categories appears once, as
 * judged by TourItem's equals and hashCode. The set keeps no order, and each getter returns a
 * fresh list built from it.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.TourCategory;
import com.telvafen.audioguide.model.TourItem;
import com.telvafen.audioguide.model.TourItemLight;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClosestTourSuccessEvent extends SuccessEvent {

    private List<TourCategory> tourCategories;
    private Set<TourItem> tourItems = new HashSet<>();

    public ClosestTourSuccessEvent(List<TourCategory> tourCategory) {
        this.tourCategories = tourCategory;

        for (TourCategory category : tourCategory) {
            for (TourItem tourItem : category.getList()) {
                tourItems.add(tourItem);
            }
        }
    }

    public List<TourCategory> getTourCategories() {
        return tourCategories;
    }

    public List<TourItem> getTourItems() {
        return new ArrayList<>(tourItems);
    }

    public List<TourItemLight> getTourItemsLight() {
        return TourItemLight.mapping(new ArrayList<>(tourItems));
    }
}
