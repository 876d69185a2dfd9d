package com.telvafen.audioguide;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.support.TourHelper;
import app.support.TourPreferences;
import app.tours.TourRepository;

import com.telvafen.audioguide.api.QwixiDownloadManager;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.service.audio.PlaybackService;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;

import java.lang.reflect.Field;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import backend.Account;
import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app (QwixiApp from the manifest) against the backend replacement on a free localhost port: the server starts before
 * the first test of a class, so the app reads its base URL when QwixiApp is created for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;
    /** The PlaybackService bindPlayback made last. */
    protected static PlaybackService playback;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("audioguide.backend.url", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("audioguide.backend.url");
    }

    /** TourPreferences and RxBus live in static fields: the next test's QwixiApp must make its own. */
    @After
    public void resetAppSingletons() throws ReflectiveOperationException {
        for (Class<?> type : new Class<?>[] {TourPreferences.class, RxBus.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Runs the main looper (where RxAndroid delivers) until the condition holds. Network calls run on their own threads in real
     * time; the looper's clock moves on with it, so delayed posts run too.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
        }
    }

    /** Lets pending work (network round trips, posted callbacks) finish for half a second. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) step();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static TourRepository local() {
        return QwixiApp.getInstance().getLocalStorage();
    }

    protected static String label(String key) {
        return QwixiApp.getInstance().getStringProvider().getText(key);
    }

    protected static Fragment content(MainActivityNew main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    protected static BackendServer.RecordedRequest lastRequest(String path) {
        BackendServer.RecordedRequest last = null;
        for (BackendServer.RecordedRequest r : server.requests()) {
            if (r.path.equals("/api2/" + path)) last = r;
        }
        return last;
    }

    /** Waits for the next activity the app starts that names its class. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Fetches the text labels, as the splash screen does. */
    protected static void loadLabels() {
        QwixiApp.getInstance().getStringProvider().initStringProvider();
        waitFor(() -> !TourPreferences.getInstance().isTextLabelsEmpty());
    }

    /** Anna back to her first state on the server (no purchases or progress, 20 coins), signed in by e-mail, labels loaded. */
    protected static void logInAsAnna() throws Exception {
        Account anna = server.account("anna@example.com");
        anna.purchases.clear();
        anna.progress.clear();
        anna.money = 20;
        QwixiApp.getInstance().getRepository().loginViaEmail("anna@example.com", TourHelper.sha256Digest("riga2024"));
        waitFor(() -> !TextUtils.isEmpty(TourPreferences.getInstance().getToken()));
        loadLabels();
    }

    /** Buys the tour and downloads it whole; its audios then play for 4 s. */
    protected static TourModel buyAndDownload(int id) {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        QwixiApp.getInstance().getRepository().buyTour(String.valueOf(id));
        waitFor(() -> local().getTourById(id) != null && local().getTourById(id).isBought());
        QwixiApp.getInstance().getDownloadManager().downloadTour(local().getTourById(id));
        waitFor(() -> QwixiDownloadManager.checkTourDownloaded(local().getTourById(id), app()));
        return local().getTourById(id);
    }

    protected static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Location allowed and GPS on. */
    protected static void gpsOn() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static long fixNanos;

    // The app asks for fixes every 10 s, so each simulated fix is stamped at least 11 s after the previous one.
    protected static void fix(double lat, double lng) {
        fixNanos = Math.max(fixNanos + 11_000_000_000L, SystemClock.elapsedRealtimeNanos());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(fixNanos);
        shadowOf(locationManager()).simulateLocation(location);
    }

    /** The system's part of bindService: a new PlaybackService hands out its binder. */
    protected static void bindPlayback() {
        playback = Robolectric.buildService(PlaybackService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), PlaybackService.class),
                playback.onBind(new Intent(app(), PlaybackService.class)));
    }

    protected static ActivityController<TourPlayTourDetailsActivity> openTourPlayer(String tourId) {
        bindPlayback();
        return Robolectric.buildActivity(TourPlayTourDetailsActivity.class,
                new Intent(app(), TourPlayTourDetailsActivity.class).putExtra("tour_id", tourId)).setup();
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
