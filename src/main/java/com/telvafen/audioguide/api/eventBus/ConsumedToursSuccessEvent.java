/*
 * Success event carrying the list of ConsumedTourItem passed in; getConsumedTourItems returns that
 * same list, which may be null.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.ConsumedTourItem;

import java.util.List;

public class ConsumedToursSuccessEvent extends SuccessEvent {

    List<ConsumedTourItem> consumedTourItems;

    public ConsumedToursSuccessEvent(List<ConsumedTourItem> consumedTourItems) {
        this.consumedTourItems = consumedTourItems;
    }

    public List<ConsumedTourItem> getConsumedTourItems() {
        return consumedTourItems;
    }

}
