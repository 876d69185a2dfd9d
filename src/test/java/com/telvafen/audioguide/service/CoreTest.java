/*
 * Robolectric tests that drive LocationService and MessagingService directly and check what
 * reaches the fake backend from the base class. They cover three effects: a location fix stored on
 * the signed-in account and sent as a header on later requests, a new push token saved on the
 * account, and push messages turned into a notification whose tap and dismiss intents open targets
 * and write action logs. Every test first signs in anonymously in the @Before method, because
 * accountId and each server.account lookup read the user and token that sign-in stores. Nothing
 * here starts services by itself, so each step that queues a service intent must be followed by
 * run before its effects can be awaited.
 */
package com.telvafen.audioguide.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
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

/** Location check, push token, push messages and the event logs they send. */
public class CoreTest extends AppTestBase {

    /**
     * Read once per test so started services and activities are always taken from the shadow of
     * the same Application.
     */
    private Application app;

    @Before
    public void signInAnonymously() {
        app = app();
        // getToken starts the sign-in, and the wait blocks until preferences hold a non-empty
        // token; without it, accountId would not yet have a user to read.
        QwixiApp.getInstance().getRepository().getToken();
        waitFor(() -> !TourPreferences.getInstance().getToken().isEmpty());
    }

    private long accountId() {
        // The fake backend keys its per-account state by this id, so every server.account call
        // goes through it.
        return TourPreferences.getInstance().getUser().getId();
    }

    /**
     * Scans every log the fake backend received and matches the action exactly, so "notification
     * delivered 7" does not match a log for id 70.
     */
    private boolean logged(String action) {
        for (JsonObject log : server.logs()) {
            if (action.equals(log.get("action").getAsString())) return true;
        }
        return false;
    }

    private static void run(Intent serviceIntent) {
        // Builds a fresh LocationService from the given intent, and create must run before
        // startCommand, which passes flags 0 and start id 1.
        Robolectric.buildService(LocationService.class, serviceIntent).create().startCommand(0, 1);
    }

    @Test
    public void aFixMoreThan50KmAwayIsSentAndLaterRequestsCarryIt() {
        // GPS is on and a fix is placed before the check, so the service has a location to report.
        gpsOn();
        fix(57.491687, 24.113646);

        // startLocationCheck only queues an intent on the shadow application, and run executes
        // that queued intent here.
        LocationService.startLocationCheck(app);
        run(shadowOf(app).getNextStartedService());

        waitFor(() -> !server.account(accountId()).locations.isEmpty());
        // The first stored location is "lat,lon" text with the coordinates exactly as given, six
        // decimals included.
        assertEquals("57.491687,24.113646", server.account(accountId()).locations.get(0));
        // A later, unrelated request is made to check that its lat header carries the reported
        // latitude.
        QwixiApp.getInstance().getRepository().getPopularSearch();
        waitFor(() -> lastRequest("popularsearch") != null);
        assertEquals("57.491687", lastRequest("popularsearch").headers.get("lat"));
    }

    @Test
    public void aNewPushTokenReachesTheBackend() {
        // onNewToken is called on a service that was only set up; the wait ends once the account
        // stores this exact token.
        Robolectric.setupService(MessagingService.class).onNewToken("push-token-1");
        waitFor(() -> "push-token-1".equals(server.account(accountId()).pushToken));
    }

    private Notification push(String id, String type, String key, String value) {
        // Builds a data message with a fixed title and body plus the id, type and one field that
        // depends on the type, then runs the service intent its delivery queued. The result is
        // read under id 503, so each push replaces the one before.
        RemoteMessage.Builder message = new RemoteMessage.Builder("app")
                .addData("id", id).addData("title", "Riga").addData("body", "Come back").addData("type", type);
        Robolectric.setupService(MessagingService.class).onMessageReceived(message.addData(key, value).build());
        run(shadowOf(app).getNextStartedService());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(503);
    }

    // Pushes in a row, each replacing the last on screen: each opens its own target and logs its own id.
    @Test
    public void eachPushPostsItsNotificationAndATapOpensItsTarget() {
        Notification web = push("7", "web_link", "url", "https://example.org/riga");
        waitFor(() -> logged("notification delivered 7"));
        // A tap is replayed by running the content intent's saved intent through LocationService,
        // and the started activity must carry the pushed url as its data.
        run(shadowOf(web.contentIntent).getSavedIntent());
        assertEquals(Uri.parse("https://example.org/riga"), shadowOf(app).getNextStartedActivity().getData());
        waitFor(() -> logged("notification opened 7"));
        // Dismissal is replayed the same way through the delete intent.
        run(shadowOf(web.deleteIntent).getSavedIntent());
        waitFor(() -> logged("notification canceled 7"));
        // A second web push with id 8 checks that the url and the log id follow the new message
        // and not the first.
        Notification web2 = push("8", "web_link", "url", "https://example.org/sigulda");
        run(shadowOf(web2.contentIntent).getSavedIntent());
        assertEquals(Uri.parse("https://example.org/sigulda"), shadowOf(app).getNextStartedActivity().getData());
        run(shadowOf(web2.deleteIntent).getSavedIntent());
        waitFor(() -> logged("notification canceled 8"));

        // Both tour pushes reuse id 7, so the extra must come from the value field of each message
        // and not from an earlier push.
        for (String tourId : new String[] {"101", "102"}) {
            Intent tour = shadowOf(push("7", "tour_id", "value", tourId).contentIntent).getSavedIntent();
            assertEquals(MainActivityNew.class.getName(), tour.getComponent().getClassName());
            assertEquals(tourId, tour.getStringExtra("_tour_id"));
        }

        Intent promo = shadowOf(push("7", "promo_registration", "value", "").contentIntent).getSavedIntent();
        assertEquals(MainActivityNew.class.getName(), promo.getComponent().getClassName());
        // For promo_registration the extra holds the push id "7", not the empty value field.
        assertEquals("7", promo.getStringExtra("EXTRA_PROMO_REGISTRATION"));

        // Cleared first, so a null result for the survey push means it posted nothing, rather than
        // the earlier notification still being found under 503.
        app.getSystemService(NotificationManager.class).cancelAll();
        assertNull(push("7", "survey", "value", "x"));
        assertTrue(logged("notification delivered 7"));
    }
}
