/*
 * Receives sign-in results from Facebook, VK and Google: one login method per provider with its
 * own result type, an onError overload for each provider's error type, and a shared onCancel.
 */
package com.telvafen.audioguide.api.callback;

import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.vk.sdk.VKAccessToken;

import com.facebook.login.LoginResult;

public interface SocialCallback {
    void onLoginFacebook(LoginResult loginResult);

    void onError(FacebookException error);

    void onLoginVkontakte(VKAccessToken res);

    void onError(ConnectionResult error);

    void onError(com.vk.sdk.api.VKError error);

    void onLoginGooglePlus(GoogleSignInAccount account);

    void onCancel();
}
