/*
 * Shows a hint screen that asks the user to log in, with localized texts, and reports the choice
 * to the activity that opened it. start launches it for a result with request code 1002. Either
 * button saves the optional "don't show again" choice, then finishes with RESULT_CANCELED for
 * close or RESULT_OK for login. The checkbox field is the state that onCreate and the click
 * handler share, so onCreate must look it up before any click.
 */
package com.telvafen.audioguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.support.TourPreferences;

import com.telvafen.audioguide.R;

public class LoginHintActivity extends BaseActivity {
    private CheckBox hideForNextCheckBox;

    /**
     * The caller tells close from login by handling request code 1002 in onActivityResult.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(
                new Intent(activity, LoginHintActivity.class),
                1002
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_hint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideForNextCheckBox = (CheckBox) findViewById(R.id.hide_for_nex_cb);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        Button closeBtn = (Button) findViewById(R.id.close_btn);
        Button loginBtn = (Button) findViewById(R.id.login_btn);

        // Texts come from keys in the string provider, not from the layout.
        titleTv.setText(getStringProvider().getText("loginboard_text"));
        closeBtn.setText(getStringProvider().getText("loginboard_close"));

        loginBtn.setText(getStringProvider().getText("loginboard_auth"));
        hideForNextCheckBox.setText(getStringProvider().getText("loginboard_dontshow"));

        // One listener serves both buttons and tells them apart by view id.
        ButtonClickListener listener = new ButtonClickListener();
        closeBtn.setOnClickListener(listener);
        loginBtn.setOnClickListener(listener);
    }

    /**
     * Only a checked box writes anything, and nothing here undoes an earlier dismissal.
     */
    private void saveHideHintPreference() {
        if (hideForNextCheckBox.isChecked()) {
            TourPreferences.getInstance().dismissLogInHint();
        }
    }

    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.close_btn) {
                saveHideHintPreference();
                // The result is set before finish so that the caller receives it.
                setResult(RESULT_CANCELED);
                finish();
            } else if (id == R.id.login_btn) {
                saveHideHintPreference();
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
