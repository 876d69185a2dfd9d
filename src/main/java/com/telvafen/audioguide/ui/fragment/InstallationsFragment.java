/*
 * Shows the preferences screen where the user picks a display language and whether network access
 * is allowed on any network or only on Wi-Fi. onViewCreated reads the stored choices, fills the
 * labels and wires the two containers to their dialogs. The language dialog records the checked
 * row in selectedLanguageIndex until OK, which saves the language to the session and user profile
 * and asks the repository for new labels and data. When string resources arrive,
 * onStringResourcesSuccess refreshes the labels and, if a settings screen is registered, shows a
 * fresh copy of this screen.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.support.AppLogger;
import app.support.NetworkUtils;
import app.support.TourHelper;
import app.support.TourPreferences;

import butterknife.BindView;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.StringResourcesFailureEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesSuccessEvent;
import com.telvafen.audioguide.model.User;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.Arrays;
import java.util.List;

public class InstallationsFragment extends BaseEventFragment {
    private static final String TAG = InstallationsFragment.class.getSimpleName();

    public static InstallationsFragment newInstance() {
        InstallationsFragment fragment = new InstallationsFragment();
        return fragment;
    }

    @BindView(R.id.settings_languages_container)
    ViewGroup languagesContainer;
    @BindView(R.id.settings_connection_container)
    ViewGroup connectionContainer;

    @BindView(R.id.tvMyLanguages)
    TextView tvMyLanguages;
    @BindView(R.id.tvNetAccess)
    TextView networkAccess;

    @BindView(R.id.txt_prefences_lang)
    TextView txtPrefencesLang;
    @BindView(R.id.txt_prefences_networks)
    TextView txtPrefencesNetworks;


    private List<String> languageNames;
    private List<String> networkAccessOptions;
    private TextView networkDialogTitle;

    /**
     * Stored network mode: 0 means any network and any other value is shown as Wi-Fi only; it is
     * loaded from TourPreferences.getNetworkTimestamp and cast to int when applied.
     */
    private long networkAccessMode;
    /**
     * Row of languageNames checked in the language dialog; it is -1 when the stored language
     * matches no name, which leaves no row checked and makes OK do nothing.
     */
    private int selectedLanguageIndex = 0;
    /**
     * Codes parallel to languageNames: the code at index i belongs to the name at index i, which
     * localizeLanguageName relies on.
     */
    private List<String> languageCodes;


    private void onLanguagesClick(View v) {
        showLanguageDialog();
    }

    private void onConnectionClick(View v) {
        showNetworkDialog();
    }

    private void showLanguageDialog() {

        // -1 means there is no network connection
        if (NetworkUtils.getNetworkType(getContext()) == -1) {
            Toast.makeText(getContext(), getStringProvider().getText("no_internet_connection"), Toast.LENGTH_SHORT).show();
        } else {
            // The rows come from the same array as languageNames, so the row index recorded by
            // onLanguageItemSelected indexes languageNames directly; tapping a row saves nothing
            // until OK is pressed.
            new AlertDialog.Builder(getActivity()).setTitle(getStringProvider().getText("prefences_lang")).setSingleChoiceItems(R.array.languages_settings, selectedLanguageIndex, (dialog, which) -> onLanguageItemSelected(dialog, which)).setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> onLanguageConfirmed(dialog, which)).create().show();
        }
    }

    private void showNetworkDialog() {
        View customView = getActivity().getLayoutInflater().inflate(R.layout.view_network_dialog, null);

        networkDialogTitle = (TextView) customView.findViewById(R.id.txt_prefences_network_title);
        networkDialogTitle.setText(getStringProvider().getText("prefences_network_title"));

        // anyNetwork is the button with id settings_wifi and wifiNetwork the one with id
        // settings_mobile; the mode each writes comes from its click listener, not from its id.
        RadioButton anyNetwork = (RadioButton) customView.findViewById(R.id.settings_wifi);
        anyNetwork.setText(getStringProvider().getText("prefences_any"));

        RadioButton wifiNetwork = (RadioButton) customView.findViewById(R.id.settings_mobile);
        wifiNetwork.setText(getStringProvider().getText("prefences_wifi"));

        if (networkAccessMode == 0) { // any network
            anyNetwork.setChecked(true);
            wifiNetwork.setChecked(false);
        } else { // wifi network ( == 1)
            anyNetwork.setChecked(false);
            wifiNetwork.setChecked(true);
        }

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getStringProvider().getText("prefences_networks"))
                .setView(customView)
                .create();

        // Listeners are attached after create() because each lambda captures the dialog to dismiss
        // it; the any-network button writes 0 and the Wi-Fi button writes 1.
        anyNetwork.setOnClickListener(view -> onAnyNetworkClicked(wifiNetwork, dialog, view));
        wifiNetwork.setOnClickListener(view -> onWifiNetworkClicked(anyNetwork, dialog, view));

        dialog.show();
    }

    private void onAnyNetworkClicked(RadioButton otherButton, AlertDialog dialog, View view) {
        otherButton.setChecked(false);
        dialog.dismiss();
        applyNetworkAccess(0);
    }

    private void onWifiNetworkClicked(RadioButton otherButton, AlertDialog dialog, View view) {
        otherButton.setChecked(false);
        dialog.dismiss();
        applyNetworkAccess(1);
    }

    /**
     * Saves the mode and updates the summary label; 0 shows the any-network text and every other
     * value the Wi-Fi text.
     */
    private void applyNetworkAccess(int value) {
        networkAccessMode = value;
        TourPreferences.getInstance().setNetworkTimestamp(value);
        if (value == 0) {
            networkAccess.setText(getStringProvider().getText("prefences_any"));
        } else {
            networkAccess.setText(getStringProvider().getText("prefences_wifi"));
        }
    }

    private void onLanguageItemSelected(DialogInterface dialog, int which) {
        selectedLanguageIndex = which;
    }

    /**
     * The which argument here identifies the OK button, so the chosen row comes from
     * selectedLanguageIndex. The row's name is turned into a short code by
     * TourHelper.getPrettyShortLanguage and written as the session language and into the stored
     * user. The last database update timestamp is reset to 0, and the profile, text labels and
     * main data are requested again from the repository.
     */
    private void onLanguageConfirmed(DialogInterface dialog, int which) {
        if (selectedLanguageIndex < 0) {
            return;
        }
        sessionManager.setLanguage(TourHelper.getPrettyShortLanguage(languageNames.get(selectedLanguageIndex)));
        final User user = sessionManager.getUser();
        user.setLang(TourHelper.getPrettyShortLanguage(languageNames.get(selectedLanguageIndex)));
        sessionManager.setUser(user);
        sessionManager.setLastDbUpdateTimestamp(0L);
        QwixiApp.getInstance().getRepository().updateProfile(user.getName(), user.getEmail(), user.getLang(), new String[]{user.getLang()});

        QwixiApp.getInstance().getRepository().getTextLabels();
        QwixiApp.getInstance().getRepository().getMainDataList();

        refreshLanguageLabel();
    }

    private void refreshLanguageLabel() {
        tvMyLanguages.setText(languageNames.get(selectedLanguageIndex));
    }

    /**
     * Shows a fresh instance only when a SettingsFragment is registered under its class name in
     * the parent fragment manager, so the new instance rebuilds every label from the updated
     * strings.
     */
    private void reopenIfSettingsVisible() {
        Fragment fragment = getParentFragmentManager().findFragmentByTag(SettingsFragment.class.getSimpleName());
        if (fragment != null) {
            if (fragment instanceof SettingsFragment) {
                ((MainActivityNew) getActivity()).showFragment(InstallationsFragment.newInstance());
                return;
            }
        }
    }

    @Override
    protected void onStringResourcesFailure(StringResourcesFailureEvent event) {
        Log.d(TAG, "*handleStringResourcesFailureEvent: ");
    }

    /**
     * The activity check stops the update when the event arrives after the fragment has been
     * detached; the reopen step runs only as the callback of updateBottomBar.
     */
    @Override
    protected void onStringResourcesSuccess(StringResourcesSuccessEvent event) {
        Log.d(TAG, "*handleStringResourcesSuccessEvent: ");
        getStringProvider().updateTextLabels();
        if (getActivity() != null) {

            ((MainActivityNew) getActivity()).updateBottomBar(() -> reopenIfSettingsVisible());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);

        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(808, getStringProvider().getText("settings_prefences"), null);

        networkAccessMode = TourPreferences.getInstance().getNetworkTimestamp();
        applyNetworkAccess((int) networkAccessMode);

        languagesContainer.setOnClickListener(v -> onLanguagesClick(v));
        connectionContainer.setOnClickListener(v -> onConnectionClick(v));

        languageNames = Arrays.asList(getResources().getStringArray(R.array.languages_settings));
        languageCodes = Arrays.asList(getResources().getStringArray(R.array.language_codes));
        networkAccessOptions = Arrays.asList(getResources().getStringArray(R.array.net_access));

        txtPrefencesLang.setText(getStringProvider().getText("prefences_lang"));
        txtPrefencesNetworks.setText(getStringProvider().getText("prefences_networks"));
        // A preferred language found in language_codes is shown by its name; selectedLanguageIndex
        // is that name's position in languageNames, or -1 if the value is not a known code.
        tvMyLanguages.setText(localizeLanguageName(TourHelper.getPreferredLanguage(sessionManager)));
        String preferredLanguage = localizeLanguageName(TourHelper.getPreferredLanguage(sessionManager));
        selectedLanguageIndex = languageNames.indexOf(preferredLanguage);

        Log.i(TAG, "onViewCreated: ");
    }

    /**
     * Maps a code to its display name through the parallel arrays, e.g. the code at index 3 of
     * language_codes gives the name at index 3 of languages_settings; any value not in the codes
     * list is returned unchanged.
     */
    private String localizeLanguageName(String lang) {
        if (languageCodes.contains(lang)) {
            return languageNames.get(languageCodes.indexOf(lang));
        } else {
            return lang;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_installations;
    }
}
