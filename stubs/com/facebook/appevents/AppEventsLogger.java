// Stand-in for the Facebook SDK app events (sent to Facebook's servers): app activation.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
