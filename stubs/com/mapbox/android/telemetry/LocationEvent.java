// Stand-in for mapbox-android-telemetry 5 (comes only with the Maps SDK's unresolvable tree): a location telemetry event (the setters take primitives, so rounded values pass).
package com.mapbox.android.telemetry;

public class LocationEvent {
    private final String sessionId;
    private final double latitude;
    private final double longitude;
    private final String applicationState;
    private Double altitude = null;
    private Float accuracy = null;

    public LocationEvent(String sessionId, double latitude, double longitude, String applicationState) {
        this.sessionId = sessionId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.applicationState = applicationState;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
