/*
 * Picks one of three provider helpers for each login and routes activity results back to that
 * helper. init must run before login, because it creates all three helpers with the shared
 * callback and stores the fragment and activity they use. login records the provider, and
 * onActivityResult dispatches on that recorded provider, so a login call has to come first.
 */
package social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvafen.audioguide.api.callback.SocialCallback;

public final class SocialLoginManager extends SocialLogin {

    private SocialProvider provider;

	private SocialCallback callback;

    private FacebookLoginHelper facebookHelper;
    private VkLoginHelper vkHelper;
    private GooglePlusLoginHelper googlePlusHelper;

    private Context context;
    private Fragment fragment;
    private Activity activity;

    public SocialLoginManager(Context context) {
        this.context = context;
    }

    public void login(SocialProvider provider) {
        switch (provider) {
            case FACEBOOK:
                this.provider = provider;
                // Facebook login runs from the fragment, VK from the activity, and Google from the
                // fragment given to its helper in init.
                facebookHelper.login(fragment);
                break;

            case VKONTAKTE:
                this.provider = provider;
                vkHelper.login(activity);
                break;

            case GOOGLE_PLUS:
                this.provider = provider;
                googlePlusHelper.signIn();
                break;
        }
    }

	/**
	 * 此初始化是必要的结果回调
	 */
	public void init(SocialCallback callback, Fragment fragment, Activity activity) {
		this.callback = callback;
		this.activity = activity;
		this.fragment = fragment;

		// Every init call builds fresh helpers, and each new Facebook helper registers another
		// callback on the shared LoginManager.
		facebookHelper = new FacebookLoginHelper(context, callback);

		vkHelper = new VkLoginHelper(context);
		vkHelper.setCallback(callback);

		// The fragment must be attached here, since this constructor reads its context.
		googlePlusHelper = new GooglePlusLoginHelper(fragment, callback);

	}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatch follows only the most recent login, so results from an earlier provider's flow
        // go to the newest provider's helper.
        switch (provider) {
            case FACEBOOK:
                facebookHelper.onActivityResult(requestCode, resultCode, data);
                break;

            case VKONTAKTE:
                vkHelper.onActivityResult(requestCode, resultCode, data);
                break;

            case GOOGLE_PLUS:
                googlePlusHelper.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
