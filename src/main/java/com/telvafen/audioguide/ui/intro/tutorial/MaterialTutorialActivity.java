/*
 * Runs a three-page intro pager and is the TutorialView that TutorialController drives: the
 * controller builds the page fragments and calls back into setPages, showNextButton or
 * showDoneButton, setPageColor and openMainScreen. Leaving the second page, and finishing through
 * Skip or Done, both pass through a location check (location services first, then the runtime
 * permission). Results from the GPS dialog, the settings screen and the permission request all
 * lead to continueAfterPermission or onPermissionDenied. permissionSkipped stops the check from
 * being asked again, and finishRequested records whether the check came from Skip/Done, so the
 * flow finishes instead of moving a page forward.
 */
package com.telvafen.audioguide.ui.intro.tutorial;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.support.DialogUtils;
import app.support.LocationUtils;
import app.support.PermissionHelper;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.intro.view.CirclePageIndicator;
import com.telvafen.audioguide.ui.view.TextViewWithImages;

import adapter.TutorialPagerAdapter;
import contract.TutorialView;
import page.TutorialPage;
import page.TutorialPageFragment;

import java.util.ArrayList;
import java.util.List;

public class MaterialTutorialActivity extends androidx.appcompat.app.AppCompatActivity implements TutorialView {

    private final String tag = getClass().getSimpleName();

    private ViewPager viewPager;
    private TextView skipButton;
    private TextViewWithImages nextButton;
    private View rootView;
    private StringProvider stringProvider;
    private TutorialController tutorialController;
    /**
     * Set on the first refusal of location services or permission; after that neither showNextPage
     * nor onDoneClicked runs the location check.
     */
    private boolean permissionSkipped;
    /**
     * Set by Skip/Done so that a permission or settings result arriving later finishes the
     * tutorial rather than advancing a page.
     */
    private boolean finishRequested;

    /**
     * A refusal does not block the tutorial: it marks the check as skipped and resumes whichever
     * action was interrupted.
     */
    private void onPermissionDenied() {
        permissionSkipped = true;
        continueAfterPermission();
    }

    /**
     * Returns true only if the permission is already held, and then starts location updates right
     * away; otherwise it fires the system request and returns false, and the answer arrives later
     * in onRequestPermissionsResult.
     */
    private boolean ensureLocationPermission() {
        if (!PermissionHelper.hasLocationPermission(MaterialTutorialActivity.this)) {
            PermissionHelper.requestLocationPermissions(MaterialTutorialActivity.this);
            return false;
        }
        startLocationListening();
        return true;
    }


