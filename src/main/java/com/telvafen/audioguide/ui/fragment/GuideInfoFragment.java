/*
 * Shows one guide's profile: about text, living place, languages, a certification badge, videos
 * and contact rows, plus a button that plays the guide's audio description. The guide comes either
 * from local storage by an id argument in onActivityCreated or from a GetGuideSuccessEvent, and
 * both paths end in fillData, which sets the text and visibility of the content views. Contact
 * rows hide when their value is empty or their show flag is not 1. Tapping a social row tries the
 * matching app when its package is installed and otherwise sends a plain view intent, while
 * clickWhatsapp and clickTelegram show a toast instead. A single MediaPlayer field is created
 * lazily, prepared and started on tap, and released on completion or in onStop.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.GetGuideSuccessEvent;
import com.telvafen.audioguide.model.new_version_model.Contact;
import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.ui.activity.BaseActivity;

import java.io.IOException;

import adapter.UrlPhotoAdapter;
import app.support.AppLogger;

public class GuideInfoFragment extends BaseEventFragment
{
    /**
     * Used as the log tag and as the page name passed to AppLogger.logStartPage.
     */
    public static final String TAG = GuideInfoFragment.class.getSimpleName();

    @BindView(R.id.tvAboutGuide)
    TextView tvAboutGuide;

    @BindView(R.id.tvLivingPlace)
    TextView tvLivingPlace;

    @BindView(R.id.tvLanguages)
    TextView tvLanguages;

    @BindView(R.id.tvCertifiedGuide)
    TextView tvCertifiedGuide;

    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;

    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSkype)
    TextView tvSkype;
    @BindView(R.id.tvVk)
    TextView tvVk;
    @BindView(R.id.tvFb)
    TextView tvFb;
    @BindView(R.id.tvInstagram)
    TextView tvInstagram;
    @BindView(R.id.tvWebsite)
    TextView tvWebsite;

    @BindView(R.id.ivWhatsapp)
    ImageView ivWhatsapp;
    @BindView(R.id.ivViber)
    ImageView ivViber;
    @BindView(R.id.ivTelegram)
    ImageView ivTelegram;

    @BindView(R.id.gridLayout)
    GridLayout gridLayout;

    @BindView(R.id.ivEmail)
    ImageView ivEmail;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    @BindView(R.id.llMessengers)
    LinearLayout llMessengers;
    @BindView(R.id.ivSkype)
    ImageView ivSkype;
    @BindView(R.id.ivVk)
    ImageView ivVk;
    @BindView(R.id.ivFb)
    ImageView ivFb;
    @BindView(R.id.ivInstagram)
    ImageView ivInstagram;
    @BindView(R.id.ivWebsite)
    ImageView ivWebsite;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.txt_guide_prof_info_about_me)
    TextView txtGuideInfoAboutMe;

    @BindView(R.id.txt_guide_prof_info_ilive)
    TextView txtGuideInfo;

    @BindView(R.id.txt_guide_prof_info_lang)
    TextView txtGuideInfoLang;

    @BindView(R.id.txt_guide_contacs)
    TextView txtGuideContacs;

    @BindView(R.id.btnListenAboutGuide)
    Button btnListenAboutGuide;

    /**
     * Any contact row that is shown sets this to true. It is read once, at the end of fillData, to
     * decide whether the contacts header stays. fillData sets it back to false before the contact rows.
     */
    private boolean hasContacts = false;


    /**
     * Maps getPackageInfo's NameNotFoundException to false, so a true result only means the
     * package exists. Whether it is enabled is checked separately in clickFb. This needs an
     * attached fragment, since getContext() supplies the package manager.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getContext().getPackageManager();
        boolean installed;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    /**
     * Can run more than once: each branch sets visibility in both directions and hasContacts is
     * reset, so a later guide replaces the earlier one's state. It runs from onActivityCreated or
     * onGetGuideSuccess, both after onViewCreated has bound the views.
     */
    private void fillData() {
        Log.d("log1", "fillData: ");
        if (guide == null) {
            return;
        }

        // An empty audio value or the literal "0" means no recording. The button becomes
        // INVISIBLE, which keeps its space in the layout, rather than GONE.
        if (TextUtils.isEmpty(guide.getAudio()) || guide.getAudio().equals("0")) {
            btnListenAboutGuide.setVisibility(View.INVISIBLE);
        }
        else {
            btnListenAboutGuide.setVisibility(View.VISIBLE);
            // Creating a player only when none exists keeps repeated fillData calls from replacing
            // an unreleased instance.
            if (mediaPlayer == null) {
                prepareAudio();
            }
        }

        if (!TextUtils.isEmpty(guide.getAbout())) {
            tvAboutGuide.setText(guide.getAbout());
            tvAboutGuide.setVisibility(View.VISIBLE);
        } else {
            tvAboutGuide.setVisibility(View.GONE);
        }

        tvLanguages.setText(guide.getPrettyLanguages(getStringProvider()));
        tvCertifiedGuide.setText(getStringProvider().getText("certified_guide"));
        // getCertified must be a decimal integer string, because parseInt throws
        // NumberFormatException on null or other text. "0" hides the badge; any other number, such
        // as "1" or "2", shows it.
        tvCertifiedGuide.setVisibility(Integer.parseInt(guide.getCertified()) == 0 ? View.GONE : View.VISIBLE);

        // Only the first entry's value is checked. A list whose first item has an empty value
        // hides the whole video list, even when later items are filled.
        if (guide.getVideo().size() > 0 && !TextUtils.isEmpty(guide.getVideo().get(0).getValue())) {
            rvVideos.setAdapter(new UrlPhotoAdapter(getContext(), guide.getVideo()));
            rvVideos.setVisibility(View.VISIBLE);
        } else {
            rvVideos.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(guide.getLocation())) {
            tvLivingPlace.setText(guide.getLocation());
            txtGuideInfo.setVisibility(View.VISIBLE);
            tvLivingPlace.setVisibility(View.VISIBLE);
        } else {
            txtGuideInfo.setVisibility(View.GONE);
            tvLivingPlace.setVisibility(View.GONE);
        }

        hasContacts = false;
        // The contact must be non-null. Its show flags and messenger flags are numeric strings
        // read through isFlagEnabled.
        Contact contact = guide.getContact();

        if (isFlagEnabled(contact.getEmailShow())) {
            ivEmail.setVisibility(View.VISIBLE);
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(contact.getEmail());
            hasContacts = true;
        } else {
            tvEmail.setVisibility(View.GONE);
            ivEmail.setVisibility(View.GONE);
        }

        // The phone flag also gates the messenger strip; inside it, each icon follows its own
        // flag. When the phone is hidden, the icons keep their old visibility but the hidden
        // container covers them.
        if (isFlagEnabled(contact.getPhoneShow())) {
            tvPhone.setVisibility(View.VISIBLE);
            ivPhone.setVisibility(View.VISIBLE);
            llMessengers.setVisibility(View.VISIBLE);
            tvPhone.setText(contact.getPhone());
            ivTelegram.setVisibility(isFlagEnabled(contact.getTelegram()) ? View.VISIBLE : View.GONE);
            ivViber.setVisibility(isFlagEnabled(contact.getViber()) ? View.VISIBLE : View.GONE);
            ivWhatsapp.setVisibility(isFlagEnabled(contact.getWhatsapp()) ? View.VISIBLE : View.GONE);
            hasContacts = true;
        } else {
            tvPhone.setVisibility(View.GONE);
            ivPhone.setVisibility(View.GONE);
            llMessengers.setVisibility(View.GONE);
        }

        // The click handlers read their link or id back from these TextViews, so the text set here
        // is what clickFb, clickVk, clickInstagram, clickSkype and clickWeb act on.
        tvFb.setText(contact.getFacebook());
        tvVk.setText(contact.getVkontakte());
        tvInstagram.setText(contact.getInstagram());
        tvSkype.setText(contact.getSkype());
        tvWebsite.setText(contact.getWeb());

        // Each call shows or hides a row by emptiness and may set hasContacts, so these calls must
        // run before the header check below.
        bindContactRow(tvFb, ivFb, contact.getFacebook());
        bindContactRow(tvVk, ivVk, contact.getVkontakte());
        bindContactRow(tvInstagram, ivInstagram, contact.getInstagram());
        bindContactRow(tvSkype, ivSkype, contact.getSkype());
        bindContactRow(tvWebsite, ivWebsite, contact.getWeb());

        // Example: the email and phone flags are "0" and only the web value is non-empty.
        // bindContactRow for the website sets hasContacts, so the header stays visible. If all
        // five values are empty as well, it becomes GONE.
        txtGuideContacs.setVisibility(hasContacts ? View.VISIBLE : View.GONE);
    }

    /**
     * Null until onActivityCreated loads it from local storage or onGetGuideSuccess replaces it.
     * fillData, prepareAudio and clickListen each return early while it is null.
     */
    private NewGuideItem guide;
    /**
     * Null means no player. A non-null player has its data source and completion listener set but
     * is prepared only in clickListen. onStop, the completion listener and a failed setDataSource
     * or prepare clear it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * The audio value goes straight to setDataSource as a path or URL. A failed setDataSource is
     * logged, and the player is then released and cleared.
     */
    private void prepareAudio() {
        // Repeats fillData's audio check, so onStart and clickListen can call this directly
        // without checking first.
        if (guide == null || TextUtils.isEmpty(guide.getAudio()) || guide.getAudio().equals("0")) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(guide.getAudio());
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        // The listener releases and clears the field after playback, so each playback starts from
        // a new player.
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    /**
     * Sets an empty argument bundle, so onActivityCreated finds no guide id and the guide arrives
     * only through onGetGuideSuccess.
     */
    public static GuideInfoFragment newInstance() {
        final GuideInfoFragment fragment = new GuideInfoFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Shows the contact row only when the value is present
    private void bindContactRow(TextView tv, ImageView image, String field) {
        // A null or empty field hides both the icon and the text. This never sets hasContacts back
        // to false, so one shown row is enough for the header.
        int visibility = TextUtils.isEmpty(field) ? View.GONE : View.VISIBLE;
        image.setVisibility(visibility);
        tv.setVisibility(visibility);
        if (!TextUtils.isEmpty(field)) {
            hasContacts = true;
        }
    }

    private boolean isFlagEnabled(String flag) {
        // "1" gives true, while "0" or "2" gives false. Null or non-numeric text such as "yes",
        // and numbers outside -128..127, make parseByte throw NumberFormatException.
        return Byte.parseByte(flag) == 1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recreates the player that onStop released, so returning to the screen can play again.
        // prepareAudio returns without a player while the guide is unset.
        if (mediaPlayer == null) {
            prepareAudio();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_info;
    }

    @Override
    public void onStop() {
        // Releasing also ends any playback in progress. The field is cleared so onStart and
        // clickListen know to rebuild the player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Null arguments give "", and a bundle without the key gives null. Either value skips the
        // storage lookup below.
        String guideId = getArguments() != null ? getArguments().getString("net.qwixi.tour.guide_id") : "";

        if (!TextUtils.isEmpty(guideId)) {
            guide = QwixiApp.getInstance().getLocalStorage().getNewGuideItem(guideId);
        }
        // getActivity() must return a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.enableHomeUp();

        // The storage lookup may return null; the guide may then still arrive later through
        // onGetGuideSuccess.
        if (guide != null) {
            fillData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        // The video list scrolls vertically and does not reverse its layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvVideos.setLayoutManager(layoutManager);

        // Header and button labels are looked up by key through the string provider, not from
        // Android resources. onViewCreated runs before onActivityCreated, so the views are ready
        // when fillData runs there.
        txtGuideInfoAboutMe.setText(getStringProvider().getText("guide_prof_info_about"));
        txtGuideInfo.setText(getStringProvider().getText("guide_prof_info_ilive"));
        txtGuideInfoLang.setText(getStringProvider().getText("guide_prof_info_lang"));
        txtGuideContacs.setText(getStringProvider().getText("guide_prof_info_contacts"));
        btnListenAboutGuide.setText(getStringProvider().getText("guide_prof_info_about_listen"));
        Log.d("log1", "onViewCreated: ");
    }

    @OnClick(R.id.tvFb)
    public void clickFb(View view) {
        if (isPackageInstalled("com.facebook.katana")) {
            String facebookUrl = ((TextView) view).getText().toString();
            Uri webpage = Uri.parse(facebookUrl);
            Uri parseUri = webpage;
            try {
                if (getContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
                    parseUri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                }
                startActivity(new Intent(Intent.ACTION_VIEW, parseUri).setPackage("com.facebook.katana"));
                return;
            } catch (PackageManager.NameNotFoundException | ActivityNotFoundException ignored) {
            }
        }
        clickWeb(view);
    }

    @OnClick(R.id.tvVk)
    public void clickVk(View view) {
        // Same pattern as clickFb, but without rewriting the URL: the plain URL goes to the
        // package, and clickWeb is the fallback.
        if (isPackageInstalled("com.vkontakte.android")) {
            String vkUrl = ((TextView) view).getText().toString();
            try {
                Uri parseUri = Uri.parse(vkUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, parseUri).setPackage("com.vkontakte.android"));
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        clickWeb(view);
    }

    @OnClick(R.id.ivWhatsapp)
    public void clickWhatsapp(View view) {
        if (isPackageInstalled("com.whatsapp")) {
            // The address is the phone row's text, so "+123" becomes "smsto:+123". A missing
            // package shows a toast instead of a fallback.
            Uri urls = Uri.parse("smsto:" + tvPhone.getText());
            Intent intent = new Intent(Intent.ACTION_SENDTO, urls);
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getStringProvider().getText("whatsapp_not_installed"), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ivViber)
    public void clickViber(View view) {
    }

    @OnClick(R.id.tvInstagram)
    public void clickInstagram(View view) {
        // Same pattern as clickVk: the URL is sent to the package when installed, otherwise to
        // clickWeb.
        if (isPackageInstalled("com.instagram.android")) {
            String instaUrl = ((TextView) view).getText().toString();
            try {
                Uri parseUri = Uri.parse(instaUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, parseUri)
                        .setPackage("com.instagram.android"));
                return;
            } catch (ActivityNotFoundException ignored) {
            }
        }
        clickWeb(view);
    }

    @OnClick(R.id.ivTelegram)
    public void clickTelegram(View v) {
        if (isPackageInstalled("org.telegram.messenger")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://telegram.me/" + tvPhone.getText()));
            intent.setPackage("org.telegram.messenger");
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getStringProvider().getText("telegram_not_installed"), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tvSkype)
    public void clickSkype(View v) {
        // Any of the three package names counts as installed. The intent sets no package, so the
        // system resolves the skype: scheme itself.
        boolean isSkypeInstalled =
                isPackageInstalled("com.skype.raider") ||
                isPackageInstalled("com.skype.polaris") ||
                isPackageInstalled("com.skype.insiders");
        if (isSkypeInstalled) {
            String skypeId = tvSkype.getText().toString();
            // The id comes from tvSkype, and "?chat" is appended, so "abc" becomes
            // "skype:abc?chat".
            Intent sky = new Intent(Intent.ACTION_VIEW, Uri.parse("skype:" + skypeId + "?chat"));
            startActivity(sky);
        } else {
            Toast.makeText(getContext(), getStringProvider().getText("skype_no_installed"), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tvWebsite)
    public void clickWeb(View view) {
        // The URL is the clicked view's text, so the view must be a TextView. This method is also
        // the fallback for clickFb, clickVk and clickInstagram. A missing handler is only logged.
        String webUrl = ((TextView) view).getText().toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webUrl));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "clickWeb: ", e);
        }
    }

    @OnClick(R.id.tvEmail)
    public void clickSendEmail(View view) {
        // Uri.fromParts encodes the address as a mailto scheme-specific part, so characters such
        // as spaces do not break the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", tvEmail.getText().toString(), null));
        intent.putExtra(Intent.EXTRA_EMAIL, tvEmail.getText());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "clickSendEmail: ", e);
        }
    }

    @OnClick(R.id.tvPhone)
    public void clickCall(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + tvPhone.getText()));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "clickCall: ", e);
        }
    }

    @OnClick(R.id.btnListenAboutGuide)
    public void clickListen(View view) {
        if (guide == null) {
            return;
        }

        if (mediaPlayer == null) {
            prepareAudio();
        }

        // Returns when the player could not be built, and also while audio is already playing, so
        // repeated taps do not restart it.
        if (mediaPlayer == null || mediaPlayer.isPlaying()) {
            return;
        }

        try {
            // prepare() is synchronous and blocks the main thread until the source, possibly a
            // remote URL, is ready. On failure the player is released and the next tap rebuilds
            // it.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.start();
    }
    /**
     * Stops the player if it is still playing, then releases and clears the field, so the next
     * clickListen builds a fresh player through prepareAudio.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mp != null && mp.isPlaying()) {
                mp.stop();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    };

    @Override
    protected void onGetGuideSuccess(GetGuideSuccessEvent event) {
        super.onGetGuideSuccess(event);
        // Replaces any guide loaded from storage. An existing player built for the earlier guide
        // is kept, because fillData only creates one when the field is null.
        guide = event.getResponse().getGuide();
        fillData();
    }

}
