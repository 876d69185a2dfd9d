/*
 * Shows the settings menu: the app version, an update status line, and entries that open the
 * profile, pocket, preferences and feedback screens. onViewCreated fills the labels from the
 * string provider, sets the toolbar through MainActivityNew, and starts an asynchronous update
 * check whose callback sets the update line. When the check reports a newer version, the line
 * becomes a link to the store page. onClick, wired by the view binding, maps each entry's id to
 * the fragment MainActivityNew should show.
 */
package com.telvafen.audioguide.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.support.AppLogger;
import app.support.NotificationIntents;
import app.support.TourPreferences;

import app.guide.fragment.BaseTourFragment;

import update.UpdateChecker;
import update.VersionChecker;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsFragment extends BaseTourFragment {
    public static final String TAG = SettingsFragment.class.getSimpleName();
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersion;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.tvProfile)
    TextView tvProfile;
    @BindView(R.id.tvPocket)
    TextView tvPocket;
    @BindView(R.id.tvInstallations)
    TextView tvInstallations;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;


    public static SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    /**
     * Used as the click target of the update line when the check reports the app is not up to
     * date.
     */
    private void openAppPage() {
        NotificationIntents.openGooglePlay(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        // The version label is built from the localized prefix, a space and a fixed version
        // string.
        tvAppVersion.setText(getStringProvider().getText("settings_verison")
                .concat(" ")
                .concat("1.4.22"));
        ((MainActivityNew) getActivity()).transformToolbar(606
                , getStringProvider().getText("settings_title"), null);
        tvInstallations.setText(getStringProvider().getText("prefences_title"));
        tvProfile.setText(getStringProvider().getText("settings_profile"));
        tvPocket.setText(getStringProvider().getText("settings_money"));
        tvFeedback.setText(getStringProvider().getText("settings_contacts"));
        // Reset before the profile entry can be tapped, so a sign-in started from this screen runs
        // with the flag false.
        TourPreferences.getInstance().setLoginningFromTourInfo(false);
        // The check runs asynchronously, so its callback may arrive after the fragment has left
        // the screen.
        new UpdateChecker().checkLatestVersion(getContext(), new UpdateChecker.UpdateCheckCallback() {
            @Override
            public void onSuccess(String latestVersion) {
                Log.i(TAG, "onSuccess: " + latestVersion);
                // Returns early if getActivity() is null or tvUpdate has been cleared by unbind, so a late
                // callback does not touch a detached fragment.
                if (getActivity() == null || tvUpdate == null) return;
                // Only when isUpToDate returns false does the line get the highlight colour and a
                // click listener.
                if (new VersionChecker().isUpToDate(latestVersion)) {
                    tvUpdate.setText(getStringProvider().getText("settings_update_0"));
                } else {
                    tvUpdate.setText(getStringProvider().getText("settings_update_1"));
                    tvUpdate.setTextColor(getResources().getColor(R.color.color_text_update_version));
                    tvUpdate.setOnClickListener(v -> onUpdateClicked(v));
                }
            }

            // Declared inside the callback so the listener lambda can call it; it only forwards to
            // openAppPage.
            private void onUpdateClicked(View v) {
                openAppPage();
            }

            @Override
            public void onError() {
                // A failed check is only logged, and tvUpdate keeps its layout text.
                Log.i(TAG, "onError: ");
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    @OnClick({R.id.tvProfile, R.id.tvPocket, R.id.tvInstallations, R.id.tvFeedback})
    public void onClick(View v) {
        // Each case matches one id listed in @OnClick; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.tvProfile:
                AppLogger.logAction("onClick tvProfile");
                // Logged-in users see their profile; others get the sign-in screen with the
                // "go_to_settings" argument.
                if (TourPreferences.getInstance().isLoggedIn()) {
                    ((MainActivityNew) getActivity()).showFragment(UserProfileLoggedInFragment.newInstance());
                } else {
                    ((MainActivityNew) getActivity()).showFragment(SignInFragment.newInstance("go_to_settings"));
                }
                break;
            case R.id.tvPocket:
                AppLogger.logAction("onClick tvPocket");
                ((MainActivityNew) getActivity()).showFragment(PocketFragment.newInstance());
                break;
            case R.id.tvInstallations:
                AppLogger.logAction("onClick tvInstallations");
                ((MainActivityNew) getActivity()).showFragment(InstallationsFragment.newInstance());
                break;
            case R.id.tvFeedback:
                AppLogger.logAction("onClick tvFeedback");
                ((MainActivityNew) getActivity()).showFragment(FeedbackFragment.newInstance());
                break;
        }
    }
}
