/*
 * Runs as a started service whose work is chosen by an integer mode extra: 110 compares a fresh
 * location fix with the stored user location, while 111, 112 and 113 send a delivered, opened or
 * canceled notification log, 112 also opening a URL. Static helpers build the intents and
 * PendingIntents carrying these modes, and onStartCommand dispatches on them. Log modes stop the
 * service after handing the log to the repository; the location mode stops it from the location
 * callback.
 */
package com.telvafen.audioguide.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import app.support.LocationUtils;
import app.support.NotificationHelper;
import app.support.TourPreferences;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.model.LogDbItem;

import java.util.List;

public class LocationService extends Service {

    private final static String TAG = LocationService.class.getSimpleName();

    /**
     * Created in onCreate and read by sendAction and checkUserLocation, which only run from
     * onStartCommand after onCreate has set it.
     */
    private TourPreferences locationStore;

    public static void startLocationCheck(Context context) {

        Intent intent = createLocationIntent(context);
        // startForegroundService on API 26 and later obliges the service to call startForeground
        // soon after it starts, which onCreate does.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    // Intentionally does nothing
    public static void ensureLocationTracking(Context context) {
    }

    public static void startDeliveredLogSending(Context context, String messageId) {
        Log.d(TAG, "***startForSendingDeliveredLog: ");
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("INTENT_MODE_EXTRA", 111);
        intent.putExtra("INTENT_MESSAGE_ID_EXTRA", messageId);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static PendingIntent createOpenNotificationIntent(Context context, String url, String messageId) {
        Log.d(TAG, "***getPendingIntentOpenNotification: ");
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("INTENT_MODE_EXTRA", 112);
        intent.putExtra("INTENT_URL_EXTRA", url);
        intent.putExtra("INTENT_MESSAGE_ID_EXTRA", messageId);
        // Request codes 112 and 113 keep the opened and canceled PendingIntents from matching each
        // other. API 31 and later require a mutability flag. FLAG_UPDATE_CURRENT
        // refreshes the url and messageId extras of a matching pending intent.
        return PendingIntent.getService(context, 112, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createCanceledLogIntent(Context context, String messageId) {
        Log.d(TAG, "***getPendingIntentSendCanceledLog: ");
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("INTENT_MODE_EXTRA", 113);
        intent.putExtra("INTENT_MESSAGE_ID_EXTRA", messageId);
        return PendingIntent.getService(context, 113, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static Intent createLocationIntent(Context context) {
        Intent startServiceIntent = new Intent(context, LocationService.class);
        startServiceIntent.putExtra("INTENT_MODE_EXTRA", 110);
        return startServiceIntent;
    }

    /**
     * Does nothing for a null or empty url; FLAG_ACTIVITY_NEW_TASK is needed because the activity
     * is started from a service, not from an activity context.
     */
    private void openUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void sendAction(String action, String messageId) {
        Log.d(TAG, "**sendAction: " + action + "  messageId: " + messageId);
        // The log text joins action and id with a space, e.g. "notification opened 42" for
        // messageId 42; a null messageId is formatted as the text null.
        QwixiApp.getInstance().getRepository().sendLog(new LogDbItem("0", locationStore.getUserLocation(), String.format("%s %s", action, messageId)));

        // stopSelf without a start id stops the service even if a location check started earlier
        // is still waiting for its callback.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Runs before any onStartCommand, so each mode started through startForegroundService
            // reaches the foreground in time; the notification id must be non-zero for
            // startForeground.
            startForeground(2, NotificationHelper.createServiceNotification(this));
        }

        locationStore = TourPreferences.getInstanceWithContext(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "***onDestroy: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "***onStartCommand startId: " + startId);

        if (intent != null) {
            // A missing mode yields -1, which matches no case; the service then returns
            // START_STICKY without stopping.
            int mode = intent.getIntExtra("INTENT_MODE_EXTRA", -1);
            String messageId = intent.getStringExtra("INTENT_MESSAGE_ID_EXTRA");
            Log.d(TAG, "***onStartCommand mode: " + mode + "   id: " + messageId);
            switch (mode) {
                case 110:
                    // Returns without stopSelf because the location callback stops the service
                    // once a fix or a failure arrives.
                    checkUserLocation();
                    return START_STICKY;
                case 111:
                    sendAction("notification delivered", messageId);
                    break;
                case 112:
                    openUrl(intent.getStringExtra("INTENT_URL_EXTRA"));
                    sendAction("notification opened", messageId);
                    break;
                case 113:
                    sendAction("notification canceled", messageId);
                    break;
            }
        } else {
            // A null intent arrives when the system restarts a START_STICKY service after killing
            // it; with no mode to act on, the service stops.
            stopSelf();
        }

        return START_STICKY;
    }

    /**
     * Reads the stored location first, then requests a fresh fix that the callback measures
     * against it.
     */
    private void checkUserLocation() {
        List<String> userLocation = locationStore.getUserLocation();

        // True when the stored sending time is now or earlier, or less than 10000 ms ahead; e.g.
        // stored 105000 against now 100000 passes the second test.
        if (locationStore.getLastSendingLocationTime() <= System.currentTimeMillis()
                || Math.abs(System.currentTimeMillis() - locationStore.getLastSendingLocationTime()) < 10000L) {
            ensureLocationTracking(LocationService.this);

        }

        LocationUtils.requestLocation(LocationService.this, new LocationUtils.LocationCallback() {
            @Override
            public void onLocationUnavailable() {
                stopSelf();
            }

            @Override
            public void onLocationChanged(Location location) {
                Log.d(TAG, "***onLocationChanged: " + location.toString());

                Location lastUserLocation = new Location("");
                // The stored list holds latitude at index 0 and longitude at index 1 as strings;
                // fewer entries or non-numeric text throws inside the callback.
                lastUserLocation.setLatitude(Double.valueOf(userLocation.get(0)));
                lastUserLocation.setLongitude(Double.valueOf(userLocation.get(1)));

                Log.d(TAG, "***lastUserLocation: " + lastUserLocation.toString());

                // Distance in meters, e.g. 60000 after a 60 km move, which passes the threshold
                // check below.
                float d = location.distanceTo(lastUserLocation);
                Log.d(TAG, "***distance: " + d);

                QwixiApp app = (QwixiApp) getApplicationContext();
                // Location is only sent after moving more than 50 km from the stored one
                if (d > 50000) {
                    Log.d(TAG, "***send distance: " + d);
                    app.getRepository().sendLocation();
                }

                locationStore.getUserLocation();

                stopSelf();
            }
        });
    }
}
