/*
 * Shows a guide's profile: name, rating, photo and a tabbed pager, with a bottom navigation bar.
 * start packs the guide's id and name from a tour into a serializable extra. onCreate shows the
 * name at once and requests full guide data from the repository. onGetGuide then refreshes the
 * name, rating and photo. Picking any bottom bar item reopens the main screen on that tab and
 * closes this one.
 */
package com.telvafen.audioguide.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.support.Analytics;
import app.support.CircleTransform;
import app.support.AppLogger;
import app.bottombar.BottomBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.GetGuideSuccessEvent;
import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.view.StarView;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import adapter.GuidePagerAdapter;

public class GuideActivityNew extends BaseActivity implements BottomBar.ItemSelectListener {

    private static final String TAG = GuideActivityNew.class.getSimpleName();

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ivGuidePhoto)
    ImageView ivGuidePhoto;
    @BindView(R.id.tvGuideName)
    TextView tvGuideName;
    @BindView(R.id.starView)
    StarView starView;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.bottomNavigationView)
    ViewGroup bottomNavigationView;
    @BindView(R.id.llNavBar)
    LinearLayout llNavBar;

    BottomBar bottomBar;

    /**
     * A null tour is ignored and nothing starts; the tour's guide must be non-null, because
     * GuideExtra reads its id and name.
     */
    public static void start(Context context, TourModel model) {
        if (model == null) return;
        Intent starter = new Intent(context, GuideActivityNew.class);
        NewGuideItem guide = model.getGuide();
        starter.putExtra(GuideExtra.class.getName(), new GuideExtra(guide));
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logStartPage(TAG);

        // The pager gets its adapter before the tabs are linked to it, so the tabs can read their
        // titles from it.
        viewPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), getStringProvider(), this));
        tabs.setupWithViewPager(viewPager);

        setToolbarTitle("");
        setupBottomBar();

        // The extra is keyed by the class name; opening this screen any other way than start
        // leaves it null, and the next line throws.
        GuideExtra guideExtra = (GuideExtra) getIntent().getSerializableExtra(GuideExtra.class.getName());

        // The name comes from the extra so it shows before the network reply; onGetGuide
        // overwrites it.
        tvGuideName.setText(guideExtra.guideName);

        // The reply arrives asynchronously through onGetGuide.
        QwixiApp.getInstance().getRepository().getGuideInfo(guideExtra.guideId);
        Analytics.logContentSelection("Guide " + guideExtra.guideId);
    }

    /**
     * The order of the addItem calls fixes positions 0–4 (overview, purchases, search, help,
     * settings) that onItemSelected receives.
     */
    private void setupBottomBar() {
        bottomBar = new BottomBar(this, bottomNavigationView, this);
        bottomBar.setStyle(BottomBar.LabelMode.WITH_TEXT);
        bottomBar.addItem(getStringProvider().getText("bbar_overview"),
                R.drawable.selector_overview, false);
        bottomBar.addItem(getStringProvider().getText("bbar_purchases"),
                R.drawable.selector_purchases, false);
        bottomBar.addItem(getStringProvider().getText("search_title"),
                R.drawable.selector_search, false);
        bottomBar.addItem(getStringProvider().getText("bbar_help"),
                R.drawable.selector_help, false);
        bottomBar.addItem(getStringProvider().getText("settings_title"),
                R.drawable.selector_settings, false);
    }

    @Override
    public void onItemSelected(int position) {
        switch (position) {
            case 0:
                finishWithTab(0);
                break;
            case 1:
                finishWithTab(1);
                break;
            case 2:
                finishWithTab(2);
                break;
            case 3:
                finishWithTab(3);
                break;
            case 4:
                finishWithTab(4);
                break;
            default:
                break;
        }
    }

    private void finishWithTab(int tab) {
        MainActivityNew.startWithScreen(this, tab);
        finish();
    }

    @Override
    protected void onGetGuide(GetGuideSuccessEvent event) {
        super.onGetGuide(event);
        // A null event closes the screen instead of showing partial data.
        if (event == null) {
            finish();
            return;
        }

        tvGuideName.setText(event.getResponse().getGuide().getName());

        // The rating arrives as a string; values at or below 0.0001 count as unrated. "0" hides
        // the stars and "3.7" shows 3.7 stars. A non-numeric string throws NumberFormatException.
        float rating = Float.parseFloat(event.getResponse().getGuide().getRating());
        if (rating > 0.0001) {
            starView.setStars(rating);
            starView.setVisibility(View.VISIBLE);
        } else {
            starView.setVisibility(View.GONE);
        }

        // The photo is cropped to a circle without a fade, and a placeholder replaces it if
        // loading fails.
        Glide.with((Context) this).load(event.getResponse().getGuide().getImage())
                .error(R.drawable.deleted_avatar_placeholder)
                .transform(new CircleTransform(this))
                .dontAnimate()
                .into(ivGuidePhoto);
    }

    /**
     * Only the id and name travel in the intent, so the full guide object never has to be
     * serializable.
     */
    private static class GuideExtra implements Serializable {
        private final String guideId;
        private final String guideName;

        GuideExtra(NewGuideItem guide) {
            this.guideId = guide.getId();
            this.guideName = guide.getName();
        }
    }
}
