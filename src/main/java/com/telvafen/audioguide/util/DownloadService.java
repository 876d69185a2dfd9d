/*
 * Runs tour downloads in a started service: the static helpers send intents carrying a tour id, a
 * demo flag or a status request, and onStartCommand routes each to the download manager that
 * onCreate takes from the application. The manager reports back through downloadListener, which
 * rebroadcasts progress, failure and completion to receivers in this app, and failure or
 * completion stops the service. The downloading flag is only ever set to true, so once any
 * download has started in this instance, the idle and status paths no longer stop the service.
 */
package com.telvafen.audioguide.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import app.support.AppLogger;
import app.tours.TourRepository;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.api.QwixiDownloadManager;
import com.telvafen.audioguide.model.new_version_model.TourModel;

/**
 * Service for downloading tour
 */
public class DownloadService extends Service {

    private TourRepository tourRepository;
    private QwixiDownloadManager downloadManager;
    /**
     * demoTour and demoTourId decide which tour's fail or finish broadcast carries tour_demo=true;
     * only the latest demo request is remembered.
     */
    private boolean demoTour;
    private String demoTourId;
    private boolean downloading;
    private String appPackageName;

    public static void downloadTour(Context context, String tourId) {
        AppLogger.logAction("DownloadService downloadTour " + tourId);
        final Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("tour_id", tourId);
        context.startService(intent);
    }

    public static void downloadDemoTour(Context context, String tourId) {
        AppLogger.logAction("DownloadService downloadDemoTour " + tourId);
        final Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("tour_id", tourId);
        intent.putExtra("tour_demo", true);
        context.startService(intent);
    }

    public static void checkDownloadingStatus(Context context) {
        AppLogger.logAction("DownloadService checkDownloadingStatusOfTour");
        final Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("downloading_status", true);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // if was killed by the system
        if (intent == null) {
            // Returning START_NOT_STICKY here means the system will not recreate the service again
            // if it is killed before another start request arrives.
            return Service.START_NOT_STICKY;
        }

        String tourId = intent.getStringExtra("tour_id");
        Log.d("DownloadService", "***onStartCommand startId: " + startId + "   tourId: " + tourId);

        // Nothing to do. Stops only while no download is running, so a running download keeps
        // the service alive.
        if (TextUtils.isEmpty(tourId) && !intent.getBooleanExtra("downloading_status", false)) {
            if (!downloading) stopSelf(startId);
            return START_STICKY;
        }

        // Checked before the repository lookup because a status request carries no tour id.
        if (intent.getBooleanExtra("downloading_status", false)) {
            Log.d("DownloadService", "***onStartCommand: DOWNLOADING_STATUS_ACTION");
            AppLogger.logAction("DownloadService DOWNLOADING_STATUS_ACTION ");
            downloadManager.getDownloadingStatuses();
            // stopSelf(startId) stops the service only if no newer start request has arrived, so a
            // command already queued is not cut short.
            if (!downloading) stopSelf(startId);
            return START_STICKY;
        }

        TourModel tour = tourRepository.findTourById(tourId);

        if (intent.getBooleanExtra("tour_demo", false)) {
            Log.d("DownloadService", "***onStartCommand: TOUR_DEMO");
            AppLogger.logAction("DownloadService TOUR_DEMO ");
            // Stays set for this instance's lifetime; the fail and finish broadcasts flag only
            // the demo tour.
            demoTour = true;
            demoTourId = tourId;
            downloading = true;
            downloadManager.startDownloadDemo(tour);
            return START_STICKY;
        }

        Log.d("DownloadService", "***onStartCommand: downloadTour");
        AppLogger.logAction("DownloadService downloadTour ");
        // Set before the download starts, so a status request arriving later leaves the service
        // running.
        downloading = true;
        downloadManager.downloadTour(tour);
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("DownloadService", "***onCreate: ");
        AppLogger.logAction("DownloadService onCreate ");
        // onCreate runs before the first onStartCommand, so the manager and repository used there
        // are always set, and this instance's listener is registered on the shared manager.
        downloadManager = ((QwixiApp) getApplication()).getDownloadManager();
        downloadManager.setDownloadListener(downloadListener);
        tourRepository = ((QwixiApp) getApplication()).getLocalStorage();
        appPackageName = getApplicationContext().getPackageName();
    }

    private final QwixiDownloadManager.DownloadListener downloadListener = new QwixiDownloadManager.DownloadListener() {
        @Override
        public void onFailedDownload(String tourId) {
            // Unregisters from the manager before stopping; a later instance registers again in
            // onCreate.
            downloadManager.setDownloadListener(null);
            AppLogger.logAction("DownloadService downloadListener onFailedDownload " + tourId);
            Intent intent = new Intent("download_fail");
            intent.putExtra("tour_id", tourId);
            // True only when the failed tour is the demo tour this instance started, e.g. demo "a"
            // followed by a failure of "b" sends false.
            intent.putExtra("tour_demo", demoTour && TextUtils.equals(tourId, demoTourId));
            // setPackage limits delivery to receivers in this app.
            intent.setPackage(appPackageName);
            sendBroadcast(intent);
            // stopSelf() without an id stops the service even if other start requests are still
            // pending.
            stopSelf();
        }

        @Override
        public void onUpdateDownload(long size, String tourId) {
            AppLogger.logAction("DownloadService downloadListener onUpdateDownload " + tourId);
            Intent intent = new Intent("download_progress");
            // Progress broadcasts pass on the manager's size value as a long and do not stop the
            // service.
            intent.putExtra("count_extra", size);
            intent.putExtra("tour_id", tourId);
            intent.setPackage(appPackageName);
            sendBroadcast(intent);
        }

        @Override
        public void onFinishDownload(String tourId) {
            AppLogger.logAction("DownloadService downloadListener onFinishDownload " + tourId);
            Intent intent = new Intent("download_finished");
            intent.putExtra("tour_id", tourId);
            intent.putExtra("tour_demo", demoTour && TextUtils.equals(tourId, demoTourId));
            intent.setPackage(appPackageName);
            sendBroadcast(intent);
            // Unlike the failure path, this one leaves the listener registered.
            stopSelf();
        }
    };

    @Override
    public void onDestroy() {
        Log.d("DownloadService", "***onDestroy: ");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("DownloadService", "***onBind: ");
        // Binding is not offered, so clients reach the service only through the start intents sent
        // by the static helpers.
        return null;
    }
}
