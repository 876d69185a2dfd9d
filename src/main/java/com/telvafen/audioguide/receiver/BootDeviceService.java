/*
 * Logs each broadcast it receives and passes the context to
 * LocationService.ensureLocationTracking; nothing is read from the intent, so every action it is
 * registered for is handled the same way.
 */
package com.telvafen.audioguide.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telvafen.audioguide.service.LocationService;

public class BootDeviceService extends BroadcastReceiver {

    private final static String TAG = BootDeviceService.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "******BootDeviceService onReceive: ");
        LocationService.ensureLocationTracking(context);
    }
}
