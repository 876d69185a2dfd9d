// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): a camera change, resolved against the map.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
