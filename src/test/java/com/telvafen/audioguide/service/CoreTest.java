package com.telvafen.audioguide.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import app.support.TourPreferences;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 19: location check, push token, push messages and the event logs they send. */
public class CoreTest extends AppTestBase {

    private Application app;

    @Before
    public void signInAnonymously() {
        app = app();
        QwixiApp.getInstance().getRepository().getToken();
        waitFor(() -> !TourPreferences.getInstance().getToken().isEmpty());
    }

    private long accountId() {
        return TourPreferences.getInstance().getUser().getId();
    }

    private boolean logged(String action) {
        for (JsonObject log : server.logs()) {
            if (action.equals(log.get("action").getAsString())) return true;
        }
        return false;
    }

    private static void run(Intent serviceIntent) {
        Robolectric.buildService(LocationService.class, serviceIntent).create().startCommand(0, 1);
    }

    @Test
    public void aFixMoreThan50KmAwayIsSentAndLaterRequestsCarryIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(57.491687);
        fix.setLongitude(24.113646);
        shadowOf(locationManager).simulateLocation(fix);

        LocationService.startLocationCheck(app);
        run(shadowOf(app).getNextStartedService());

        waitFor(() -> !server.account(accountId()).locations.isEmpty());
        assertEquals("57.491687,24.113646", server.account(accountId()).locations.get(0));
        QwixiApp.getInstance().getRepository().getPopularSearch();
        waitFor(() -> lastRequest("popularsearch") != null);
        assertEquals("57.491687", lastRequest("popularsearch").headers.get("lat"));
    }

    @Test
    public void aNewPushTokenReachesTheBackend() {
        Robolectric.setupService(MessagingService.class).onNewToken("push-token-1");
        waitFor(() -> "push-token-1".equals(server.account(accountId()).pushToken));
    }

    private Notification push(String type, String key, String value) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("app")
                .addData("id", "7").addData("title", "Riga").addData("body", "Come back").addData("type", type);
        Robolectric.setupService(MessagingService.class).onMessageReceived(message.addData(key, value).build());
        run(shadowOf(app).getNextStartedService());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(503);
    }

    @Test
    public void eachPushPostsItsNotificationAndATapOpensItsTarget() {
        Notification web = push("web_link", "url", "https://example.org/riga");
        waitFor(() -> logged("notification delivered 7"));
        run(shadowOf(web.contentIntent).getSavedIntent());
        assertEquals(Uri.parse("https://example.org/riga"), shadowOf(app).getNextStartedActivity().getData());
        waitFor(() -> logged("notification opened 7"));
        run(shadowOf(web.deleteIntent).getSavedIntent());
        waitFor(() -> logged("notification canceled 7"));

        Notification tourPush = push("tour_id", "value", "101");
        Intent tour = shadowOf(tourPush.contentIntent).getSavedIntent();
        assertEquals(MainActivityNew.class.getName(), tour.getComponent().getClassName());
        assertEquals("101", tour.getStringExtra("_tour_id"));
        // The next push replaces this notification, which lets go of its PendingIntent (same request code, other extras).
        tourPush.contentIntent.cancel();

        Intent promo = shadowOf(push("promo_registration", "value", "").contentIntent).getSavedIntent();
        assertEquals(MainActivityNew.class.getName(), promo.getComponent().getClassName());
        assertEquals("7", promo.getStringExtra("EXTRA_PROMO_REGISTRATION"));

        app.getSystemService(NotificationManager.class).cancelAll();
        assertNull(push("survey", "value", "x"));
        assertTrue(logged("notification delivered 7"));
    }
}
