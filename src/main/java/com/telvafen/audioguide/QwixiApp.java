package com.telvafen.audioguide;

import android.app.Application;

import support.AppPreferences;
import app.support.NotificationHelper;

import app.tours.TourRepository;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mapbox.mapboxsdk.Mapbox;
import com.telvafen.audioguide.api.NetworkServiceProvider;
import com.telvafen.audioguide.api.QwixiDownloadManager;
import com.telvafen.audioguide.api.Repository;
import com.telvafen.audioguide.api.StringProvider;

import jb.c_2;

import l2.a_2;

import v2.g_2;

/**
 * Holds the app-wide singletons. The constructor sets the instance, so getInstance() is non-null
 * before onCreate, but every getter below returns null until onCreate has run.
 */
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

    @Override
    public void onCreate() {
        super.onCreate();
        c_2.x(this, new a_2());
        wc.a_2.a(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        g_2.a(this);
        // Mapbox must get its token here, before any map view is created.
        Mapbox.getInstance(this, getString(R.string.map_token));

        // Construction order follows dependencies: Repository needs storage and network,
        // StringProvider needs Repository, and NotificationHelper needs StringProvider.
        localStorage = new TourRepository(this);
        networkServiceProvider = new NetworkServiceProvider();
        repository = new Repository(this, localStorage, networkServiceProvider);
        stringProvider = new StringProvider(this, AppPreferences.getInstance(), repository);
        downloadManager = new QwixiDownloadManager(this);
        tourManager = new NotificationHelper(this, stringProvider);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
        com.vk.sdk.b_2.n(this);
        gb.b_2.O(this);
    }
}
