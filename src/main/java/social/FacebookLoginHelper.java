/*
 * Wraps the Facebook SDK login flow. The constructor registers a callback with the shared
 * LoginManager, and login then starts a read-permission request from a fragment. The host must
 * pass its activity results to onActivityResult, where the CallbackManager routes them to
 * FacebookLoginCallback. Success, cancel and error are relayed to the SocialCallback, except that
 * an authorization error with a live access token logs out and retries.
 */
package social;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.telvafen.audioguide.api.callback.SocialCallback;

import java.util.Arrays;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

class FacebookLoginHelper {

	/**
	 * Read once when the class is initialised; nothing in this class compares results against it.
	 */
	public static final int requestCode = FacebookSdk.getCallbackRequestCodeOffset();

    private Context context;
    private SocialCallback callback;
    private CallbackManager callbackManager;
    private Fragment fragment;

    public FacebookLoginHelper(Context context, SocialCallback callback) {
        this.context = context;
        this.callback = callback;

        callbackManager = CallbackManager.Factory.create();
        // Registered at construction so results arriving later through onActivityResult already
        // have a destination.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback());
    }

    public void login(Fragment fragment) {
        // Kept so onError can restart login on the same fragment.
        this.fragment = fragment;
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with a request code the SDK does not own are left to the SDK to ignore; nothing
        // here filters them.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult loginResult) {
            callback.onLoginFacebook(loginResult);
        }

        @Override
        public void onCancel() {
            callback.onCancel();
        }

        @Override
        public void onError(FacebookException error) {
            // The retry reuses the fragment stored by the last login call. Authorization errors
            // never show a toast; only other errors do, using the SDK's message.
            if (error instanceof com.facebook.FacebookAuthorizationException) {
                // a session is still present: log out and start the login again
                if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                    login(fragment);
                } else {
                    callback.onError(error);
                }
            } else {
                callback.onError(error);
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
