/*
 * Carries the distance between stations used to reset a quest indicator; the value is final once
 * set.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

public class ResetQuestIndicatorEvent{

    private final double distanceBetweenStations;

    public ResetQuestIndicatorEvent(double distanceBetweenStations) {

        this.distanceBetweenStations = distanceBetweenStations;
    }

    public double getDistanceBetweenStations() {
        return distanceBetweenStations;
    }
}
