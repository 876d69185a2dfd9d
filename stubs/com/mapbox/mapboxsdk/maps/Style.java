// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): a loaded map style (its URI only; nothing is fetched).
package com.mapbox.mapboxsdk.maps;

public class Style {
    private final String uri;

    Style(String uri) {
        this.uri = uri;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
