/*
 * Shows an AlertDialog titled with the app name, with its text and button labels looked up by key
 * in StringProvider. Both buttons update the rating schedule kept in TourPreferences before the
 * dialog closes; only the rate button also leaves for the store.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.support.NotificationIntents;
import app.support.TourPreferences;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;

/**
 * The rate-the-app prompt. Rating opens the store and stops the prompt; later restarts its countdown.
 */
public class FilterDialog {
    private final Context context;
    private final StringProvider stringProvider;

    public FilterDialog(Context context, StringProvider stringProvider) {
        this.context = context;
        this.stringProvider = stringProvider;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(stringProvider.getText("rate_dialog_text"))
                .setPositiveButton(stringProvider.getText("rate_dialog_rate"), (dialog, which) -> {
                    // The delay is reset first, so the preference change happens before the store
                    // is opened.
                    TourPreferences.getInstance().resetRateDialogDelay();
                    NotificationIntents.openGooglePlay(context);
                })
                .setNegativeButton(stringProvider.getText("rate_dialog_later"), (dialog, which) ->
                        TourPreferences.getInstance().scheduleRateDialog())
                .show();
    }
}
