/*
 * Shows alert dialogs whose texts come from the app's StringProvider: a prompt that cannot be
 * cancelled and leads to the location settings screen, and a plain message with one button that
 * closes it.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;

public class DialogUtils {



    public static void showGpsAlert(Activity context, final DialogInterface.OnClickListener cancelListener) {
        final StringProvider stringProvider = QwixiApp.getInstance().getStringProvider();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled, so the back key or a tap outside won't close it; the
        // user has to pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage(stringProvider.getText("gps_alert_txt"));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                stringProvider.getText("buy_popup_cancel"),
                (d, which) -> notifyAndDismiss(cancelListener, d, which));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                stringProvider.getText("gps_alert_settings"),
                (d, which) -> openLocationSettings(context, d, which));
        dialog.show();
    }


    private static void notifyAndDismiss(DialogInterface.OnClickListener listener, DialogInterface d, int which) {
        // The dialog is dismissed before the listener runs; with a null listener the button only
        // closes the dialog.
        d.dismiss();
        if (listener != null) {
            listener.onClick(d, which);
        }
    }


    private static void openLocationSettings(Activity activity, DialogInterface d, int which) {
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The outcome comes back to the activity's onActivityResult with request code 1001.
        activity.startActivityForResult(settingsIntent, 1001);
    }



    public static void showMessage(Context context, String title, String message, String buttonText) {
        // A null button listener means the button only closes the dialog.
        new AlertDialog.Builder(context, R.style.AppTheme_Filter_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .show();
    }

}
