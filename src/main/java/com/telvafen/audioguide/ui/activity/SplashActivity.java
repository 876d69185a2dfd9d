/*
 * Runs the launch screen. It starts token and string loading when the network is usable, shows the
 * app version, and reads a deep-link search term from the Branch session opened in onStart. After
 * a delay it routes once: to the tutorial on the first launch, otherwise to MainActivityNew, and
 * it finishes itself either way. searchQuery is shared between the Branch callback and
 * openMainActivity, so the term is forwarded only if the callback ran before routing. A tour
 * change event also opens the main screen and finishes.
 */
package com.telvafen.audioguide.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.support.NetworkUtils;
import app.support.TourPreferences;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.TourSuccessEvent;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private String searchQuery;
    /**
     * Guards continueStartup so the routing runs at most once per instance.
     */
    private boolean startupHandled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onTourChanged(TourSuccessEvent event) {
        super.onTourChanged(event);
        // Opens the main screen as soon as a tour event arrives, independent of the splash delay.
        openMainActivity();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Token and string loading only start when a network is usable; offline launches skip both
        // and still route after the delay.
        if (NetworkUtils.isNetworkUsable(this)) {
            QwixiApp.getInstance().getRepository().getToken();
            getStringProvider().initStringProvider();
        }

        Handler handler = new Handler();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorSplashAppStatusBar));
        }

        ((TextView) findViewById(R.id.splash_version)).setText(getVersionName());
        // Routing is deferred by 2 ms on Android 12 (API 31) and later, and by 2000 ms on earlier
        // versions.
        handler.postDelayed(this::continueStartup, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 2 : 2000);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the stored intent makes the next onStart hand the new intent's data URI to
        // Branch.
        this.setIntent(intent);
    }

    private String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception ignored) {
        }
        // If the package lookup throws, versionName stays empty and the result is just "v".
        return "v" + versionName;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Branch branch = Branch.getInstance();
        // Each onStart opens a Branch session with the current intent's data; the result arrives
        // asynchronously in handleBranchData.
        branch.initSession((referringParams, error) ->
                handleBranchData(referringParams, error), getIntent().getData(), this);
    }

    private void handleBranchData(JSONObject referringParams, BranchError error) {
        if (error == null) {
            Log.i("BRANCH SDK", referringParams.toString());
            searchQuery = null;
            try {
                // A missing "search" key throws JSONException, which leaves searchQuery null.
                searchQuery = referringParams.getString("search");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.i(TAG, "onStart: " + searchQuery);
        } else {
            Log.i("BRANCH SDK", error.getMessage());
        }
    }

    private void continueStartup() {
        if (!startupHandled) {
            checkTutorialAndOpen();
            startupHandled = true;
        }
    }

    private void openMainActivity() {
        Intent mainActivity = new Intent(getApplicationContext(), MainActivityNew.class);
        // Null or empty terms are not forwarded, so MainActivityNew sees the extra only for a real
        // search term.
        if (!TextUtils.isEmpty(searchQuery)) {
            mainActivity.putExtra("search", searchQuery);
        }

        startActivity(mainActivity);
    }

    private void checkTutorialAndOpen() {
        if (TourPreferences.getInstance().isFirstTime()) {
            openTutorial();
            // The flag is cleared after the tutorial starts, so later launches go straight to the
            // main screen.
            TourPreferences.getInstance().setFirstTime(false);
        } else {
            openMainActivity();
            finish();
        }
    }

    public void openTutorial() {
        TutorialActivity.start(this);
        finish();
    }
}
