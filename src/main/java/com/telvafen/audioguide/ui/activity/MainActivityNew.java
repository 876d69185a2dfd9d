/*
 * Hosts the main screen: a five-tab bottom bar whose selection swaps the fragment in R.id.content,
 * a filter FAB, an audio player view and a toolbar whose layout is switched by numeric screen
 * codes. Startup waits for an API token: onCreate either asks the repository for one and continues
 * in onToken, or calls initAfterToken at once, which selects the first tab, registers the network
 * receiver, flushes deferred uploads and handles the launch intent. Later intents, notification
 * PendingIntents from the static factories and deferred app links all go through handleIntent or
 * parseIntentData to open a tour, a tab or a stored search. On a tab's root fragment, the app
 * closes only on a second back press within two seconds.
 */
package com.telvafen.audioguide.ui.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.bottombar.BottomBar;
import app.guide.fragment.HelpListFragment;
import app.support.AppLogger;
import app.support.FileUtils;
import app.support.NetworkUtils;
import app.support.PermissionHelper;
import app.support.TourPreferences;
import app.support.UiUtils;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.SendFireBaseTokenSuccessEvent;
import com.telvafen.audioguide.api.eventBus.TokenSuccessEvent;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.receiver.NetworkChangeReceiver;
import com.telvafen.audioguide.service.LocationService;
import com.telvafen.audioguide.ui.fragment.BaseEventFragment;
import com.telvafen.audioguide.ui.fragment.FilterFragment;
import com.telvafen.audioguide.ui.fragment.OverviewFragment;
import com.telvafen.audioguide.ui.fragment.OverviewMapFragment;
import com.telvafen.audioguide.ui.fragment.PocketFragment;
import com.telvafen.audioguide.ui.fragment.PurchasesFragment;
import com.telvafen.audioguide.ui.fragment.SearchFragment;
import com.telvafen.audioguide.ui.fragment.SettingsFragment;
import com.telvafen.audioguide.ui.fragment.SignInFragment;
import com.telvafen.audioguide.ui.fragment.SignUpFragment;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;
import com.telvafen.audioguide.ui.fragment.UserProfileLoggedInFragment;
import com.telvafen.audioguide.ui.view.PlayAudioView;
import com.telvafen.audioguide.ui.view.TextViewWithImages;

