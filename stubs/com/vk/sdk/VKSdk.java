// Stand-in for the VK SDK 1.6 (remote sign-in): a login completes for the token in signInAccount and ends cancelled when it is null.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

public class VKSdk {
    private static final int AUTHORIZATION_REQUEST_CODE = 10485;

    public static VKAccessToken signInAccount;

    public static void initialize(Context applicationContext) {
    }

    public static void login(Activity activity, String... scope) {
        Intent intent = new Intent().setClassName(activity, "com.vk.sdk.VKServiceActivity");
        activity.startActivityForResult(intent, AUTHORIZATION_REQUEST_CODE);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> vkCallback) {
        if (requestCode != AUTHORIZATION_REQUEST_CODE) {
            return false;
        }
        VKAccessToken token = signInAccount;
        if (token == null) {
            vkCallback.onError(new VKError(VKError.VK_CANCELED));
        } else {
            vkCallback.onResult(token);
        }
        return true;
    }
}
