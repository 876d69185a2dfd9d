// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): source of compass headings.
package com.mapbox.mapboxsdk.location;

public interface CompassEngine {
    void addCompassListener(CompassListener compassListener);

    void removeCompassListener(CompassListener compassListener);
}
