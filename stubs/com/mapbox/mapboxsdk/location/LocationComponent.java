// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): holds the location engine and compass, and keeps the last fix while enabled.
package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;

public final class LocationComponent {
    private static final long DEFAULT_INTERVAL_MILLIS = 1000;

    private LocationEngine locationEngine;
    private CompassEngine compassEngine;
    private Location lastLocation;
    private boolean activated;
    private boolean enabled;
    private int cameraMode = 8;

    private final LocationEngineCallback<LocationEngineResult> callback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                lastLocation = result.getLastLocation();
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };

    public LocationComponent() {
    }

    // A later activation keeps the compass and moves the updates to the new engine.
    public void activateLocationComponent(LocationComponentActivationOptions options) {
        if (compassEngine == null) {
            compassEngine = new LocationComponentCompassEngine(options.context());
        }
        if (enabled) {
            locationEngine.removeLocationUpdates(callback);
        }
        locationEngine = options.locationEngine() != null
                ? options.locationEngine() : LocationEngineProvider.getBestLocationEngine(options.context());
        activated = true;
        if (enabled) {
            startUpdates();
        }
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        checkActivationState();
        if (isEnabled == enabled) {
            return;
        }
        // Enabling here only starts or stops the engine's location updates; the Mapbox component
        // also shows or hides the location icon on the map.
        enabled = isEnabled;
        if (enabled) {
            startUpdates();
        } else {
            locationEngine.removeLocationUpdates(callback);
        }
    }

    public void setCameraMode(int cameraMode) {
        checkActivationState();
        // The mode is only stored; in the Mapbox SDK it also sets how the camera follows the
        // user's location.
        this.cameraMode = cameraMode;
    }

    public Location getLastKnownLocation() {
        checkActivationState();
        return lastLocation;
    }

    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    public CompassEngine getCompassEngine() {
        return compassEngine;
    }

    public void onDestroy() {
        if (enabled) {
            locationEngine.removeLocationUpdates(callback);
            enabled = false;
        }
    }

    private void startUpdates() {
        locationEngine.getLastLocation(callback);
        locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(DEFAULT_INTERVAL_MILLIS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .build(), callback, Looper.getMainLooper());
    }

    private void checkActivationState() {
        if (!activated) {
            throw new LocationComponentNotInitializedException();
        }
    }
}
