// Stand-in for Google Sign-In (needs the Play services runtime): a sign-in completes for the account in signInAccount and is cancelled when it is null.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInAccount signInAccount;

    static GoogleSignInOptions pendingOptions;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /**
     * Ignores the intent and returns the preset account, keeping its ID token only when a server
     * client ID was set and its email only when email was requested.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInOptions options = pendingOptions;
        pendingOptions = null;
        GoogleSignInAccount account = signInAccount;
        if (options == null || account == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        return Tasks.forResult(new GoogleSignInAccount(account.getId(),
                options.serverClientId != null ? account.getIdToken() : null,
                options.requestEmail ? account.getEmail() : null,
                account.getDisplayName()));
    }
}
