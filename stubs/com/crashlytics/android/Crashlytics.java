// Stand-in for Crashlytics (reports crashes to Fabric's servers): the kit passed to Fabric.with.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
