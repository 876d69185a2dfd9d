// Stand-in for mapbox-android-core 2 (comes only with the Maps SDK's unresolvable tree): receives location results.
package com.mapbox.android.core.location;

public interface LocationEngineCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
