// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): called when the map can be used.
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
