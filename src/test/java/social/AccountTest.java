/*
 * Robolectric tests of signing in through Facebook, Google and VK. Each test primes a provider's
 * static `signInAccount` field, or leaves it null, then calls `loginWith`, which taps that
 * provider's button and returns RESULT_OK for the intent the button started. `assertProfileOf`
 * then waits for the logged-in settings screen, opens the profile and checks the name shown. The
 * shared `server` records requests, so tests can check what reached `/api2/user/connect`. The
 * cancel test shows that with no primed account an OK result still ends in a cancelled login.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import app.support.TourPreferences;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.AccountSteps;
import com.telvafen.audioguide.ui.fragment.SettingsFragment;
import com.telvafen.audioguide.ui.fragment.SignInFragment;
import com.telvafen.audioguide.ui.fragment.UserProfileLoggedInFragment;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test here runs on a 360dp by 2400dp screen.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class AccountTest extends AccountSteps {

    @After
    public void noAccounts() {
        // These static fields are not reset between tests by JUnit, so each one is cleared here to
        // stop one test's primed account from reaching the next.
        LoginManager.signInAccount = null;
        GoogleSignIn.signInAccount = null;
        VKSdk.signInAccount = null;
    }

    /**
     * The cancel test compares this count before and after the login to prove that no connect call
     * was sent.
     */
    private static long connects() {
        return server.requests().stream().filter(r -> r.path.equals("/api2/user/connect")).count();
    }

    /** Taps the provider's button on the sign-in screen and answers the provider's screen with OK. */
    private static MainActivityNew loginWith(int button) {
        MainActivityNew main = main();
        openSignIn(main);
        find(main, button).performClick();
        // Takes the intent the provider button launched and answers it with RESULT_OK and no data.
        // Whether sign-in then succeeds depends on the account the test primed, not on this
        // result.
        ShadowActivity.IntentForResult provider = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(provider.intent, Activity.RESULT_OK, null);
        return main;
    }

    private static void assertProfileOf(MainActivityNew main, String name) {
        // The settings view must exist before `tvProfile` can be clicked, hence the `getView()`
        // check alongside the login and fragment checks.
        waitFor(() -> TourPreferences.getInstance().isLoggedIn() && content(main) instanceof SettingsFragment
                && content(main).getView() != null);
        find(main, R.id.tvProfile).performClick();
        waitFor(() -> content(main) instanceof UserProfileLoggedInFragment && content(main).getView() != null);
        assertEquals(name, ((TextView) find(main, R.id.profile_fragment_user_name)).getText().toString());
    }

    @Test
    public void facebookAccountLogsIn() {
        LoginManager.signInAccount = new AccessToken("fb-token-1", "app-1", "fb-user-1");
        MainActivityNew main = loginWith(R.id.login_facebook);
        assertProfileOf(main, "Guest");
        // `reduce((a, b) -> b)` keeps the last connect request. The regex pulls the `type` value
        // out of its JSON body, so a body such as {"type":"fb",...} gives "fb".
        assertEquals("fb", server.requests().stream().filter(r -> r.path.equals("/api2/user/connect"))
                .reduce((a, b) -> b).get().body.replaceAll(".*\"type\":\"(\\w+)\".*", "$1"));
    }

    @Test
    public void googleAccountLogsIn() {
        // The profile is expected to show "Guest" even though the account carries a display name.
        GoogleSignIn.signInAccount = new GoogleSignInAccount("g-1", "g-id-token-1", "ilze@example.com", "Ilze");
        assertProfileOf(loginWith(R.id.login_google_plus), "Guest");
    }

    @Test
    public void vkAccountLogsIn() {
        Map<String, String> token = new HashMap<>();
        token.put("access_token", "vk-token-1");
        token.put("user_id", "501");
        token.put("email", "janis@example.com");
        // The token carries an email but no name, so the profile is expected to show the email.
        // The server must also hold an account under that email, which proves the email was sent.
        VKSdk.signInAccount = VKAccessToken.tokenFromParameters(token);
        MainActivityNew main = loginWith(R.id.login_vkontakte);
        assertProfileOf(main, "janis@example.com");
        assertEquals("janis@example.com", server.account("janis@example.com").email);
    }

    @Test
    public void aCancelledLoginLeavesTheUserLoggedOut() {
        long before = connects();
        // No provider account is primed, so the RESULT_OK answer must still end as a cancelled
        // login.
        MainActivityNew main = loginWith(R.id.login_facebook);
        // Lets pending work finish, so the toast, login state and request count are final before
        // they are checked.
        settle();
        assertEquals("Login Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(TourPreferences.getInstance().isLoggedIn());
        assertEquals(before, connects());
        assertEquals(SignInFragment.class, content(main).getClass());
    }
}
