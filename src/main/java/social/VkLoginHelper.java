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
        com.vk.sdk.b_2.q(activity, "");
    }

    /**
     * Must be set before a result arrives, since VkCallback uses it directly.
     */
    public void setCallback(SocialCallback callback) {
        this.callback = callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded without checking requestCode, with a new VkCallback each time.
        com.vk.sdk.b_2.u(requestCode, resultCode, data, new VkCallback());
    }

    /**
     * Both success and error go to the shared SocialCallback.
     */
    private class VkCallback  implements ha.f_2<com.vk.sdk.a_2> {
        @Override
        public void a(com.vk.sdk.a_2 vkAccessToken) {
            callback.onLoginVkontakte(vkAccessToken);
        }

        @Override
        public void onError(ia.b_2 error) {
            callback.onError(error);
        }
    }
}
