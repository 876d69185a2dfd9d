// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): thrown when bounds get fewer than two points.
package com.mapbox.mapboxsdk.exceptions;

public class InvalidLatLngBoundsException extends RuntimeException {

    public InvalidLatLngBoundsException(int latLngsListSize) {
        super("Cannot create a LatLngBounds from " + latLngsListSize + " items");
    }
}