import update.UpdateChecker;
import update.VersionChecker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MainActivityNew extends BaseActivity implements BottomBar.ItemSelectListener {
    private static final String TAG = MainActivityNew.class.getSimpleName();
    /**
     * Intent extra keys read by handleIntent and written by the static start and PendingIntent
     * factories; the action-code extra carries a bottom-bar tab index, the others carry string
     * values.
     */
    private static final String EXTRA_TOUR_ID = "_tour_id";
    private static final String EXTRA_ACTION_CODE = "net.qwixi.tour.ui.activity.screen";
    private static final String EXTRA_PROMO_REGISTRATION = "EXTRA_PROMO_REGISTRATION";

    private static final String EXTRA_POCKET = "EXTRA_POCKET";

    /**
     * Set by the first back press on a tab root and cleared two seconds later by a posted reset;
     * while it is true, the next back press finishes the activity.
     */
    private boolean exitPending;
    /**
     * The root fragment of the selected tab, replaced on every tab change; onBackPressed uses its
     * visibility to tell a tab root from a screen pushed on top of it.
     */
    private BaseEventFragment currentFragment = null;

    private NetworkChangeReceiver networkReceiver;

    /**
     * Copied from a "search" extra; the value that drives the search tab is the copy stored in
     * TourPreferences.
     */
    private String searchQuery;
    /**
     * Pixel margins computed once in onCreate from dp values and reused by transformToolbar for
     * the logo image and title.
     */
    private int logoMarginStart;
    private int logoMarginEnd;
    private int titleMarginStart;

    /**
     * Starts equal to the 202 code, so a first transformToolbar call with 202 returns early and
     * leaves the toolbar as the layout inflated it.
     */
    private int toolbarMode = 202;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @BindView(R.id.playAudioView)
    PlayAudioView playAudioView;
    @BindView(R.id.bottomNavigation)
    ViewGroup bottomNavigationView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.llNavBar)
    LinearLayout llNavBar;
    BottomBar bottomBar;
    private ViewPropertyAnimatorCompat fabAnimator;
    /**
     * Shared by every FAB scale animation, giving a fast start that eases out.
     */
    private static final Interpolator FAB_INTERPOLATOR = new androidx.interpolator.view.animation.LinearOutSlowInInterpolator();

    static {
        // Runs once when the class loads, before any view is inflated, so AppCompat can load
        // vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private boolean paused;

    /**
     * Switches auto-close on every time the view is fetched, so callers always get it in that
     * mode.
     */
    public PlayAudioView getPlayAudioView() {
        playAudioView.setAutoClose(true);
        return playAudioView;
    }

    /**
     * Highlights tab 1 and also calls onItemSelected directly, so the purchases fragment is shown
     * regardless of what setItem does with the listener.
     */
    public void openPurchases() {
        bottomBar.setItem(1);
        onItemSelected(1);
    }


    /**
     * Tab indices follow the order of addItem calls in initBottomBar (0 overview, 1 purchases, 2
     * search, 3 help, 4 settings); an index outside 0 to 4 still clears the back stack but changes
     * nothing else.
     */
    @Override
    public void onItemSelected(int resId) {
        AppLogger.logAction("onBottomItemClick " + resId);
        // Removes screens pushed over the previous tab, so the new tab root is not hidden behind
        // them and back presses cannot return into the old tab.
        clearBackStack();

        switch (resId) {
            case 0:
                // Tab 0 goes through the inherited showFragment and also starts the location
                // check; the other tabs use showFragment2, which keeps no back stack entry.
                prepareTabChange();
                currentFragment = OverviewFragment.newInstance();
                showFragment(currentFragment);
                startLocationService();
                break;
            case 1:
                prepareTabChange();
                currentFragment = PurchasesFragment.newInstance();
                showFragment2(currentFragment);
                break;
            case 2:
                prepareTabChange();
                currentFragment = SearchFragment.newInstance();
                showFragment2(currentFragment);
                break;
            case 3:
                prepareTabChange();
                currentFragment = HelpListFragment.newInstance();
                showFragment2(currentFragment);
                break;
            case 4:
                prepareTabChange();
                currentFragment = SettingsFragment.newInstance();
                showFragment2(currentFragment);
                break;
        }
    }

    /**
     * Builds a new BottomBar over bottomNavigationView with this activity as the selection
     * listener; updateBottomBarItems clears the container first, so calling this again leaves five
     * items, not ten.
     */
    private void initBottomBar() {
        AppLogger.logAction("initBottomBar");
        bottomBar = new BottomBar(this, bottomNavigationView, this);
        bottomBar.setStyle(BottomBar.LabelMode.WITH_TEXT);
        // Labels come from the string provider at build time, so a rebuild picks up any changed
        // text; only the first item is passed true.
        bottomBar.addItem(getStringProvider().getText("bbar_overview"), R.drawable.selector_overview, true);
        bottomBar.addItem(getStringProvider().getText("bbar_purchases"), R.drawable.selector_purchases, false);
        bottomBar.addItem(getStringProvider().getText("bbar_search"), R.drawable.selector_search, false);
        bottomBar.addItem(getStringProvider().getText("bbar_help"), R.drawable.selector_help, false);
        bottomBar.addItem(getStringProvider().getText("settings_title"), R.drawable.selector_settings, false);
    }

    /**
     * Replaces whatever is in R.id.content without adding to the back stack, so back from a tab
     * root is not undone by the fragment manager and reaches onBackPressed's exit logic.
     */
    public void showFragment2(BaseEventFragment fragment) {
        Log.d("FragmentManager", "No backstack");
        FragmentManager fm = getSupportFragmentManager();
        // Every tab root shares one tag except SettingsFragment, which gets its class name so
        // findFragmentByTag can locate it separately.
        String tag = "bottom_fragment";
        if (fragment instanceof SettingsFragment) {
            tag = SettingsFragment.class.getSimpleName();
        }

        fm.beginTransaction()
                .replace(R.id.content, fragment, tag)
                .commit();
    }

    public void selectBottomItem(int resId) {
        // Resets the stored snap position to 0 before switching tabs, so the target screen does
        // not reuse an old scroll position.
        TourPreferences.getInstance().setLastSnapPosition(0);
        bottomBar.setItem(resId);
    }

    /**
     * Pixel margins are computed before super.onCreate, and initBottomBar runs after it because it
     * needs the bound bottomNavigationView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLogger.logStartPage(TAG);
        logoMarginEnd = UiUtils.dpToPx(5.0F, getResources().getDisplayMetrics());
        logoMarginStart = UiUtils.dpToPx(30.0F, getResources().getDisplayMetrics());
        titleMarginStart = UiUtils.dpToPx(15.0F, getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        initBottomBar();

        // Without a stored token, setup stops here; the repository's token request later delivers
        // TokenSuccessEvent, and onToken then runs initAfterToken.
        if (TextUtils.isEmpty(TourPreferences.getInstance().getToken())) {
            QwixiApp.getInstance().getRepository().getToken();

        } else {
            // Despite the method name, this checks and requests the notification permission.
            requestLocationPermissionIfNeeded();
            initAfterToken();
        }
    }

    private void registerNetworkReceiver() {
        // Listens for connectivity broadcasts; the receiver is kept in a field so onDestroy can
        // unregister it.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, filter);
    }

    private void initSocials() {
        AppLogger.logAction("initSocials");
        // The SDK delivers the deferred link, or null, to handleDeferredAppLinkData.
        com.facebook.applinks.AppLinkData.fetchDeferredAppLinkData(this, this::handleDeferredAppLinkData);

        // Only logs the signing certificate fingerprints reported for this package; nothing else
        // reads them.
        String[] sertificates = com.vk.sdk.util.VKUtil.getCertificateFingerprint(this, this.getPackageName());
        if (sertificates.length > 0) {
            for (String sertificate : sertificates) {
                Log.i("fingerprintVK", "onCreate: " + sertificate);
            }
        }
    }

    /**
     * Returns true if the intent asked for a particular screen or tour.
     */
    private boolean handleIntent(Intent intent) {
        boolean result = false;

        // The extras are checked independently, so one intent can open a tour, select a tab and
        // push a fragment in the same call, in this order.
        if (intent.hasExtra(EXTRA_TOUR_ID)) {
            String tourId = intent.getStringExtra(EXTRA_TOUR_ID);

            Log.d(TAG, "onNewIntent: EXTRA_TOUR_ID");
            showTourInfo(tourId);
            result = true;
        }

        if (intent.hasExtra(EXTRA_ACTION_CODE)) {
            int screen = intent.getIntExtra(EXTRA_ACTION_CODE, 0);
            bottomBar.setItem(screen);
            result = true;
        }

        // Promo and pocket extras both come from notifications: the code is logged as
        // "notification opened" before the target fragment is pushed.
        if (intent.hasExtra(EXTRA_PROMO_REGISTRATION)) {
            String promoCode = intent.getStringExtra(EXTRA_PROMO_REGISTRATION);
            sendOpenLog("notification opened", promoCode);
            showFragment(SignUpFragment.newInstance("go_to_settings"));
            result = true;
        }

        if (intent.hasExtra(EXTRA_POCKET)) {
            String promoCode = intent.getStringExtra(EXTRA_POCKET);
            sendOpenLog("notification opened", promoCode);
            showFragment(PocketFragment.newInstance());
            result = true;
        }

        // A data URI is parsed for search or tour_id parameters; any non-empty data counts as
        // handled even when parsing finds neither.
        String data = intent.getDataString();
        if (!TextUtils.isEmpty(data)) {
            parseIntentData(data);
            result = true;
        }

        // The plain "search" extra takes priority over "tour_id"; a stored search later makes
        // onResume switch to the search tab.
        if (intent.hasExtra("search")) {
            searchQuery = intent.getStringExtra("search");
            Log.i(TAG, "onNewIntent: has parameter search : " + searchQuery);
            TourPreferences.getInstance().setDeeplinkSearch(searchQuery);
            result = true;
        } else if (intent.hasExtra("tour_id")) {
            String tourId = intent.getStringExtra("tour_id");
            Log.i(TAG, "onNewIntent: has parameter open tour : " + tourId);
            showTourInfo(tourId);
            result = true;
        }

        return result;
    }

    private void prepareTabChange() {
        hideKeyboard();
    }

    private void resetExitFlag() {
        exitPending = false;
    }

    public void triggerFabClick() {
        fab.callOnClick();
    }

    public void setFabVisible(boolean isVisible) {
        fab.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Accepts a null result and logs it; only the target URI acts on navigation, while ref and the
     * argument bundle are just logged.
     */
    private void handleDeferredAppLinkData(com.facebook.applinks.AppLinkData appLinkData) {
        if (appLinkData != null) {
            Log.i(TAG, "onDeferredAppLinkDataFetched: ");
            String url = appLinkData.getTargetUri().toString();
            if (!TextUtils.isEmpty(url)) {
                // The deferred flag is stored before parsing, so any code reading it sees the link
                // as deferred while the search or tour from it is applied.
                TourPreferences.getInstance().setDeferredDeeplink(true);
                parseIntentData(url);
                Log.i(TAG, "onDeferredAppLinkDataFetched: url = " + url);
            } else {
                Log.i(TAG, "onDeferredAppLinkDataFetched: uri is empty");
            }

            String ref = appLinkData.getRef();
            if (!TextUtils.isEmpty(ref)) {
                Log.i(TAG, "onDeferredAppLinkDataFetched: ref = " + ref);
            } else {
                Log.i(TAG, "onDeferredAppLinkDataFetched: ref is empty");
            }

            Bundle bundle = appLinkData.getArgumentBundle();
            if (bundle != null) {
                String searchText = bundle.getString("search");
                if (TextUtils.isEmpty(searchText)) {
                    Log.i(TAG, "onDeferredAppLinkDataFetched: bundle hasnot SEARCH");
                }
            }
        } else {
            Log.i(TAG, "onDeferredAppLinkDataFetched: applinkData == null");
        }
    }

    /**
     * Pushed onto the back stack, unlike tab roots, so back returns from the filter screen to the
     * tab that opened it.
     */
    private void onFilterFabClick(View v) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, FilterFragment.newInstance(), FilterFragment.class.getSimpleName())
                .addToBackStack(FilterFragment.class.getSimpleName())
                .commit();

    }

    public void setToolbarHidden(boolean hidden) {

    }

    public interface Callback {
        void onComplete();
    }

    public interface ResultListener {
        void onResult(String result, int code);
    }

    /**
     * Rebuilds the bar from scratch; unless the login started from tour info, it then selects the
     * settings tab (index 4). The callback runs after the rebuild.
     */
    private void updateBottomBarItems(Callback callback) {
        bottomNavigationView.removeAllViews();
        initBottomBar();
        if (!TourPreferences.getInstance().isLoginningFromTourInfo()) {
            bottomBar.setItem(4);
            TourPreferences.getInstance().setLoginningFromTourInfo(false);
        }

        if (callback != null)
            callback.onComplete();
    }

    public void updateBottomBar(Callback callback) {
        AppLogger.logAction("updateBottomBar");
        // Posts the rebuild to the UI thread, since the bar's views may only be touched there;
        // callers can invoke this from any thread.
        runOnUiThread(() -> updateBottomBarItems(callback));
    }

    /**
     * Runs once a token exists, either from onCreate or from onToken, and relies on initBottomBar
     * having already run.
     */
    private void initAfterToken() {
        bottomBar.setItem(0);
        setToolbarTitle("");
        setHomeUpEnabled(false);
        // The FAB always opens the filter screen; triggerFabClick reaches the same listener.
        fab.setOnClickListener(this::onFilterFabClick);
        registerNetworkReceiver();

        checkFirstLaunchAudioChanged();
        // Deferred uploads (progress, listens, feedback, logs, purchase deletions) are sent only
        // when NetworkUtils reports a non-negative network type; otherwise they wait for a later
        // launch.
        if (NetworkUtils.getNetworkType(getApplicationContext()) >= 0) {
            AppLogger.logAction("MainActivity sendDeferred");
            QwixiApp.getInstance().getRepository().sendDeferredProgresses();
            QwixiApp.getInstance().getRepository().sendDeferredListens();
            QwixiApp.getInstance().getRepository().sendClearDeferredProgresses();
            QwixiApp.getInstance().getRepository().sendDeferredFeedbacks();
            QwixiApp.getInstance().getRepository().sendDefferedLogs();
            QwixiApp.getInstance().getRepository().sendDeferredPurchaseDeletings();
        }
        // The login hint is offered only for a plain launch; an intent that asked for a tour, tab
        // or screen is shown without it.
        if (!handleIntent(getIntent())) {
            checkLoginRequired();
        }
        initSocials();
        checkAppVersion();
        checkFireBaseToken();
    }

    /**
     * Extracts the text after the last "=" following the last "search" (or, failing that,
     * "tour_id"). For "a?search=rome": search starts at 2, the substring is "search=rome", "="
     * sits at 6, below length minus 1 (10), so "rome" is stored.
     */
    private void parseIntentData(String url) {
        AppLogger.logAction("parseIntentData " + url);
        String data = null;
        try {
            // Decoding turns %XX escapes and "+" into plain characters; a malformed escape is
            // caught and leaves data null, so nothing is applied.
            data = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "parseIntentData: " + data);

        if (!TextUtils.isEmpty(data)) {
            int searchIndex = data.lastIndexOf("search");
            // The check is greater than 0, so a keyword at the very start of the string is
            // ignored; tour_id is consulted only when the search branch is not taken.
            if (searchIndex > 0) {
                String searchParam = data.substring(searchIndex);
                int equalIndex = searchParam.lastIndexOf("=");

                // Rejects a missing value: for "a?search=" the "=" is the last character, so
                // nothing is stored.
                if (equalIndex > 0 && equalIndex < searchParam.length() - 1) {
                    String search = searchParam.substring(equalIndex + 1);
                    TourPreferences.getInstance().setDeeplinkSearch(search);
                }
            } else {
                int tourIdIndex = data.lastIndexOf("tour_id");
                if (tourIdIndex > 0) {
                    String tourParam = data.substring(tourIdIndex);
                    int equalIndex = tourParam.lastIndexOf("=");

                    // For "x?tour_id=42", "=" is at 7 of "tour_id=42", and the tour "42" is
                    // opened; a "0" or empty id is redirected by showTourInfo.
                    if (equalIndex > 0 && equalIndex < tourParam.length() - 1) {
                        String tourId = tourParam.substring(equalIndex + 1);
                        showTourInfo(tourId);
                    }
                }
            }
        }
    }

    /**
     * Logs a line like "notification opened ABC" through the repository, with "0" as the first
     * LogDbItem value and the user's stored location.
     */
    private void sendOpenLog(String action, String messageId) {
        Log.d(TAG, "**sendAction: " + action + "  messageId: " + messageId);
        LogDbItem log = new LogDbItem("0", TourPreferences.getInstance().getUserLocation(), String.format("%s %s", action, messageId));
        QwixiApp.getInstance().getRepository().sendLog(log);
    }

    /**
     * set the margins of the given view
     *
     * @param v      - the view for which to set the margins
     * @param left   - the left margin
     * @param top    - the top margin
     * @param right  - the right margin
     * @param bottom - the bottom margin
     */
    private void setMargins(View v, int left, int top, int right, int bottom) {
        AppLogger.logAction("setMargins");
        // The cast throws ClassCastException if the view's parent does not give it
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.setMargins(left, top, right, bottom);
        // On API 17 and above, start and end margins are set too, so layouts that use relative
        // margins get the same values.
        if (Build.VERSION.SDK_INT >= 17) {
            p.setMarginStart(left);
            p.setMarginEnd(right);
        }
        // Margin changes take effect only after a new layout pass.
        v.requestLayout();
    }

    public void setToolbarText(CharSequence text) {
        // Puts the text into the logo text view and hides the logo image; toolbarMode is not
        // changed, so a later transformToolbar with the current code will not undo this.
        AppLogger.logAction("setToolbarText " + text);
        ((TextViewWithImages) toolbar.findViewById(R.id.tvToolbarLogo)).setText(text, TextView.BufferType.NORMAL);
        toolbar.findViewById(R.id.ivToolbarLogo).setVisibility(View.GONE);
    }

    public void transformToolbar(int screenCode, CharSequence text, CharSequence description) {
        AppLogger.logAction("transformToolbar");
        // Repeating the current code returns at once, so each mode's setup runs only when the mode
        // changes.
        if (toolbarMode == screenCode) {
            return;
        }
        TextViewWithImages tvLogo = toolbar.findViewById(R.id.tvToolbarLogo);
        TextView tvText = toolbar.findViewById(R.id.tvToolbarLogoTextView);
        TextView tvDescription = toolbar.findViewById(R.id.tvToolbarBottomtext);
        ImageView ivLogo = toolbar.findViewById(R.id.ivToolbarLogo);

        // Modes 202, 404 and 606 show the logo image with the shared margins; they differ in text
        // size, colour and whether the description line is shown.
        if (screenCode == 202) {
            toolbar.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
            tvLogo.setVisibility(View.VISIBLE);
            tvLogo.setText("");
            tvLogo.setTextSize(14);

            setMargins(ivLogo, logoMarginStart, 0, logoMarginEnd, 0);
            setMargins(tvLogo, titleMarginStart, 0, 0, 0);

            tvDescription.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
        } else if (screenCode == 404) {
            toolbar.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
            tvLogo.setVisibility(View.VISIBLE);
            tvLogo.setBackground(null);
            tvLogo.setText(text);
            tvLogo.setTextColor(ContextCompat.getColor(this, R.color.textDefault));
            tvLogo.setTextSize(18);
            tvDescription.setText(description);

            setMargins(ivLogo, logoMarginStart, 0, logoMarginEnd, 0);
            setMargins(tvLogo, titleMarginStart, 0, 0, 0);

            tvDescription.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.VISIBLE);
        } else if (screenCode == 606) {
            toolbar.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
            tvLogo.setVisibility(View.VISIBLE);
            tvLogo.setBackground(null);
            tvLogo.setText(text);
            tvLogo.setTextSize(22);
            tvLogo.setTextColor(ContextCompat.getColor(this, R.color.simpleBlack));

            setMargins(ivLogo, logoMarginStart, 0, logoMarginEnd, 0);
            setMargins(tvLogo, titleMarginStart, 0, 0, 0);

            tvDescription.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
        } else if (screenCode == 808) {
            toolbar.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.VISIBLE);
            tvLogo.setVisibility(View.GONE);
            tvText.setBackground(null);
            tvText.setTextColor(ContextCompat.getColor(this, R.color.simpleBlack));
            tvText.setTextSize(22);
            tvText.setText(text, TextView.BufferType.NORMAL);
            tvText.setTypeface(Typeface.DEFAULT);
            tvText.setVisibility((View.VISIBLE));
            tvText.setTextColor(ContextCompat.getColor(this, R.color.textDefault));

            setMargins(ivLogo, 0, 0, 0, 0);
            setMargins(tvText, 0, 0, 0, 0);

            tvDescription.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
            tvText.setEllipsize(TextUtils.TruncateAt.END);
        } else if (screenCode == 1010) {
            toolbar.setVisibility(View.VISIBLE);
            tvText.setVisibility(View.GONE);
            tvLogo.setVisibility(View.VISIBLE);
            tvLogo.setBackground(null);
            tvLogo.setText("");

            tvDescription.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
        } else if (screenCode == 1212) {
            toolbar.setVisibility(View.GONE);
            tvText.setVisibility(View.GONE);
            tvLogo.setVisibility(View.VISIBLE);
        }
        // Recorded even for codes with no branch, so an unknown code is a no-op that still blocks
        // a repeat call.
        toolbarMode = screenCode;
    }

    private void startLocationService() {
        LocationService.startLocationCheck(this);
    }

    private void requestLocationPermissionIfNeeded() {
        if (!PermissionHelper.hasNotificationPermission(this)) {
            PermissionHelper.requestNotificationPermission(this);
        }
    }

    private void checkLoginRequired() {
        TourPreferences pref = TourPreferences.getInstance();
        // The hint appears only for a user who is not logged in and has not chosen to hide it.
        if (!pref.isLoggedIn() && !pref.isLogInHintHidden()) {
            LoginHintActivity.start(this);
        }
    }

    private void showTourInfo(String tourId) {
        AppLogger.logAction("showTourInfo " + tourId);
        // An empty id or "0" opens the purchases tab instead of a tour.
        if (TextUtils.isEmpty(tourId) || tourId.equals("0")) {
            bottomBar.setItem(1);
            return;
        }

        // An open tour screen is removed and its back stack entry popped first, so opening another
        // tour replaces it instead of stacking a second copy.
        Fragment f = getSupportFragmentManager().findFragmentByTag(TourInfoFragment.class.getSimpleName());
        if (f != null) {
            getSupportFragmentManager().beginTransaction().remove(f).commit();
            getSupportFragmentManager().popBackStack();
        }
        showFragment(TourInfoFragment.newInstance(tourId, null));
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivityNew.class));
    }

    public static void startWithScreen(Context context, int screen) {
        Intent intent = new Intent(context, MainActivityNew.class);
        // handleIntent reads this extra and selects that tab index.
        intent.putExtra(EXTRA_ACTION_CODE, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startWithTour(Context context, String tourId) {
        Intent intent = new Intent(context, MainActivityNew.class);
        intent.putExtra(EXTRA_TOUR_ID, tourId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The receiver is only registered once a token is available
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
        AppLogger.logAction("onDestroy");
        currentFragment = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        // Only marks that the activity has been paused once; onResume uses it to restart the
        // location check, which the first launch starts by selecting tab 0.
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume broadcasts "action_refresh" to any registered receivers.
        sendBroadcast(new Intent("action_refresh"));
        if (paused) {
            startLocationService();
        }
        // A pending deeplink search, from an intent or a deferred link, switches to the search tab
        // (index 2) on every resume while it stays stored.
        if (!TextUtils.isEmpty(TourPreferences.getInstance().getDeeplinkSearch())) {
            Log.i(TAG, "onResume: pre selectBottomBarItem(SEARCH)");
            selectBottomItem(2);
        }
    }

    private void checkAppVersion() {
        AppLogger.logAction("checkAppVersion");
        new UpdateChecker().check(this, new UpdateChecker.UpdateCheckCallback() {
            @Override
            public void onError() {
                Log.i(TAG, "onError: ");
            }

            @Override
            public void onSuccess(String data) {
                Log.i(TAG, "onSuccess: " + data);
                // Update availability is decided by VersionChecker from the response text; an
                // error is only logged.
                if (!new VersionChecker().isVersionActual(data))
                    QwixiApp.getInstance().getTourManager().sendUpdateNotification();
            }
        });
    }

    private void checkFireBaseToken() {
        Log.d(TAG, "**checkFireBaseToken: ");
        AppLogger.logAction("checkFireBaseToken");
    }

    private void checkFirstLaunchAudioChanged() {
        AppLogger.logAction("chekFirstLaunchAfterTransitionsAudioChanged");
        // One-time cleanup: external files are cleared and the flag reset, so later launches skip
        // it.
        if (TourPreferences.getInstance().isFirstTimeAfterTransitions()) {
            FileUtils.clearExternalFilesSafely(this);
            TourPreferences.getInstance().setFirstTimeAfterTransitions(false);
        }
    }

    @Override
    protected void onSendFireBaseToken(SendFireBaseTokenSuccessEvent event) {
        AppLogger.logAction("handleSendFireBaseTokenSuccessEvent");
    }

    @Override
    protected void onToken(TokenSuccessEvent event) {
        AppLogger.logAction("handleTokenSuccessEvent");
        // The token now exists, so the deferred setup skipped in onCreate runs here.
        initAfterToken();
    }

    private void clearBackStack() {
        AppLogger.logAction("clearBackStack ");
        final FragmentManager fm = getSupportFragmentManager();
        // popBackStack only queues a pop, so the entry count does not drop inside the loop and one
        // pop is queued for each entry present at the start.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            try {
                fm.popBackStack();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void getFabAnimator() {
        // Created lazily with a 300 ms duration; later calls cancel any running animation so the
        // next one starts from the FAB's current scale.
        if (fabAnimator == null) {
            fabAnimator = ViewCompat.animate(fab);
            fabAnimator.setDuration(300L);
            fabAnimator.setInterpolator(FAB_INTERPOLATOR);
        } else {
            fabAnimator.cancel();
        }
    }

    public void animateFab(boolean hide) {
        getFabAnimator();
        // The FAB stays clickable even while it shrinks to 0.
        fab.setClickable(true);
        fabAnimator.scaleX(hide ? 0 : 1).start();
        fabAnimator.scaleY(!hide ? 1 : 0).start();
    }

    private void handleExitPress() {
        AppLogger.logAction("exit ");
        // A second press while the flag is set finishes the activity; the first press only arms
        // the flag and shows the quit toast.
        if (exitPending) {
            finish();
            return;
        }
        exitPending = true;
        Toast.makeText(this, getStringProvider().getText("apk_quit_toast_message"), Toast.LENGTH_SHORT).show();
        // Clears the flag after 2000 ms, so presses further apart than two seconds never exit.
        new Handler().postDelayed(() -> resetExitFlag(), 2000L);
    }

    @Override
    public void onBackPressed() {
        // The exit confirmation applies only when the tab root is visible; with a pushed screen on
        // top, the default handling pops it.
        if (currentFragment != null && currentFragment.isVisible()) {
            handleExitPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "**onActivityResult: "+requestCode+"  "+resultCode);
        AppLogger.logAction("onActivityResult: requestCode " + requestCode + "   resultCode " + resultCode);
        // A successful result for request code 1002 opens sign-in with "go_to_purchase"; for any
        // other code the result goes to the content fragment if it is one of the five listed
        // types.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                showFragment(SignInFragment.newInstance("go_to_purchase"));
            }
        }else {

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            if (fragment instanceof SignInFragment || fragment instanceof SignUpFragment || fragment instanceof UserProfileLoggedInFragment ||
            fragment instanceof OverviewMapFragment || fragment instanceof OverviewFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * All three factories use request code 0, and PendingIntents differing only in extras match.
     * FLAG_UPDATE_CURRENT makes the latest extras replace earlier ones.
     */
    public static PendingIntent createPocketPendingIntent(Context context, String code) {
        Intent intent = new Intent(context, MainActivityNew.class);
        intent.putExtra(EXTRA_POCKET, code);
        // From API 31 (S), a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there; older versions receive only FLAG_UPDATE_CURRENT.
        int pendingIntentFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

        return PendingIntent.getActivity(context, 0, intent, pendingIntentFlag);
    }

    public static PendingIntent createPromoPendingIntent(Context context, String code) {
        Intent intent = new Intent(context, MainActivityNew.class);
        intent.putExtra(EXTRA_PROMO_REGISTRATION, code);
        int pendingIntentFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

        return PendingIntent.getActivity(context, 0, intent, pendingIntentFlag);
    }

    public static PendingIntent createTourPendingIntent(Context context, String screen) {
        Intent intent = new Intent(context, MainActivityNew.class);
        // The parameter is stored under the tour-id extra, so handleIntent opens it through
        // showTourInfo.
        intent.putExtra(EXTRA_TOUR_ID, screen);
        int pendingIntentFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;

        return PendingIntent.getActivity(context, 0, intent, pendingIntentFlag);
    }
}
