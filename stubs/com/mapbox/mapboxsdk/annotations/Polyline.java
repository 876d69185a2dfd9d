// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): a line kept by the map.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final float alpha;
    private final float width;
    private int color;

    Polyline(List<LatLng> points, int color, float alpha, float width) {
        this.points = new ArrayList<>(points);
        this.color = color;
        this.alpha = alpha;
        this.width = width;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
