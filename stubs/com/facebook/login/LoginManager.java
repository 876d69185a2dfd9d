// Stand-in for the Facebook SDK (remote sign-in): a login completes for the account in signInAccount and is cancelled when it is null.
package com.facebook.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    public static AccessToken signInAccount;

    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(FacebookSdk.getCallbackRequestCodeOffset(),
                (resultCode, data) -> onActivityResult(callback));
    }

    /**
     * Permissions are ignored; the outcome depends only on signInAccount when the activity result
     * arrives.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent().setClassName(fragment.requireContext(), "com.facebook.FacebookActivity");
        fragment.startActivityForResult(intent, FacebookSdk.getCallbackRequestCodeOffset());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Result code and data are ignored, so any result succeeds when signInAccount is set; onError
     * is never called.
     */
    private boolean onActivityResult(FacebookCallback<LoginResult> callback) {
        AccessToken token = signInAccount;
        if (token == null) {
            callback.onCancel();
        } else {
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
        return true;
    }
}
