// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): builds a Marker.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * getMarker throws IllegalStateException without a position, where the SDK throws its
 * InvalidMarkerPositionException.
 */
public final class MarkerOptions {
    private LatLng position;
    private Icon icon;
    private String title;
    private String snippet;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions setPosition(LatLng position) {
        return position(position);
    }

    public MarkerOptions setIcon(Icon icon) {
        return icon(icon);
    }

    public MarkerOptions setTitle(String title) {
        return title(title);
    }

    public MarkerOptions setSnippet(String snippet) {
        return snippet(snippet);
    }

    public Marker getMarker() {
        if (position == null) {
            throw new IllegalStateException("Invalid marker: position is not set");
        }
        return new Marker(position, icon, title, snippet);
    }
}
