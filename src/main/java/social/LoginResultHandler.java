/*
 * Implements SocialCallback. Each provider's success becomes a social login request on the
 * application repository, carrying a provider tag ("fb", "vk" or "gp"), an email (empty except for
 * VK) and the provider's token. Cancels and errors become a FailureEvent posted on RxBus, mostly
 * with a toast as well.
 */
package social;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.api.callback.SocialCallback;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;

import com.facebook.login.LoginResult;

public class LoginResultHandler implements SocialCallback {

    private Context context;

    public LoginResultHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onLoginFacebook(LoginResult loginResult) {
        QwixiApp.getInstance().getRepository().loginViaSocial("fb", "", loginResult.getAccessToken().getToken());
    }

    @Override
    public void onLoginVkontakte(com.vk.sdk.VKAccessToken vkAccessToken) {
        // A VK result without an access token is dropped silently, with neither a login request
        // nor a failure event.
        if (TextUtils.isEmpty(vkAccessToken.accessToken)) {
            return;
        }
        QwixiApp.getInstance().getRepository().loginViaSocial("vk", vkAccessToken.email, vkAccessToken.accessToken);
    }

    @Override
    public void onLoginGooglePlus(GoogleSignInAccount account) {
        // Relies on the ID token requested in GooglePlusLoginHelper's sign-in options.
        QwixiApp.getInstance().getRepository().loginViaSocial("gp", "", account.getIdToken());
    }

    @Override
    public void onCancel() {
        Toast.makeText(context, "Login Canceled", Toast.LENGTH_LONG).show();
        RxBus.getInstance().send(new FailureEvent("Login Canceled"));
    }

    @Override
    public void onError(FacebookException error) {
        // No toast here; FacebookLoginHelper already shows one for errors other than authorization
        // errors.
        RxBus.getInstance().send(new FailureEvent("Login onError"));

    }

    @Override
    public void onError(com.google.android.gms.common.ConnectionResult e) {
        Toast.makeText(context, "Can't login into GooglePlus", Toast.LENGTH_LONG).show();
        RxBus.getInstance().send(new FailureEvent("Login onError"));
    }

    @Override
    public void onError(com.vk.sdk.api.VKError e) {
        // A null VKError produces neither a toast nor an event.
        if (e != null) {
            Toast.makeText(context, "Login error " + e.errorMessage, Toast.LENGTH_LONG).show();
            RxBus.getInstance().send(new FailureEvent("Login error"));
        }
    }
}
