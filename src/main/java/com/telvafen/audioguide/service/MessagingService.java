/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed registration token goes to the app
 * repository, and each data message is read field by field, logged as delivered through
 * LocationService, then shown through the tour manager in a form chosen by its type field.
 */
package com.telvafen.audioguide.service;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telvafen.audioguide.QwixiApp;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    private final static String TAG = MessagingService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "***Refreshed token: " + token);
        sendPushToken(token);
    }

    private void sendPushToken(String token) {
        Log.d(TAG, "**sendRegistrationToServer: " + token);
        QwixiApp.getInstance().getRepository().sendPushToked(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "**onMessageReceived: ");

        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            // Every field comes from the data map, so any of them is null when the sender omits
            // that key.
            String messageId = data.get("id");
            String type = data.get("type");
            String message = data.get("body");
            String title = data.get("title");
            String url = data.get("url");
            // The value key carries the tour id, which only the tour_id type uses.
            String tourId = data.get("value");
            Log.d(TAG, "**onMessageReceived messageId: " + messageId );
            Log.d(TAG, "**onMessageReceived body: " + message );
            Log.d(TAG, "**onMessageReceived title: " + title );
            Log.d(TAG, "**onMessageReceived url: " + url );
            Log.d(TAG, "**onMessageReceived value: " + tourId );

            // Delivery is logged for every data message, before and regardless of whether any
            // notification is shown.
            LocationService.startDeliveredLogSending(getApplicationContext(), messageId);

            // A missing or empty type is shown the same way as web_link, with title, body and url.
            if (TextUtils.isEmpty(type)) {
                ((QwixiApp) getApplication()).getTourManager().sendLocationPushNotification(title, message, url, messageId);
            } else {
                // Any other type shows nothing, though its delivery has already been logged.
                switch (type) {
                    case "tour_id":
                        ((QwixiApp) getApplication()).getTourManager().sendWebPushNotificationWithTarget(title, message, messageId, tourId);
                        break;
                    case "web_link":
                        ((QwixiApp) getApplication()).getTourManager().sendLocationPushNotification(title, message, url, messageId);
                        break;
                    case "promo_registration":
                        ((QwixiApp) getApplication()).getTourManager().sendOpenWebPushNotification(title, message, messageId);
                        break;
                }
            }
        }
    }
}
