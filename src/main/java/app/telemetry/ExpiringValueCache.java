/*
 * Hands out an identifier from TelemetryUtils and swaps it for a fresh one once its age reaches
 * the time-to-live, which is 24 hours unless the constructor is given another span.
 */
package app.telemetry;

import com.mapbox.android.telemetry.TelemetryUtils;

public class ExpiringValueCache {

    private static final long DEFAULT_TTL_MS = 24L * 60 * 60 * 1000 ;// 24 hours in milliseconds
    private final long ttlMillis;
    private String cachedValue = null;
    private long lastFetchTime;

    public ExpiringValueCache() {
        this(DEFAULT_TTL_MS);
    }

    public ExpiringValueCache(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }

    public long getTtlMillis() {
        return ttlMillis;
    }

    String getCachedValue() {
        // lastFetchTime starts at 0, so the first call refreshes; an age exactly equal to
        // ttlMillis already counts as expired.
        if (System.currentTimeMillis() - lastFetchTime >= ttlMillis || cachedValue == null) {
            // Refresh the cached value and update the last fetch time
            cachedValue = TelemetryUtils.obtainUniversalUniqueIdentifier();
            lastFetchTime = System.currentTimeMillis();
        }
        return cachedValue;
    }
}
