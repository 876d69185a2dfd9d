// Stand-in for mapbox-android-core 2 (comes only with the Maps SDK's unresolvable tree): hands out the Android LocationManager engine.
package com.mapbox.android.core.location;

import android.content.Context;

public final class LocationEngineProvider {

    private LocationEngineProvider() {
    }

    public static LocationEngine getBestLocationEngine(Context context) {
        return new AndroidLocationEngineImpl(context.getApplicationContext());
    }
}
