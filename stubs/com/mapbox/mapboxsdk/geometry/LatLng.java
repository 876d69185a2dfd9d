// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): a latitude/longitude pair.
package com.mapbox.mapboxsdk.geometry;

import android.location.Location;

/**
 * Checks coordinates like the SDK but defines no equals or hashCode, so equal coordinates still
 * compare by identity, unlike the SDK's LatLng.
 */
public class LatLng {
    private static final double RADIUS_EARTH_METERS = 6378137;

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        if (Double.isNaN(latitude)) {
            throw new IllegalArgumentException("latitude must not be NaN");
        }
        if (Math.abs(latitude) > 90.0) {
            throw new IllegalArgumentException("latitude must be between -90 and 90");
        }
        if (Double.isNaN(longitude)) {
            throw new IllegalArgumentException("longitude must not be NaN");
        }
        if (Double.isInfinite(longitude)) {
            throw new IllegalArgumentException("longitude must not be infinite");
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    // Great-circle distance in meters (haversine on a sphere of the WGS84 equatorial radius).
    public double distanceTo(LatLng other) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(other.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(other.getLongitude() - longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * RADIUS_EARTH_METERS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
