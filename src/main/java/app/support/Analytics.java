/*
 * Sends two kinds of events to the analytics object held by the application singleton, each
 * carrying a one-entry Bundle; both methods first check a guard that returns false, so they go on
 * to log.
 */
package app.support;

import android.os.Bundle;

import com.telvafen.audioguide.QwixiApp;

public class Analytics {


    private static boolean isAnalyticsDisabled() {
        return false;
    }


    public static void logTourEvent(String event, String tourId){
        if (isAnalyticsDisabled())
            return;

        Bundle bundle = new Bundle();
        // parseInt throws NumberFormatException when tourId is null or not numeric, and then no
        // event is sent.
        bundle.putInt("tour_id", Integer.parseInt(tourId));
        QwixiApp.getInstance().getAnalytics().logEvent(event, bundle);
    }


    public static void logContentSelection(String name) {
        if (isAnalyticsDisabled())
            return;

        Bundle bundle = new Bundle();
        bundle.putString("content_type", name);

        QwixiApp.getInstance().getAnalytics().logEvent("select_content", bundle);
    }

}
