/*
 * Application subclass that, when the process starts, sets up crash reporting, Joda time zone
 * data, Facebook, Mapbox, VK and Branch. It then builds the shared service objects and hands them
 * out through getters on a static instance. The constructor stores the instance before onCreate
 * runs, so getInstance returns a value earlier than the fields are filled. Each field getter
 * returns null until onCreate has finished.
 */
package com.telvafen.audioguide;

import android.app.Application;

import app.support.TourPreferences;
import app.support.NotificationHelper;

import app.tours.TourRepository;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mapbox.mapboxsdk.Mapbox;
import com.telvafen.audioguide.api.NetworkServiceProvider;
import com.telvafen.audioguide.api.QwixiDownloadManager;
import com.telvafen.audioguide.api.Repository;
import com.telvafen.audioguide.api.StringProvider;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;

import com.facebook.appevents.AppEventsLogger;

public class QwixiApp extends Application {
    private static QwixiApp instance;

    public QwixiApp() {
        instance = this;
    }

    public static QwixiApp getInstance() {
        return instance;
    }

    private Repository repository;
    private TourRepository localStorage;
    private NetworkServiceProvider networkServiceProvider;
    private QwixiDownloadManager downloadManager;
    private NotificationHelper tourManager;
    private FirebaseAnalytics analytics;
    private StringProvider stringProvider;

    public TourRepository getLocalStorage() {
        return localStorage;
    }

    public QwixiDownloadManager getDownloadManager() {
        return downloadManager;
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    public NotificationHelper getTourManager() {
        return tourManager;
    }

    public Repository getRepository() {
        return repository;
    }

    public StringProvider getStringProvider() {
        return stringProvider;
    }

    /**
     * Alias for getRepository that returns the same object.
     */
    public Repository getApiManager() {
        return getRepository();
    }

    /**
     * Alias for getLocalStorage that returns the same object.
     */
    public TourRepository getTourRepository() {
        return getLocalStorage();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        net.danlew.android.joda.JodaTimeAndroid.init(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        // Mapbox gets its access token from string resources here, because Application.onCreate
        // runs before any activity creates a map view.
        Mapbox.getInstance(this, getString(R.string.map_token));

        // Construction order follows the dependencies. Repository takes the local store and the
        // network provider, StringProvider takes the repository, and NotificationHelper takes the
        // StringProvider. Moving a line above the lines that build its inputs would pass null.
        localStorage = new TourRepository(this);
        networkServiceProvider = new NetworkServiceProvider();
        repository = new Repository(this, localStorage, networkServiceProvider);
        stringProvider = new StringProvider(this, TourPreferences.getInstance(), repository);
        downloadManager = new QwixiDownloadManager(this);
        tourManager = new NotificationHelper(this, stringProvider);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
        com.vk.sdk.VKSdk.initialize(this);
        io.branch.referral.Branch.getAutoInstance(this);
    }
}
