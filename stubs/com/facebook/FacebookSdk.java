// Stand-in for the Facebook SDK (remote sign-in and Graph API, needs an app id): SDK set-up and the request-code offset.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static final int DEFAULT_CALLBACK_REQUEST_CODE_OFFSET = 0xface;

    public static void sdkInitialize(Context applicationContext) {
    }

    public static int getCallbackRequestCodeOffset() {
        return DEFAULT_CALLBACK_REQUEST_CODE_OFFSET;
    }
}
