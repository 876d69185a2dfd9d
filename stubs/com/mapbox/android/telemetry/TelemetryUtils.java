// Stand-in for mapbox-android-telemetry 5 (comes only with the Maps SDK's unresolvable tree): the session id source.
package com.mapbox.android.telemetry;

import java.util.UUID;

public class TelemetryUtils {

    public static String obtainUniversalUniqueIdentifier() {
        return UUID.randomUUID().toString();
    }
}
