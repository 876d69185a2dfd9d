/*
 * Starts VK SDK login from an activity. When the host forwards activity results, it hands them to
 * the SDK with a VkCallback, which relays the token or the error to the SocialCallback set through
 * setCallback.
 */
package social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvafen.audioguide.api.callback.SocialCallback;

class VkLoginHelper {
    private SocialCallback callback;
    private Context context;

    public VkLoginHelper(Context context) {
        this.context = context;
    }

    public void login(Activity activity) {
        com.vk.sdk.VKSdk.login(activity, "");
    }

    public void setCallback(SocialCallback callback) {
        this.callback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VkCallback reads the callback field only when invoked, so setCallback must have run
        // before results arrive.
        com.vk.sdk.VKSdk.onActivityResult(requestCode, resultCode, data, new VkCallback());
    }

    private class VkCallback  implements com.vk.sdk.VKCallback<com.vk.sdk.VKAccessToken> {
        @Override
        public void onResult(com.vk.sdk.VKAccessToken vkAccessToken) {
            callback.onLoginVkontakte(vkAccessToken);
        }

        @Override
        public void onError(com.vk.sdk.api.VKError error) {
            callback.onError(error);
        }
    }
}
