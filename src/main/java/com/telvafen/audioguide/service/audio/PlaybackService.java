/*
 * Hosts an AudioService controller inside an Android bound service, handing it to clients through
 * LocalBinder and passing notification button actions and headphone-unplug broadcasts to it.
 * onCreate builds the controller and both receivers. onBind registers the receivers and onUnbind
 * unregisters them, so the receivers listen only between those two calls. The GPS receiver only
 * logs what it gets.
 */
package com.telvafen.audioguide.service.audio;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.telvafen.audioguide.QwixiApp;

public class PlaybackService extends Service {

    private static final String TAG = PlaybackService.class.getSimpleName();

    /**
     * Created once in onCreate and shared by the binder, the notification actions and the noisy
     * receiver.
     */
    private AudioService controller;
    private BroadcastReceiver noisyReceiver;
    private IntentFilter noisyFilter;

    private BroadcastReceiver gpsReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "***onBind: ");
        // Registration follows binding, so unplugging headphones pauses playback only while a
        // client is bound.
        registerReceiver(noisyReceiver, noisyFilter);
        registerReceiver(gpsReceiver, new IntentFilter("force_enable_gps"));
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "***onCreate: ");

        controller = new AudioService(this, ((QwixiApp) getApplication()).getTourManager());

        noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        noisyReceiver = new AudioBecomingNoisyReceiver();
        gpsReceiver = new ForceGpsReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "***onStartCommand flags:" + flags + "  startId: " + startId);
        String action = intent.getAction();
        // An empty or missing action does nothing, and any action other than the three below falls
        // through the switch unhandled.
        if (!TextUtils.isEmpty(action)) {
            // Actions sent from the playback notification buttons
            switch (action) {
                case "notification_action_play":
                    controller.playOrPause();
                    break;
                case "notification_action_play_next":
                    controller.playNext();
                    break;
                case "notification_action_play_prev":
                    controller.playPrev();
                    break;
            }
        }
        // If the process is killed, the system does not restart the service or redeliver the last
        // intent, so a notification action runs only once.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "***onUnbind: ");
        unregisterReceiver(noisyReceiver);
        unregisterReceiver(gpsReceiver);
        // The default onUnbind returns false, so onRebind is not called when clients bind again
        // later.
        return super.onUnbind(intent);
    }

    public class LocalBinder extends Binder {
        /**
         * Every client gets this same controller instance, reachable only from inside this
         * process.
         */
        public AudioService getController() {
            return controller;
        }
    }

    private class AudioBecomingNoisyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is sent when audio output is about to switch to the speaker, for
            // example when headphones are unplugged.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                controller.pause();
            }
        }
    }

    /**
     * Registered for the "force_enable_gps" action while bound and logs each broadcast it
     * receives.
     */
    private class ForceGpsReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "***onReceive: ");
        }
    }

}
