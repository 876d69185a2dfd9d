// Stand-in for Google Sign-In (needs the Play services runtime): the intent that starts a sign-in; it records the pending sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        GoogleSignIn.pendingOptions = options;
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
    }
}