    /**
     * Shared by the Skip button and by the last page's Done button.
     */
    private final View.OnClickListener doneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDoneClicked();
        }
    };

    /**
     * If the check cannot finish now because a dialog or permission request is showing, the flag
     * lets the later callback call this method again.
     */
    private void onDoneClicked() {
        finishRequested = true;

        // Short-circuit order matters: once permissionSkipped is true, checkLocationPermission is
        // not called, so no prompt appears again.
        if (permissionSkipped || checkLocationPermission()) {
            tutorialController.finish();
        }
    }

    private void onPageTransform(View view, float position) {
        tutorialController.transformPage(view, position);
    }

    private final View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tutorialController.goToNextPage();
        }
    };

    /**
     * Each page pairs a title, text, background color resource (used by the controller for
     * blending) and an illustration; the list order also decides which page sits at index 1, where
     * showNextPage runs the location check.
     */
    private ArrayList<TutorialPage> buildPages() {
        ArrayList<TutorialPage> pages = new ArrayList<TutorialPage>();

        pages.add(new TutorialPage(
                stringProvider.getText("welc_screen_3_title"),
                stringProvider.getText("welc_screen_3_text"),
                R.color.intro_blue_new,
                R.drawable.illustration_wsc1));

        pages.add(new TutorialPage(
                stringProvider.getText("welc_screen_2_title"),
                stringProvider.getText("welc_screen_2_text"),
                R.color.intro_grey_new,
                R.drawable.illustration_wsc2));

        pages.add(new TutorialPage(
                stringProvider.getText("welc_screen_1_title"),
                stringProvider.getText("welc_screen_1_text"),
                R.color.intro_orange_new,
                R.drawable.illustration_wsc3));

        return pages;
    }

    /**
     * Returns true only when location services are on and the permission is held; false means a
     * dialog or request is now showing and the flow continues from its callback.
     */
    private boolean checkLocationPermission() {
        if (!LocationUtils.isLocationEnabled(this)) {
            // The listener passed to the GPS alert counts its button as a refusal through
            // onPermissionDenied.
            DialogUtils.showGpsAlert(this, (dialog, which) -> onPermissionDialogConfirmed(dialog, which));
            return false;
        }

        return ensureLocationPermission();
    }
    private void onPermissionDialogConfirmed(DialogInterface dialog, int which) {
        onPermissionDenied();
    }

    private void applyWindowFlags() {
        if (isFinishing()) {
            return;
        }

        // Translucent status flags let content, and so the root view's page color, draw behind the
        // status bar on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Common resume point after any permission or settings outcome.
     */
    private void continueAfterPermission() {
        if (finishRequested) {
            onDoneClicked();
        } else {
            showNextPage();
        }
    }

    /**
     * The fix itself is ignored; each location update only asks the app repository for its main
     * data list, and an unavailable location does nothing.
     */
    private void startLocationListening() {
        LocationUtils.requestLocation(this, new LocationUtils.LocationCallback() {
            @Override
            public void onLocationUnavailable() {
            }

            @Override
            public void onLocationChanged(Location location) {
                QwixiApp.getInstance().getRepository().getMainDataList();
            }
        });
    }

    /**
     * Called back from TutorialController.setPageData, so viewPager must already be looked up.
     */
    @Override
    public void setPages(List<TutorialPageFragment> pages) {

        viewPager.setAdapter(new TutorialPagerAdapter(
                getSupportFragmentManager(),
                pages));

        CirclePageIndicator pageIndicator = (CirclePageIndicator) findViewById(R.id.activity_help_view_page_indicator);
        pageIndicator.setViewPager(viewPager);
        // Each page selection asks the controller to pick the Next or Done button for the current
        // item.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(tag, "***onPageSelected: " + position);
                tutorialController.updateButtons(viewPager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Every visible page and its offset go to the controller, which blends the root background
        // between page colors.
        viewPager.setPageTransformer(true,
                (page, position) ->
                        onPageTransform(page, position));
    }

    @Override
    public void showDoneButton() {
        // INVISIBLE rather than GONE keeps the Skip button's layout space, so the other views do
        // not shift on the last page.
        skipButton.setVisibility(View.INVISIBLE);
        nextButton.setText(stringProvider.getText("welc_screen_done"));
        nextButton.setOnClickListener(doneClickListener);
    }

    @Override
    public void openMainScreen() {
        MainActivityNew.startActivity(this);
        finish();
    }

    /**
     * Example: on page 1 without permission, the check shows a request and returns false, so the
     * pager stays put; on grant, onRequestPermissionsResult reaches continueAfterPermission, which
     * calls this method again, and now the check passes and page 2 is shown.
     */
    @Override
    public void showNextPage() {
        int currentPage = viewPager.getCurrentItem();
        if (currentPage == 1 && !permissionSkipped && !checkLocationPermission()) {
            return;
        }
        if (currentPage < tutorialController.getPageCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void showNextButton() {
        // Undoes showDoneButton when the user swipes back from the last page.
        skipButton.setVisibility(View.VISIBLE);
        nextButton.setText(stringProvider.getText("welc_screen_next"));
        nextButton.setOnClickListener(nextClickListener);
    }

    @Override
    public void setPageColor(int color) {
        rootView.setBackgroundColor(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from request 1001, location services are checked again; resultCode is
        // not used.
        if (requestCode == 1001) {
            if (LocationUtils.isLocationEnabled(MaterialTutorialActivity.this)) {
                continueAfterPermission();
            } else {
                onPermissionDenied();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tutorial);
        rootView = findViewById(R.id.activity_help_root);
        viewPager = (ViewPager) findViewById(R.id.activity_help_view_pager);
        skipButton = (TextView) findViewById(R.id.activity_help_skip_textview);
        nextButton = (TextViewWithImages) findViewById(R.id.activity_next_button);
        // Must be set before buildPages, which reads all page texts from it.
        stringProvider = ((QwixiApp) getApplication()).getStringProvider();
        tutorialController = new TutorialController(this, this);
        tutorialController.setPageData(buildPages());

        applyWindowFlags();

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        // Skip goes through the same location check as Done.
        skipButton.setOnClickListener(doneClickListener);
        nextButton.setOnClickListener(nextClickListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22) {
            // Only the first grant result is checked; an empty array counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                continueAfterPermission();
            } else {
                onPermissionDenied();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        skipButton.setText(stringProvider.getText("welc_screen_skip"));
    }
}
