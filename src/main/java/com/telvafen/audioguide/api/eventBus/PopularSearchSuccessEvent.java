/*
 * Success event that holds a list of popular search phrases, stored and returned as given, without
 * copying.
 */
package com.telvafen.audioguide.api.eventBus;

import java.util.List;

public class PopularSearchSuccessEvent extends SuccessEvent {

    private List<String> popularSearches;

    public PopularSearchSuccessEvent(List<String> popularSearches) {
        this.popularSearches = popularSearches;
    }

    public List<String> getPopularSearches() {
        return popularSearches;
    }
}
