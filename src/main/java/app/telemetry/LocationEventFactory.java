/*
 * Turns an Android Location into a LocationEvent. create hands the location to buildEvent with the
 * state "unknown". buildEvent truncates latitude and longitude to seven decimals and wraps
 * out-of-range longitudes back into the valid span. It then copies altitude and accuracy, as
 * rounded whole values, only when the Location reports them.
 */
package app.telemetry;

import android.location.Location;

import com.mapbox.android.telemetry.LocationEvent;

import java.math.BigDecimal;

/**
 * Helper class for creating {@link LocationEvent}s from {@link Location}s.
 */
public class LocationEventFactory {

    private static void applyAccuracy(Location location, LocationEvent firebaseEvent) {
        if (location.hasAccuracy()) {
            firebaseEvent.setAccuracy(Math.round(location.getAccuracy()));
        }
    }

    private static void applyAltitude(Location location, LocationEvent firebaseEvent) {
        if (location.hasAltitude()) {
            firebaseEvent.setAltitude(Math.round(location.getAltitude()));
        }
    }
    public static LocationEvent create(Location location, String name) {
        return buildEvent(location, "unknown", name);
    }
    private static LocationEvent buildEvent(Location location,
                                            String state,
                                            String name) {
        // Truncation happens before wrapping, so a wrapped longitude keeps the seven-decimal
        // precision of the raw value.
        double latitude = roundCoordinate(location.getLatitude());
        double longitude = roundCoordinate(location.getLongitude());
        longitude = normalizeLongitude(longitude);
        LocationEvent firebaseEvent = new LocationEvent(name, latitude, longitude, state);
        applyAltitude(location, firebaseEvent);
        applyAccuracy(location, firebaseEvent);
        return firebaseEvent;
    }
    private static double roundCoordinate(double input) {
        // ROUND_DOWN truncates toward zero rather than rounding, e.g. 12.123456789 becomes
        // 12.1234567 and -12.123456789 becomes -12.1234567.
        return new BigDecimal(input).setScale(7, BigDecimal.ROUND_DOWN).doubleValue();
    }
    // Wraps input into the range [lowerBound, upperBound)
    private static double wrapValue(double input, double lowerBound, double upperBound) {
        double intervalLength = upperBound - lowerBound;
        // Adding intervalLength before the second modulo keeps negative remainders positive, e.g.
        // 190 gives ((370 % 360) + 360) % 360 - 180 = -170, and -190 gives 170.
        return ((input - lowerBound) % intervalLength + intervalLength) % intervalLength + lowerBound;
    }
    private static double normalizeLongitude(double longitude) {
        // Exactly 180 and -180 pass through unchanged; only values strictly outside the range are
        // wrapped into [-180, 180).
        if (longitude < -180 || longitude > 180) {
            return wrapValue(longitude, -180, 180);
        } else {
            return longitude;
        }
    }
}
