/*
 * Robolectric tests drive the app's entry path: the splash screen, the tutorial with its location
 * permission and GPS prompt, and the main screen with its tabs, login hint, intent extras, deep
 * links and rate prompt. Started activities are read from the application shadow's queue, and
 * reading removes them, so each check sees only what was started since the last read. launchMain
 * builds the main screen with an explicit class and waits until it shows a content fragment.
 * openLink first checks that the manifest routes a browsable link to that screen. Server calls are
 * checked against the paths the test server records under /api2/.
 */
package com.telvafen.audioguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.fragment.HelpListFragment;
import app.support.TourPreferences;

import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.fragment.OverviewFragment;
import com.telvafen.audioguide.ui.fragment.PocketFragment;
import com.telvafen.audioguide.ui.fragment.PurchasesFragment;
import com.telvafen.audioguide.ui.fragment.SearchFragment;
import com.telvafen.audioguide.ui.fragment.SignInFragment;
import com.telvafen.audioguide.ui.fragment.SignUpFragment;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    /**
     * Fine and coarse location, in this order; the denied-permission test answers with one result
     * per entry, so this array's length fixes the length of that result array.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * True when any activity started since the last read targets the given class. It drains the
     * queue, so even a false result here clears what a later nextStarted call would have seen.
     * Intents with no component, such as implicit ones, never match.
     */
    private static boolean started(Class<? extends Activity> type) {
        return drainStarted().stream().anyMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
    }

    /**
     * Pulls every pending started-activity intent off the application shadow, in start order,
     * until it returns null; afterwards the queue is empty and later reads see only newly started
     * activities.
     */
    private static List<Intent> drainStarted() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) started.add(i);
        return started;
    }

    /**
     * Exact path match, so "hello" counts only /api2/hello and not longer paths that begin with
     * it.
     */
    private static boolean requested(String path) {
        return server.requests().stream().anyMatch(r -> r.path.equals("/api2/" + path));
    }

    /**
     * setClass makes the intent explicit and changes the caller's intent in place, so a deep-link
     * intent keeps its data and category but needs no resolving. setup() runs create, start and
     * resume; the two waits then hold until the screen has a content fragment and pending work has
     * settled.
     */
    private static MainActivityNew launchMain(Intent intent) {
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class, intent.setClass(app(), MainActivityNew.class))
                .setup().get();
        waitFor(() -> content(main) != null);
        settle();
        return main;
    }

    /** A link as a browser sends it: the package manager finds the activity in the manifest. */
    private static MainActivityNew openLink(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // This assertion tests the manifest's intent filter: a browsable VIEW intent with this URI
        // must resolve to the main activity, or the test fails before launching.
        assertEquals(MainActivityNew.class.getName(), app().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        return launchMain(link);
    }

    /**
     * Scans the started-for-result queue for request code 1002 and returns the first match.
     * Entries before it are consumed and dropped, and null means none is pending, which the last
     * step of the login-hint test relies on.
     */
    private static ShadowActivity.IntentForResult loginHint(MainActivityNew main) {
        for (ShadowActivity.IntentForResult r; (r = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode == 1002) return r;
        }
        return null;
    }

    /**
     * Both providers change together, so "off" leaves neither GPS nor network location enabled for
     * the tutorial's check.
     */
    private static void setLocationOn(boolean on) {
        LocationManager lm = locationManager();
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /**
     * The first splash run starts the tutorial and the token and text-label fetches; the second
     * run, after those are stored, starts the main screen instead.
     */
    @Test
    public void firstLaunchFetchesTokenAndLabelsAndOpensTutorialSecondLaunchSkipsIt() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals("v1.4.22", ((TextView) splash.findViewById(R.id.splash_version)).getText().toString());
        assertEquals(TutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both values arrive asynchronously; the two requests are checked only once the
        // preferences hold labels and a non-empty token.
        waitFor(() -> !TourPreferences.getInstance().isTextLabelsEmpty() && !TextUtils.isEmpty(TourPreferences.getInstance().getToken()));
        assertTrue(requested("hello") && requested("textlabels"));
        // Built without an intent; its heading text is checked against the expected tutorial
        // string.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals("Tours around you", ((TextView) tutorial.findViewById(R.id.tutorial_tv)).getText().toString());

        // The same launcher intent again; the earlier start was already consumed, so the next
        // entry belongs to this run.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        assertEquals(MainActivityNew.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tutorialNextOpensMainWhetherLocationIsGrantedOrDenied() {
        // With location on and permissions granted, Next starts the main screen directly and the
        // tutorial finishes itself.
        setLocationOn(true);
        shadowOf(app()).grantPermissions(LOCATION);
        TutorialActivity granted = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        granted.findViewById(R.id.next_btn).performClick();
        assertEquals(MainActivityNew.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(granted.isFinishing());

        // With permissions denied, Next asks for them with request code 22 instead of moving on;
        // main starts only once the result arrives, even when both are refused.
        shadowOf(app()).denyPermissions(LOCATION);
        TutorialActivity denied = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        denied.findViewById(R.id.next_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertEquals(22, request.requestCode);
        assertFalse(started(MainActivityNew.class));
        // Two results, one for each permission in LOCATION.
        denied.onRequestPermissionsResult(22, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivityNew.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tutorialWithLocationOffShowsGpsAlertAndCancelOpensMain() {
        setLocationOn(false);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // no labels have arrived yet: the strings stand behind them
        assertEquals("Tours around you", ((TextView) tutorial.findViewById(R.id.tutorial_tv)).getText().toString());
        assertEquals("Next", ((TextView) tutorial.findViewById(R.id.next_btn)).getText().toString());
        // With location off, Next raises an alert whose positive button reads Settings and holds
        // back the main screen.
        tutorial.findViewById(R.id.next_btn).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Settings", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(started(MainActivityNew.class));
        // The negative button skips the settings step and goes on to main once the looper has
        // settled.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(MainActivityNew.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainScreenFetchesTokenAndShowsFiveTabsOnOverview() {
        // A bare intent carries no extras, so after the token request the screen lands on the
        // Overview fragment.
        MainActivityNew main = launchMain(new Intent());
        assertTrue(requested("hello"));
        assertTrue(content(main) instanceof OverviewFragment);
        ViewGroup bar = main.findViewById(R.id.bottomNavigation);
        // Five tab views: index 2 is titled Search, and index 0 starts selected while index 1 does
        // not.
        assertEquals(5, bar.getChildCount());
        assertEquals("Search", ((TextView) bar.getChildAt(2).findViewById(R.id.bottom_bar_title)).getText().toString());
        assertTrue(bar.getChildAt(0).findViewById(R.id.bottom_bar_image).isSelected());
        assertFalse(bar.getChildAt(1).findViewById(R.id.bottom_bar_image).isSelected());
    }

    @Test
    public void loginHintCloseKeepsOverviewAndLoginWithTickOpensSignInOnce() {
        // First launch: the main screen starts the login hint for result; Close returns
        // RESULT_CANCELED, and feeding that back keeps Overview.
        MainActivityNew main = launchMain(new Intent());
        ShadowActivity.IntentForResult hint = loginHint(main);
        LoginHintActivity close = Robolectric.buildActivity(LoginHintActivity.class, hint.intent).setup().get();
        close.findViewById(R.id.close_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(close).getResultCode());
        // Robolectric does not deliver the hint's result to the caller by itself, so the test
        // hands it over.
        shadowOf(main).receiveResult(hint.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertTrue(content(main) instanceof OverviewFragment);

        main = launchMain(new Intent());
        hint = loginHint(main);
        LoginHintActivity login = Robolectric.buildActivity(LoginHintActivity.class, hint.intent).setup().get();
        ((CheckBox) login.findViewById(R.id.hide_for_nex_cb)).setChecked(true);
        // The box is ticked before Login; that is why the third launch below gets no hint.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // RESULT_OK from the hint moves the main screen to the sign-in fragment.
        shadowOf(main).receiveResult(hint.intent, Activity.RESULT_OK, null);
        // A final copy for the lambda, because main is reassigned in this method.
        MainActivityNew signIn = main;
        waitFor(() -> content(signIn) instanceof SignInFragment);

        // Third launch: no request code 1002 is queued once the ticked box has been kept.
        assertNull(loginHint(launchMain(new Intent())));
    }

    @Test
    public void intentExtrasOpenTheirScreens() {
        // Each launch maps one extra to its screen: tour_id to tour info, _tour_id to purchases,
        // the screen extra with 3 to the help list, promo registration to sign-up, pocket to the
        // pocket, search to the search tab. The deep link passes its tour_id query value on as the
        // fragment argument, here 102.
        assertTrue(content(launchMain(new Intent().putExtra("tour_id", "101"))) instanceof TourInfoFragment);
        assertEquals("102", content(openLink("audioguide://open?tour_id=102")).getArguments().getString("TourInfoFragment_tour_id"));
        assertTrue(content(launchMain(new Intent().putExtra("_tour_id", "0"))) instanceof PurchasesFragment);
        assertTrue(content(launchMain(new Intent().putExtra("net.qwixi.tour.ui.activity.screen", 3))) instanceof HelpListFragment);
        assertTrue(content(launchMain(new Intent().putExtra("EXTRA_PROMO_REGISTRATION", "p7"))) instanceof SignUpFragment);
        assertTrue(content(launchMain(new Intent().putExtra("EXTRA_POCKET", "p8"))) instanceof PocketFragment);
        // The pocket extra also reports the opening to the server, found in the server's log text.
        waitFor(() -> server.logs().toString().contains("notification opened p8"));
        assertTrue(content(launchMain(new Intent().putExtra("search", "Riga"))) instanceof SearchFragment);
    }

    // Back pressed before the token has selected a tab, and a link with a broken escape, open nothing and stop nothing.
    @Test
    public void backBeforeTheFirstTabAndABrokenLinkKeepTheApp() {
        // No wait follows setup here, so back is pressed before any tab is chosen.
        Robolectric.buildActivity(MainActivityNew.class).setup().get().onBackPressed();
        // "50%" is an incomplete percent escape; the link still opens and falls back to Overview.
        assertTrue(content(openLink("audioguide://open?search=50%")) instanceof OverviewFragment);
    }

    // A link with search= opens the Search tab, which fills the field and lists the hits.
    @Test
    public void searchLinkOpensSearchWithItsResults() {
        // The splash runs only to obtain and store a token before the main screen starts.
        Robolectric.buildActivity(SplashActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
        waitFor(() -> !TextUtils.isEmpty(TourPreferences.getInstance().getToken()));
        // the token event follows the stored token onto the main looper: let it pass before the main screen listens
        settle();
        MainActivityNew main = openLink("audioguide://open?search=old%20town");
        waitFor(() -> content(main) instanceof SearchFragment && content(main).getView() != null);
        // The link's %20 is decoded, so the field shows a space.
        assertEquals("old town", ((TextView) content(main).getView().findViewById(R.id.etSearch)).getText().toString());
        RecyclerView results = content(main).getView().findViewById(R.id.recyclerView);
        // Exactly one result row is expected for this query.
        waitFor(() -> results.getChildCount() == 1);
        assertEquals("Riga Old Town Walk", ((TextView) results.getChildAt(0).findViewById(R.id.tvTourTitle)).getText().toString());
    }

    @Test
    public void ratePromptShowsWhenDueLaterPostponesItAndRateOpensTheStore() {
        // With labels loaded, one decrement of the delay makes the prompt due on the next main
        // launch.
        TourPreferences prefs = TourPreferences.getInstance();
        loadLabels();
        prefs.decrementRateDialogDelay();
        launchMain(new Intent());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Enjoying the app? Please rate it in the store.",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The negative button postpones: the readiness flag is false right after.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(prefs.isRateDialogReady());

        // Two more decrements make it due again; drainStarted then clears earlier starts so the
        // store intent below is found among new ones only.
        prefs.decrementRateDialogDelay();
        prefs.decrementRateDialogDelay();
        launchMain(new Intent());
        drainStarted();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new dialog instance, not the first one that was dismissed.
        assertTrue(again != prompt && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The store link carries the app's package id.
        assertTrue(drainStarted().stream().anyMatch(i -> String.valueOf(i.getData()).startsWith("market://details?id=com.telvafen.audioguide")));
        // After rating, one more decrement still leaves the prompt not ready.
        prefs.decrementRateDialogDelay();
        assertFalse(prefs.isRateDialogReady());
    }
}
