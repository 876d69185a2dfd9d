/*
 * Contact screen that labels its buttons from the string provider and sends each tap to a browser
 * or an email app. The binding class attaches the click listeners, which all call onClick. onClick
 * picks the action by view id and passes a string resource to openUrlFromResource or
 * sendEmailFromResource, which resolve it with getString. A URL becomes an ACTION_VIEW intent. An
 * address becomes an ACTION_SENDTO intent shown through a chooser.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.support.AppLogger;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

public class FeedbackFragment extends BaseEventFragment {
    private static final String logTag = FeedbackFragment.class.getSimpleName();

    @BindView(R.id.btnGooglePlay)
    TextView btnGooglePlay;

    @BindView(R.id.btnPersonalFeedback)
    TextView btnPersonalFeedback;

    @BindView(R.id.btnSupportForum)
    TextView btnSupportForum;

    @BindView(R.id.btnFacebook)
    TextView btnFacebook;

    @BindView(R.id.btnVK)
    TextView btnVK;

    @BindView(R.id.btnGooglePlus)
    TextView btnGooglePlus;

    @BindView(R.id.btnOurWebsite)
    TextView btnOurWebsite;

    @BindView(R.id.txt_feedback_title)
    TextView txtFeedbackTitle;

    @BindView(R.id.txt_feedback_net_title)
    TextView txtFeedbackNetTitle;

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    private void openUrlFromResource(int urlResource) {
        // The resource id is resolved to text first, so a tap needs the fragment to still be
        // attached to a context.
        openUrl(getString(urlResource));
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void sendEmailFromResource(int emailAddressResource) {
        sendEmail(getString(emailAddressResource));
    }

    private void sendEmail(String emailAddress) {
        // The address is put after the mailto scheme, so an address of help becomes mailto:help,
        // which limits the target apps to ones that handle mail.
        String mailto = "mailto:" + emailAddress;

        Intent mIntent = new Intent(Intent.ACTION_SENDTO);
        mIntent.setType("text/plain");
        // EXTRA_EMAIL expects an array of recipients, here with the single address.
        mIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        mIntent.setData(Uri.parse(mailto));

        String email = getString(R.string.email);
        // The chooser lets the user pick the mail app and uses the email string as its title.
        startActivity(Intent.createChooser(mIntent, email));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(logTag);
        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(808, getStringProvider().getText("settings_contacts"), null);

        // Every label comes from the string provider by key, not from the layout, so all visible
        // text follows the provider's strings.
        btnFacebook.setText(getStringProvider().getText("contacts_fb"));
        btnGooglePlus.setText(getStringProvider().getText("contacts_g"));
        btnGooglePlay.setText(getStringProvider().getText("contacts_gplay"));
        btnPersonalFeedback.setText(getStringProvider().getText("contacts_mail"));
        btnSupportForum.setText(getStringProvider().getText("contacts_support"));
        txtFeedbackTitle.setText(getStringProvider().getText("contacts_text1"));
        txtFeedbackNetTitle.setText(getStringProvider().getText("contacts_text2"));
        btnVK.setText(getStringProvider().getText("contacts_vk"));
        btnOurWebsite.setText(getStringProvider().getText("contacts_web"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @OnClick
    public void onClick(View view) {
        // The two email cases pass their resources to sendEmailFromResource, so those strings are
        // used as mail addresses; an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.btnGooglePlay:
                openUrlFromResource(R.string.play_store_url);
                return;
            case R.id.btnPersonalFeedback:
                sendEmailFromResource(R.string.feedback_url);
                return;
            case R.id.btnSupportForum:
                sendEmailFromResource(R.string.support_url);
                return;
            case R.id.btnFacebook:
                openUrlFromResource(R.string.fb_url);
                return;
            case R.id.btnVK:
                openUrlFromResource(R.string.vk_url);
                return;
            case R.id.btnGooglePlus:
                openUrlFromResource(R.string.google_plus_url);
                return;
            case R.id.btnOurWebsite:
                openUrlFromResource(R.string.website_url);
                return;
        }
    }

}
