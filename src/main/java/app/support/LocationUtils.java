/*
 * Gets the device location once, passes it to a callback and also stores it in TourPreferences.
 * requestLocation first checks the location settings and the permission. It then uses the chosen
 * provider's last known fix if one exists, and otherwise asks for a single update delivered on the
 * main looper.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.List;

public class LocationUtils {


    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS provider or the network provider is enabled in settings.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }


    /**
     * Lint's permission warning is suppressed because the permission is checked through
     * PermissionHelper at the start of the method.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocation(Context context, final LocationCallback callback) {

        if (!isLocationEnabled(context) || !PermissionHelper.hasLocationPermission(context)) {
            Log.d("LocationUtils", "**lastLocation: " + "noPermissions");
            if (callback != null) callback.onLocationUnavailable();
            return;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null manager returns without calling the callback, unlike the branch above.
        if (null == locationManager) return;
        Log.d("LocationUtils", "**providers: " + locationManager.getProviders(true));

        List<String> providers = locationManager.getProviders(true);
        // The network provider is preferred when it is enabled; otherwise GPS is chosen even if it
        // is not in the enabled list.
        String bestProvider = providers.contains(LocationManager.NETWORK_PROVIDER) ?
                LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        Log.d("LocationUtils", "**bestProvider: " + bestProvider);

        Location lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
        // A cached fix answers at once, and no update is requested.
        if (lastKnownLocation != null) {
            Log.d("LocationUtils", "**lastLocation: " + lastKnownLocation.toString());
            TourPreferences.getInstance().setUserLocation(lastKnownLocation);
            if (callback != null) callback.onLocationChanged(lastKnownLocation);
            return;
        }

        // The callback runs only when a fix arrives, so if none arrives neither callback method is
        // called; a null location is ignored.
        locationManager.requestSingleUpdate(bestProvider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    Log.d("LocationUtils", "**onLocationChanged: " + location.toString());
                    TourPreferences.getInstance().setUserLocation(location);
                    if (callback != null) callback.onLocationChanged(location);
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
                Log.d("LocationUtils", "**onStatusChanged: ");
            }

            @Override
            public void onProviderEnabled(String s) {
                Log.d("LocationUtils", "**onProviderEnabled: " + s);
            }

            @Override
            public void onProviderDisabled(String s) {
                Log.d("LocationUtils", "**onProviderDisabled: " + s);
            }
        }, context.getMainLooper());
    }


    public interface LocationCallback {
        void onLocationUnavailable();
        void onLocationChanged(Location location);
    }
}
