/*
 * Shows one tutorial screen with texts from the string provider. On Next it runs location checks
 * before opening MainActivityNew. If location services are off, it shows a GPS alert whose cancel
 * closes the tutorial. If permission is missing, it requests it and closes once a result with
 * request code 22 arrives, granted or not. If both are in place, it closes at once. closeTutorial
 * starts the main screen and finishes this activity.
 */
package com.telvafen.audioguide.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.support.DialogUtils;
import app.support.LocationUtils;
import app.support.PermissionHelper;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.TextViewWithImages;

public class TutorialActivity extends BaseActivity {

    private static final String TAG = TutorialActivity.class.getSimpleName();

    /**
     * Launches the tutorial from any context; the splash screen calls this and then finishes
     * itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TutorialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = (TextView) findViewById(R.id.tutorial_tv);
        TextView subTitle = (TextView) findViewById(R.id.tutorial_subtitle_tv);
        TextViewWithImages nextBtn = (TextViewWithImages) findViewById(R.id.next_btn);

        title.setText(getStringProvider().getText("welc_screen_2_title"));
        subTitle.setText(getStringProvider().getText("welc_screen_2_text"));
        nextBtn.setText(getStringProvider().getText("welc_screen_next"));
        nextBtn.setOnClickListener(v -> onNextClicked(v));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 22 is handled, and the grant result is not inspected, so a denial also
        // proceeds to the main screen.
        if (requestCode == 22) {
            TutorialActivity.this.closeTutorial();
        }
    }

    private boolean checkLocationPermission() {
        Log.d(TAG, "***checkLocationPermission: ");
        if (!PermissionHelper.hasLocationPermission(this)) {
            Log.d(TAG, "***checkLocationPermission: false");
            PermissionHelper.requestLocationPermissions(this);
            // false means a permission request is now in flight, and closing waits for its result.
            return false;
        }
        return true;
    }

    private boolean ensureGpsEnabled() {
        Log.d(TAG, "***isGpsEnabledAndAllowed: ");
        boolean gpsEnabled = true;
        if (!LocationUtils.isLocationEnabled(this)) {
            // The tutorial stays open while the alert shows; only the cancel path closes it here.
            DialogUtils.showGpsAlert(this, this::onGpsDialogCanceled);
            gpsEnabled = false;
        } else {
            gpsEnabled = checkLocationPermission();
        }

        return gpsEnabled;
    }

    private void onGpsDialogCanceled(DialogInterface dialogInterface, int i) {
        Log.d(TAG, "***isGpsEnabledAndAllowed: canceled");
        closeTutorial();
    }

    private void onNextClicked(View view) {
        onNextStep();
    }

    private void onNextStep() {
        if (ensureGpsEnabled()) {
            closeTutorial();
        }
    }

    public void closeTutorial() {
        Log.d(TAG, "***closeTutorial");
        MainActivityNew.startActivity(this);
        finish();
    }
}
