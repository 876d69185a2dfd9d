/*
 * Stores a map coordinate and a default-path flag as Realm fields. It is built from a Mapbox
 * LatLng, and getLatLng turns it back into a new LatLng on each call.
 */
package com.telvafen.audioguide.model;

import com.mapbox.mapboxsdk.geometry.LatLng;

import io.realm.RealmObject;

public class LatLngRealm extends RealmObject {
    private double lat;
    private double lng;
    private boolean isDefaultPathPoint;

    public LatLngRealm() {
    }

    public LatLngRealm(LatLng latLng, boolean isDefaultPathPoint) {
        this.lat = latLng.getLatitude();
        this.lng = latLng.getLongitude();
        this.isDefaultPathPoint = isDefaultPathPoint;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isDefaultPathPoint() {
        return isDefaultPathPoint;
    }

    public void setDefaultPathPoint(boolean defaultPathPoint) {
        isDefaultPathPoint = defaultPathPoint;
    }

    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    /**
     * Accepts either another LatLngRealm or a plain LatLng and compares latitude and longitude
     * with exact == on doubles. isDefaultPathPoint is ignored, so two points at the same place
     * with different flags count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LatLngRealm || obj instanceof LatLng){
            LatLng latLng = obj instanceof LatLngRealm ? ((LatLngRealm) obj).getLatLng() : (LatLng) obj;
            return lat == latLng.getLatitude() && lng == latLng.getLongitude();
        } else {
            return false;
        }
    }
}
