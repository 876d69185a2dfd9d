// Stand-in for Fabric (its kits report to Fabric's servers): start-up of the kits.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Kit... kits) {
    }
}
