// Stand-in for the Facebook SDK app links (deferred links come from Facebook's servers): answers the link in deferredAppLinkData once, else no link.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {
    public static AppLinkData deferredAppLinkData;

    private final Uri targetUri;
    private final String ref;
    private final Bundle argumentBundle;

    public AppLinkData(Uri targetUri, String ref, Bundle argumentBundle) {
        this.targetUri = targetUri;
        this.ref = ref;
        this.argumentBundle = argumentBundle;
    }

    /**
     * The context is ignored: the preset link is handed out once, then null, and the handler is
     * posted to the main thread.
     */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        AppLinkData appLinkData = deferredAppLinkData;
        deferredAppLinkData = null;
        new Handler(Looper.getMainLooper()).post(() -> completionHandler.onDeferredAppLinkDataFetched(appLinkData));
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public String getRef() {
        return ref;
    }

    public Bundle getArgumentBundle() {
        return argumentBundle;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
