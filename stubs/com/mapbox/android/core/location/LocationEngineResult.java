// Stand-in for mapbox-android-core 2 (comes only with the Maps SDK's unresolvable tree): the fixes handed to a callback.
package com.mapbox.android.core.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationEngineResult {
    private final List<Location> locations;

    private LocationEngineResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public static LocationEngineResult create(Location location) {
        return new LocationEngineResult(location != null ? Collections.singletonList(location) : Collections.emptyList());
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
