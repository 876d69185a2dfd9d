// Stand-in for mapbox-android-core 2 (comes only with the Maps SDK's unresolvable tree): fixes from Android's LocationManager (GPS and network providers).
package com.mapbox.android.core.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The newest last-known fix among the asked providers wins; requesting again with the same
 * callback first drops its old listener, and updates use zero minimum distance and never the
 * request's max wait time.
 */
class AndroidLocationEngineImpl implements LocationEngine {
    private final LocationManager locationManager;
    private final Map<LocationEngineCallback<LocationEngineResult>, LocationListener> listeners = new HashMap<>();

    AndroidLocationEngineImpl(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void getLastLocation(LocationEngineCallback<LocationEngineResult> callback) throws SecurityException {
        Location best = null;
        for (String provider : providers(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            callback.onSuccess(LocationEngineResult.create(best));
        } else {
            callback.onFailure(new Exception("Last location unavailable"));
        }
    }

    @Override
    public void requestLocationUpdates(LocationEngineRequest request, final LocationEngineCallback<LocationEngineResult> callback, Looper looper) throws SecurityException {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onSuccess(LocationEngineResult.create(location));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(callback, listener);
        for (String provider : providers(request.getPriority())) {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, looper);
        }
    }

    @Override
    public void removeLocationUpdates(LocationEngineCallback<LocationEngineResult> callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }

    // High accuracy asks GPS and network; the other priorities ask the network provider only.
    private List<String> providers(int priority) {
        List<String> providers = new ArrayList<>();
        List<String> available = locationManager.getAllProviders();
        if (priority == LocationEngineRequest.PRIORITY_HIGH_ACCURACY && available.contains(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (available.contains(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }
}
