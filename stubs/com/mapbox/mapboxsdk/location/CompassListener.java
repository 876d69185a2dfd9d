// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): receives compass headings.
package com.mapbox.mapboxsdk.location;

public interface CompassListener {
    void onCompassChanged(float userHeading);

    void onCompassAccuracyChange(int compassStatus);
}
