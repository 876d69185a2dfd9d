// Stand-in for mapbox-android-core 2 (comes only with the Maps SDK's unresolvable tree): interval and priority of location updates.
package com.mapbox.android.core.location;

/**
 * Holds only the high-accuracy priority constant; the max wait time is stored but has no getter,
 * unlike the real request.
 */
public class LocationEngineRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 0;

    private final long interval;
    private final int priority;
    private final long maxWaitTime;

    private LocationEngineRequest(Builder builder) {
        this.interval = builder.interval;
        this.priority = builder.priority;
        this.maxWaitTime = builder.maxWaitTime;
    }

    public long getInterval() {
        return interval;
    }

    public int getPriority() {
        return priority;
    }

    public static final class Builder {
        private final long interval;
        private int priority = PRIORITY_HIGH_ACCURACY;
        private long maxWaitTime = 0L;

        public Builder(long interval) {
            this.interval = interval;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setMaxWaitTime(long maxWaitTime) {
            this.maxWaitTime = maxWaitTime;
            return this;
        }

        public LocationEngineRequest build() {
            return new LocationEngineRequest(this);
        }
    }
}
