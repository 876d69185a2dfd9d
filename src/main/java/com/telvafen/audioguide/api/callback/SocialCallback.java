package com.telvafen.audioguide.api.callback;

import com.facebook.i_2;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.b_2;
import com.vk.sdk.a_2;

import t3.p_2;

public interface SocialCallback {
    void onLoginFacebook(p_2 loginResult);

    void onError(i_2 error);

    void onLoginVkontakte(a_2 res);

    /**
     * onError is overloaded on three error types; the argument's static type selects the overload.
     */
    void onError(b_2 error);

    void onError(ia.b_2 error);

    void onLoginGooglePlus(GoogleSignInAccount account);

    void onCancel();
}
