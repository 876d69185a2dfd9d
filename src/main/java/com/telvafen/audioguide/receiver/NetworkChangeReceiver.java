/*
 * When a broadcast arrives and Wi-Fi or mobile data is connected, asks the app repository to fetch
 * a token, check text labels and flush its deferred queues of listens, purchase deletions,
 * progress data, feedback and logs.
 */
package com.telvafen.audioguide.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.telvafen.audioguide.QwixiApp;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "***onReceive: ");
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Either network alone is enough; getNetworkInfo returns null for a network type the
        // device lacks, so each one is null-checked before isAvailable and isConnected.
        if ((wifi != null && wifi.isAvailable() && wifi.isConnected()) || (mobile != null && mobile.isAvailable() && mobile.isConnected())) {
            try {
                Log.d(TAG, "**onReceive: sendDeferred");

                // The calls run one after another on the receiver's thread: the token first, then
                // text labels, then the deferred queues.
                QwixiApp.getInstance().getRepository().getToken();
                QwixiApp.getInstance().getRepository().checkTextLabels();
                QwixiApp.getInstance().getRepository().sendDeferredListens();
                QwixiApp.getInstance().getRepository().sendDeferredPurchaseDeletings();
                QwixiApp.getInstance().getRepository().sendClearDeferredProgresses();
                QwixiApp.getInstance().getRepository().sendDeferredProgresses();
                QwixiApp.getInstance().getRepository().sendDeferredFeedbacks();
                QwixiApp.getInstance().getRepository().sendDefferedLogs();
            } catch (NullPointerException e) {
                // A null app instance or repository throws inside the try; the exception is logged
                // and every call after the failing one is skipped.
                Log.e(NetworkChangeReceiver.TAG, "onReceive: ", e);
            }
        }
    }
}
