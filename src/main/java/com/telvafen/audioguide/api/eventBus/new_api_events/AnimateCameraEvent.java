/*
 * Carries Mapbox LatLngBounds for a camera animation on the map. The bounds are final and set once
 * at construction.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public class AnimateCameraEvent {

    private final LatLngBounds latLngBounds;

    public AnimateCameraEvent(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }
}
