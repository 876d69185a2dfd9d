/*
 * Builds the PendingIntents used by notifications: ones that open the tour details screen, send
 * the playback service a next, play or previous action, or view a URL or the store page, plus a
 * method that opens the store directly. Most of them use request code 0, so the intents themselves
 * keep them apart: PendingIntent matching compares action, data, type, component and categories,
 * and ignores extras.
 */
package app.support;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.service.audio.PlaybackService;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;

/**
 * From Android 12 (S) each PendingIntent must state its mutability, so FLAG_MUTABLE or FLAG_IMMUTABLE is used there.
 * Older versions get the update or one-shot flag.
 */
public class NotificationIntents {

    public static PendingIntent tourPendingIntent(Context context, String tourId) {
        Intent intent = new Intent(context, TourPlayTourDetailsActivity.class);
        intent.putExtra("tour_id", tourId);
        // Request code 0 for every tour. PendingIntents match on intent filter fields, not extras,
        // so all tours share one. FLAG_UPDATE_CURRENT swaps in the latest tour_id.
        return PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * The caller's id is the request code and the parsed URL is the intent data, so a different id
     * or URL gives a separate PendingIntent. Before S, FLAG_ONE_SHOT means it can be sent only
     * once.
     */
    public static PendingIntent urlPendingIntent(Context context, int id, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return PendingIntent.getActivity(context, id, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
    }


    /**
     * Next, play and previous use the same request code and the same service; their action strings
     * alone keep the three PendingIntents distinct. On S and later only FLAG_MUTABLE is passed, so
     * an existing match is reused unchanged; since the intent carries no extras, there is nothing
     * to refresh.
     */
    public static PendingIntent nextPendingIntent(Context context) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("notification_action_play_next");
        return PendingIntent.getService(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public static PendingIntent playPendingIntent(Context context) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("notification_action_play");
        return PendingIntent.getService(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public static PendingIntent previousPendingIntent(Context context) {
        Intent intent = new Intent(context, PlaybackService.class);
        intent.setAction("notification_action_play_prev");
        return PendingIntent.getService(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public static PendingIntent typedTourPendingIntent(Context context, String tourId, String itemId, int typeId) {
        Intent intent = new Intent(context, TourPlayTourDetailsActivity.class);
        // The type "type_" plus typeId takes part in matching, so each typeId gets its own
        // PendingIntent. Two tours with the same typeId share one, and the later call's extras
        // replace the earlier ones; for example, typeId 3 gives type "type_3".
        intent.setType("type_" + typeId);
        intent.putExtra("tour_id", tourId);
        intent.putExtra("objectId", itemId);
        intent.putExtra("type", 0);
        return PendingIntent.getActivity(context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * The play_market_url string resource is used as a format pattern, with the package name put
     * into it.
     */
    public static PendingIntent marketPendingIntent(Context context) {
        return PendingIntent.getActivity(
                context, 0,
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format(context.getString(R.string.play_market_url),
                                "com.telvafen.audioguide"))),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public static void openGooglePlay(Context context) {
        AppLogger.logAction("openGooglePlay");
        // The market: URI is tried first. If no app handles it, ActivityNotFoundException sends
        // the same request to the web URL built from play_market_url, and an exception from that
        // second start is not caught.
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.telvafen.audioguide")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(String.format(context.getString(R.string.play_market_url),
                                    "com.telvafen.audioguide"))));
        }
    }
}
