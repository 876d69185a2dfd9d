// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): what the location component is activated with.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.maps.Style;

public class LocationComponentActivationOptions {
    private final Context context;
    /**
     * Nothing here reads the style; the Mapbox location component adds its location layers to it.
     */
    private final Style style;
    private final LocationEngine locationEngine;

    private LocationComponentActivationOptions(Context context, Style style, LocationEngine locationEngine) {
        this.context = context;
        this.style = style;
        this.locationEngine = locationEngine;
    }

    public Context context() {
        return context;
    }

    public LocationEngine locationEngine() {
        return locationEngine;
    }

    public static class Builder {
        private final Context context;
        private final Style style;
        private LocationEngine locationEngine;

        public Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationEngine(LocationEngine locationEngine) {
            this.locationEngine = locationEngine;
            return this;
        }

        public LocationComponentActivationOptions build() {
            if (style == null) {
                throw new NullPointerException("Style in LocationComponentActivationOptions is null. Make sure the Style object isn't null.");
            }
            return new LocationComponentActivationOptions(context, style, locationEngine);
        }
    }
}
