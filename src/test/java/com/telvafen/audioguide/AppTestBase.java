package com.telvafen.audioguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.support.TourPreferences;

import com.telvafen.audioguide.api.eventBus.RxBus;

import java.lang.reflect.Field;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app (QwixiApp from the manifest) against the backend replacement on a free localhost port: the server starts before
 * the first test of a class, so the app reads its base URL when QwixiApp is created for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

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

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
