// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): the map's compass and gesture switches.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean compassFadeFacingNorth = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean compassEnabled) {
        this.compassEnabled = compassEnabled;
    }

    public void setCompassFadeFacingNorth(boolean compassFadeFacingNorth) {
        this.compassFadeFacingNorth = compassFadeFacingNorth;
    }

    public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
        this.rotateGesturesEnabled = rotateGesturesEnabled;
    }
}
