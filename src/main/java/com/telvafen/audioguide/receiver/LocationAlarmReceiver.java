/*
 * Turns each received broadcast into a LocationService start in its location-check mode through
 * startLocationCheck, which picks a foreground or plain service start by API level.
 */
package com.telvafen.audioguide.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.telvafen.audioguide.service.LocationService;

public class LocationAlarmReceiver extends BroadcastReceiver {

    private final static String TAG = LocationAlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are ignored.
        Log.d(TAG, "***onReceive: ");
        // The location check is skipped on Android 6.0 (API 23)
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.M)
            LocationService.startLocationCheck(context);
    }
}
