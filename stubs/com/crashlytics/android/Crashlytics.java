// Stand-in for Crashlytics (reports crashes to Fabric's servers): the kit passed to Fabric.with, and its log to logcat.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(String msg) {
        Log.d("CrashlyticsCore", msg);
    }
}
