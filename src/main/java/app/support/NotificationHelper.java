/*
 * Builds and posts the app's notifications through the system NotificationManager: a player
 * notification with transport buttons, push and purchase notifications sharing a custom layout,
 * quiz notifications and an app-update notification, plus a static builder for an ongoing service
 * notification. The constructor registers the channels that the builders later name by string id,
 * so on API 26+ an instance must exist before these are posted. Every posting method branches on
 * API level: Notification.Builder with a channel on 26+, and NotificationCompat.Builder with
 * explicit priority and visibility below. Fixed ids 501, 502 and 503 make each new update, player
 * or push notification replace the previous one.
 */
package app.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.service.LocationService;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.Date;

public class NotificationHelper {


    private static final String TAG = "t";

    /**
     * Used for resources, the package name for RemoteViews, and every pending intent built here.
     */
    private final Context context;
    /**
     * Obtained once in the constructor; every notify and cancel call goes through it.
     */
    private final NotificationManager notificationManager;

    /**
     * Supplies text by key for the purchase, quiz and update notifications, instead of string
     * resources.
     */
    private final StringProvider stringProvider;


    public NotificationHelper(Context context, StringProvider stringProvider) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.stringProvider = stringProvider;
        // Channels are registered before any notify call because on API 26+ a notification posted
        // to an unregistered channel id is not shown.
        createNotificationChannels();
    }


    /**
     * Registers five channels on API 26+; below that channels do not exist and nothing happens.
     * All five use the app name as their visible name, so only their ids tell them apart in code.
     * Registering an existing id again on each construction leaves settings the user has changed
     * in place.
     */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getResources().getString(R.string.app_name);
            // Low importance makes a channel silent; it is used for the player and service
            // channels, while quiz, purchase and push are high importance.
            int importance = NotificationManager.IMPORTANCE_LOW;

            // audio player
            NotificationChannel audioChannel = new NotificationChannel("PLAYER_CHANNEL_ID", name, importance);
            audioChannel.setShowBadge(true);
            // Private visibility hides the player notification's content on a secure lock screen.
            audioChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(audioChannel);

            // quiz
            NotificationChannel quizChannel = new NotificationChannel("QUIZ_CHANNEL_ID", name, NotificationManager.IMPORTANCE_HIGH);
            // High importance with a green light, and full content shown on the lock screen.
            quizChannel.setShowBadge(true);
            quizChannel.enableLights(true);
            quizChannel.setLightColor(Color.GREEN);
            quizChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(quizChannel);

            // purchase
            NotificationChannel purchaseChannel = new NotificationChannel("PURCHASE_CHANNEL_ID", name, NotificationManager.IMPORTANCE_HIGH);
            purchaseChannel.setShowBadge(true);
            purchaseChannel.enableLights(true);
            purchaseChannel.setLightColor(Color.RED);
            purchaseChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(purchaseChannel);

            // push
            NotificationChannel pushChannel = new NotificationChannel("PUSH_CHANNEL_ID", name, NotificationManager.IMPORTANCE_HIGH);
            // Configured like the purchase channel; the separate id lets the user silence or allow
            // push and purchase notifications independently in system settings.
            pushChannel.setShowBadge(true);
            pushChannel.enableLights(true);
            pushChannel.setLightColor(Color.RED);
            pushChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(pushChannel);


            //SERVICE
            NotificationChannel updateChannel = new NotificationChannel("SERVICE_CHANNEL_ID", name, importance);
            // Secret visibility keeps the service notification off the lock screen entirely.
            updateChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(updateChannel);

        }
    }

    /**
     * Builds but does not post an ongoing notification on the service channel; the caller posts
     * it. Being static, it needs no instance, yet on API 26+ its channel exists only after some
     * NotificationHelper has been constructed. PRIORITY_MAX only takes effect below API 26, where
     * channel importance does not apply.
     */
    public static Notification createServiceNotification(Context mContext) {
        return new NotificationCompat.Builder(mContext, "SERVICE_CHANNEL_ID")
                .setOngoing(true)
                .setSmallIcon(R.drawable.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();
    }


    /**
     * Shared by the four send*Push methods: fills the purchase layout with title and description
     * and posts it under id 503, so each push replaces the one before. mainPendingIntent runs on
     * tap, auto-cancel then removes the notification, and dismissing it fires a delete intent
     * built from promoId.
     */
    private void showPushNotification(
            String title,
            String description,
            String promoId, PendingIntent mainPendingIntent) {


        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.purchase_notification);
        notificationView.setTextViewText(R.id.titleTV, title);
        notificationView.setTextViewText(R.id.descriptionTv, description);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            notificationView.setImageViewResource(R.id.arrowIm, R.drawable.ic_arrow_forward);
        else
            notificationView.setImageViewResource(R.id.arrowIm, R.drawable.ic_arrow_right);
        // Extra padding is applied only on API 24+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Converts 10 dp to pixels with truncation: at density 2.625 this is 26.25, cast to 26
            // px; at density 1.5 it is 15 px.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);

            notificationView.setViewPadding(R.id.logoLl, 0, padding, 0, 0);

            notificationView.setViewPadding(R.id.descriptionTv, 0, 0, 0, padding);
        }

        // Set as the delete intent below, so it runs when the user swipes the notification away or
        // clears all notifications.
        PendingIntent cancelPendingIntent = LocationService.createCanceledLogIntent(
                context,
                promoId);
        int smallIcon = R.drawable.ic_notification;

        // On 26+ sound, importance and lock-screen visibility come from PUSH_CHANNEL_ID, so only
        // content and intents are set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder bmBuilder = new Notification.Builder(context.getApplicationContext(), "PUSH_CHANNEL_ID")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setCustomContentView(notificationView)
                    .setDeleteIntent(cancelPendingIntent)
                    .setContentIntent(mainPendingIntent)
                    .setAutoCancel(true);
            Notification notification = bmBuilder.build();
            // The same id 503 is what clearPushNotification cancels.
            notificationManager.notify(503, notification);
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "PUSH_CHANNEL_ID");
            // Below API 21 the logo icon is used as the small icon instead of ic_notification; the
            // same rule recurs in every pre-26 branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                notificationBuilder.setSmallIcon(smallIcon);
            else
                notificationBuilder.setSmallIcon(R.drawable.qwixi_tour_logo_icon);

            // Without channels, sound, public visibility and max priority have to be set on the
            // notification itself to match what the push channel provides on 26+.
            notificationBuilder
                    .setCustomContentView(notificationView)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setDeleteIntent(cancelPendingIntent)
                    .setContentIntent(mainPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);
            notificationManager.notify(503, notificationBuilder.build());
        }

    }


    /**
     * Removes whatever showPlayerNotification or showAudioNotification last posted under id 502.
     */
    public void cancelPlayerNotification() {
        notificationManager.cancel(502);
    }

    /**
     * Removes the current push notification, posted under id 503.
     */
    public void clearPushNotification() {
        notificationManager.cancel(503);
    }

    /**
     * Cancels the notification whose id is promoId parsed as an integer, so "42" cancels id 42. A
     * null or empty promoId returns without doing anything; non-numeric text makes Integer.valueOf
     * throw NumberFormatException.
     */
    public void cancelPushNotification(String promoId) {
        Log.d(TAG, "****cancelPushNotification: " + promoId);
        if (TextUtils.isEmpty(promoId)) {
            return;
        }
        notificationManager.cancel(Integer.valueOf(promoId));
    }

    /**
     * Rebuilds both the expanded and collapsed player views and posts them under id 502, replacing
     * any earlier player notification, including one from showAudioNotification. Call it again on
     * each track or play-state change, because the views are never updated in place. isPlaying is
     * unboxed, so null throws NullPointerException; a null bitmap falls back to bg_drawer_header.
     */
    public void showPlayerNotification(String tourId, String tourName, String currentPoint, Boolean isPlaying, Bitmap imageUrl) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.play_museum_audio_notification);

        // Shows the time the notification was built, formatted with the HH:mm pattern.
        remoteViews.setTextViewText(R.id.dateTv, DateFormatter.formatDate("HH:mm", new Date()));

        remoteViews.setTextViewText(R.id.tourNameTv, tourName);

        remoteViews.setTextViewText(R.id.exhibitNameTv, currentPoint);

        //Set Click Listeners
        remoteViews.setOnClickPendingIntent(R.id.playerPrevBtn, NotificationIntents.previousPendingIntent(context));
        // Play and pause share one button and one pending intent; only the icon set below reflects
        // isPlaying.
        remoteViews.setOnClickPendingIntent(R.id.playerPlayPauseBtn, NotificationIntents.playPendingIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.playerNextBtn, NotificationIntents.nextPendingIntent(context));

        //Update play button icon
        remoteViews.setImageViewResource(R.id.playerPlayPauseBtn,
                isPlaying ? R.drawable.ic_player_pause : R.drawable.ic_player_play);

        if (imageUrl != null)
            remoteViews.setImageViewBitmap(R.id.img_tour_audio_object, imageUrl);
        else
            remoteViews.setImageViewResource(R.id.img_tour_audio_object, R.drawable.bg_drawer_header);

        //SMALL VIEW
        RemoteViews remoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.play_museum_audio_notification_small);
        // The collapsed view repeats the texts and the three transport buttons with gray icons,
        // but has no time or image.
        remoteViewsSmall.setTextViewText(R.id.txt_notification_small_tour, tourName);
        remoteViewsSmall.setTextViewText(R.id.txt_object_name, currentPoint);
        remoteViewsSmall.setOnClickPendingIntent(R.id.img_btn_player_prev, NotificationIntents.previousPendingIntent(context));
        remoteViewsSmall.setOnClickPendingIntent(R.id.img_btn_player_stop_play, NotificationIntents.playPendingIntent(context));
        remoteViewsSmall.setOnClickPendingIntent(R.id.img_btn_player_next, NotificationIntents.nextPendingIntent(context));
        remoteViewsSmall.setImageViewResource(R.id.img_btn_player_stop_play, isPlaying ? R.drawable.ic_player_pause_gray : R.drawable.ic_player_play_gray);


        //check version
        int smallIcon = R.drawable.ic_notification;

        // On 26+ the player channel supplies low importance and private visibility; auto-cancel is
        // set only in this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*************** версия андроида Oreo"  ******************/
            Notification.Builder bmBuilder = new Notification.Builder(context.getApplicationContext(), "PLAYER_CHANNEL_ID")
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViewsSmall)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentIntent(NotificationIntents.tourPendingIntent(context, tourId))
                    .setAutoCancel(true);
            Notification notification = bmBuilder.build();

            notificationManager.notify(502, notification);

        } else {

            // Below 26 the notification sets public visibility and max priority itself and is not
            // auto-cancelled.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "PLAYER_CHANNEL_ID");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                notificationBuilder.setSmallIcon(smallIcon);
            else
                notificationBuilder.setSmallIcon(R.drawable.qwixi_tour_logo_icon);

            notificationBuilder
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViewsSmall)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(NotificationIntents.tourPendingIntent(context, tourId))
                    .setPriority(NotificationCompat.PRIORITY_MAX);
            notificationManager.notify(502, notificationBuilder.build());
        }
    }

    /**
     * Uses the wallet string as both title and description, and "0" as the promo id for both the
     * delete intent and the pocket tap intent.
     */
    public void sendOpenPocketPushNotification() {
        Log.d(TAG, "***sendOpenPocketPushNotification: ");
        showPushNotification(
                context.getResources().getString(R.string.push_type_wallet_txt),
                context.getResources().getString(R.string.push_type_wallet_txt),
                "0",
                MainActivityNew.createPocketPendingIntent(context, "0"));
    }

    /**
     * A tap opens the promo identified by promoId, which also feeds the delete intent.
     */
    public void sendOpenWebPushNotification(String title, String description, String promoId) {
        Log.d(TAG, "***sendOpenWebPushNotification: ");
        showPushNotification(
                title,
                description,
                promoId,
                MainActivityNew.createPromoPendingIntent(context, promoId));
    }

    /**
     * A tap opens the tour identified by target, while promoId only feeds the delete intent.
     */
    public void sendWebPushNotificationWithTarget(String title, String description, String promoId, String target) {
        Log.d(TAG, "***sendOpenWebPushNotification: ");
        showPushNotification(
                title,
                description,
                promoId,
                MainActivityNew.createTourPendingIntent(context, target));
    }

    /**
     * The tap intent comes from LocationService, built from the deeplink and promoId.
     */
    public void sendLocationPushNotification(String title, String description, String deeplink, String promoId) {
        Log.d(TAG, "***sendOpenWebPushNotification: ");
        showPushNotification(
                title,
                description,
                promoId,
                LocationService.createOpenNotificationIntent(context,
                        deeplink, promoId));
    }

    /**
     * Same flow as showPlayerNotification with different layouts and icons, no previous button and
     * no click handler on anything but next and play. It posts under the same id 502 on the player
     * channel, so whichever of the two runs last is what the user sees. The same null rules for
     * isPlaying and the bitmap apply.
     */
    public void showAudioNotification(String tourId, String tourName, String currentPoint, Boolean isPlaying, Bitmap imageUrl) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.play_audio_notification_new);
        remoteViews.setTextViewText(R.id.dateTv, DateFormatter.formatDate("HH:mm", new Date()));
        remoteViews.setTextViewText(R.id.txt__notification_tour_name, tourName);
        remoteViews.setTextViewText(R.id.txt_object_name, currentPoint);
        remoteViews.setOnClickPendingIntent(R.id.img_btn_player_next, NotificationIntents.nextPendingIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.img_btn_player_stop_play, NotificationIntents.playPendingIntent(context));
        remoteViews.setImageViewResource(R.id.img_btn_player_stop_play, isPlaying ? R.drawable.ic_pause_24dp_light : R.drawable.ic_play_arrow_light);

        if (imageUrl != null)
            remoteViews.setImageViewBitmap(R.id.img_tour_audio_object, imageUrl);
        else
            remoteViews.setImageViewResource(R.id.img_tour_audio_object, R.drawable.bg_drawer_header);

        //SMALL VIEW
        RemoteViews remoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.play_audio_notification_small);
        remoteViewsSmall.setTextViewText(R.id.txt_notification_small_tour, tourName);
        remoteViewsSmall.setTextViewText(R.id.txt_object_name, currentPoint);
        remoteViewsSmall.setOnClickPendingIntent(R.id.img_btn_player_next,
                NotificationIntents.nextPendingIntent(context));
        remoteViewsSmall.setOnClickPendingIntent(R.id.img_btn_player_stop_play, NotificationIntents.playPendingIntent(context));
        remoteViewsSmall.setImageViewResource(R.id.img_btn_player_stop_play, isPlaying ? R.drawable.ic_pause_black_24dp_transparent : R.drawable.ic_play_arrow_grey_transparent);

        /************** check version *********************/

        int smallIcon = R.drawable.ic_notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /*************** версия андроида Oreo"  ******************/
            Notification.Builder bmBuilder = new Notification.Builder(context.getApplicationContext(), "PLAYER_CHANNEL_ID")
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViewsSmall)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentIntent(NotificationIntents.tourPendingIntent(context, tourId))
                    .setAutoCancel(true);
            Notification notification = bmBuilder.build();
            notificationManager.notify(502, notification);
        } else {

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "PLAYER_CHANNEL_ID");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                notificationBuilder.setSmallIcon(smallIcon);
            else
                notificationBuilder.setSmallIcon(R.drawable.qwixi_tour_logo_icon);
            notificationBuilder
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViewsSmall)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

                    .setContentIntent(NotificationIntents.tourPendingIntent(context, tourId))
                    .setPriority(NotificationCompat.PRIORITY_MAX);
            notificationManager.notify(502, notificationBuilder.build());
        }
    }


    /**
     * Posts a purchase notification for one tour, using the tour id as the notification id, so
     * different tours get separate notifications and a repeated call for the same tour replaces
     * its own. tour must be non-null; if getId returns non-numeric text, Integer.valueOf throws
     * NumberFormatException. A tap opens the tour's link through urlPendingIntent.
     */
    public void sendPurchaseNotification(TourModel tour) {
        Log.d(TAG, "***sendPurchaseNotification: " + tour.getLink());
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.purchase_notification);
        notificationView.setTextViewText(R.id.titleTV, tour.getName());
        // The description comes from stringProvider under key tour_purchase_notification, while
        // the title is the tour name.
        notificationView.setTextViewText(R.id.descriptionTv, stringProvider.getText("tour_purchase_notification"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            notificationView.setImageViewResource(R.id.arrowIm, R.drawable.ic_arrow_forward);
        else
            notificationView.setImageViewResource(R.id.arrowIm, R.drawable.ic_arrow_right);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);

            notificationView.setViewPadding(R.id.logoLl, 0, padding, 0, 0);

            notificationView.setViewPadding(R.id.descriptionTv, 0, 0, 0, padding);
        }

        // Parsed once and used both as the notification id and as an argument to urlPendingIntent.
        Integer tourId = Integer.valueOf(tour.getId());

        int smallIcon = R.drawable.ic_notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder bmBuilder = new Notification.Builder(context.getApplicationContext(), "PURCHASE_CHANNEL_ID")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setCustomContentView(notificationView)
                    .setContentIntent(NotificationIntents.urlPendingIntent(context, tourId, tour.getLink()))
                    .setAutoCancel(true);
            Notification notification = bmBuilder.build();
            notificationManager.notify(tourId, notification);
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "PURCHASE_CHANNEL_ID");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                notificationBuilder.setSmallIcon(smallIcon);
            else
                notificationBuilder.setSmallIcon(R.drawable.qwixi_tour_logo_icon);

            notificationBuilder
                    .setCustomContentView(notificationView)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(NotificationIntents.urlPendingIntent(context, tourId, tour.getLink()))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);
            notificationManager.notify(tourId, notificationBuilder.build());
        }
    }

    /**
     * Posts a quiz notification under quizId parsed as an int, so each quiz has its own
     * notification and reposting the same quiz replaces it. quizId must be numeric text or
     * NumberFormatException is thrown. The heading text comes from stringProvider key t_info_quiz
     * and the second line from name.
     */
    public void sendQuizNotification(String tourId, String name, String quizId) {
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.quiz_notification);
        notificationView.setTextViewText(R.id.txt_quiz_notification_tour,
                stringProvider.getText("t_info_quiz"));
        notificationView.setTextViewText(R.id.txt_quiz_notification_object, name);
        // Same padding rule as the push layout: 10 dp, applied only on API 24+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);

            notificationView.setViewPadding(R.id.logoLl, 0, padding, 0, 0);

            notificationView.setViewPadding(R.id.descriptionTv, 0, 0, 0, padding);
        }

        int smallIcon = R.drawable.ic_notification;
        // Parsed before either branch so both the string and int forms can be passed to
        // typedTourPendingIntent.
        Integer quiz_Id = Integer.valueOf(quizId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder bmBuilder = new Notification.Builder(context.getApplicationContext(), "QUIZ_CHANNEL_ID")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setCustomContentView(notificationView)
                    .setContentIntent(NotificationIntents.typedTourPendingIntent(context, tourId, quizId, quiz_Id))
                    .setAutoCancel(true);
            Notification notification = bmBuilder.build();
            notificationManager.notify(quiz_Id, notification);
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "QUIZ_CHANNEL_ID");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                notificationBuilder.setSmallIcon(smallIcon);
            else
                notificationBuilder.setSmallIcon(R.drawable.qwixi_tour_logo_icon);
            notificationBuilder
                    .setCustomContentView(notificationView)
                    .setContentIntent(NotificationIntents.typedTourPendingIntent(context, tourId, quizId, quiz_Id))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);
            notificationManager.notify(quiz_Id, notificationBuilder.build());
        }
    }


    /**
     * Posts a standard-template notification under id 501, titled with the app name, whose tap
     * runs the intent from marketPendingIntent. Its channel is registered here rather than in the
     * constructor, so on 26+ it exists only after this method has run once.
     */
    public void sendUpdateNotification() {
        String name = context.getResources().getString(R.string.app_name);
        String message = stringProvider.getText("settings_update_1");
        int smallIcon = R.drawable.ic_notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //.O
            Log.d(TAG, "******sendUpdateNotification  .O: ");

            // Registered before notify on each call; registering the same id again leaves
            // user-changed channel settings in place.
            NotificationChannel channel = new NotificationChannel("UPDATE_CHANNEL_ID", name, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            Notification.Builder bmBuilder = new Notification.Builder(context.getApplicationContext(), "UPDATE_CHANNEL_ID")
                    .setContentTitle(name)
                    .setContentText(message)
                    .setContentIntent(NotificationIntents.marketPendingIntent(context))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true);
            Notification notification = bmBuilder.build();
            notificationManager.notify(501, notification);

        } else {

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "UPDATE_CHANNEL_ID");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                notificationBuilder.setSmallIcon(smallIcon);
            else
                notificationBuilder.setSmallIcon(R.drawable.qwixi_tour_logo_icon);


            // Below 26 no channel is registered; visibility and priority are set on the
            // notification instead.
            notificationBuilder.setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(message)
                    .setContentIntent(NotificationIntents.marketPendingIntent(context))
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);

            notificationManager.notify(501, notificationBuilder.build());

        }
    }


}
