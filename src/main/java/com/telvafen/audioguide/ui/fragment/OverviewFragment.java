/*
 * Shows a vertical list of tours and chooses its rows from local storage, based on filter and
 * banner state kept in the shared TourPreferences singleton and the session manager. On resume it
 * loads what is already stored, asks the repository for fresh main data, and reloads when the base
 * class delivers the success event. A "what's new" banner is put into the adapter only when no
 * filters are applied and the session's new banner id differs from the last one. Banner clicks
 * write filter, tag or search state into TourPreferences and then switch the host's bottom tab.
 * Scrolling drives the host's toolbar and floating button. Opening the map first requires network,
 * location services and location permission.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.fragment.BaseTourFragment;
import app.support.DialogUtils;
import app.support.LocationUtils;
import app.support.PermissionHelper;
import app.support.TourPreferences;
import app.support.TourHelper;
import app.support.NetworkUtils;
import app.support.AppLogger;

import dialog.FilterDialog;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.BannerWhatsNewSuccessEvent;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.MainDataSuccessEvent;
import com.telvafen.audioguide.model.BannerClickListener;
import com.telvafen.audioguide.model.BannerWhatsNew;
import com.telvafen.audioguide.model.Parameters;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.ArrayList;
import java.util.List;

import adapter.TourListAdapter3;

/**
 * Every host callback casts getActivity() to MainActivityNew, so this fragment must be attached to
 * that activity. It also passes itself to the adapter as the BannerClickListener.
 */
public class OverviewFragment extends BaseTourFragment implements BannerClickListener {

    public static final String TAG = OverviewFragment.class.getSimpleName();
    private ProgressBar progressBar;
    private TextView noDataView;
    private TourListAdapter3 tourAdapter;
    private RecyclerView recyclerView;
    /**
     * Filled lazily by getBanner(). Once it is non-null it is never reloaded for this fragment
     * instance, even if the session's new banner id changes later.
     */
    private BannerWhatsNew bannerWhatsNew;
    /**
     * Despite its name, this tracks the last scroll direction: false after a downward scroll and
     * true after an upward one. The listener therefore acts only once per change of direction.
     */
    private boolean bannerShown = true;


    /**
     * The base class inflates this layout, since onCreateView only delegates to super. The layout
     * must contain the recyclerView, progressOverview and tvNoData views that are looked up below.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recyclerview;
    }


    public static OverviewFragment newInstance() {
        return new OverviewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressOverview);
        noDataView = view.findViewById(R.id.tvNoData);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        llm.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(llm);
        // The same listener object is removed in onDestroyView, so a destroyed view does not keep
        // calling into this fragment.
        recyclerView.addOnScrollListener(scrollListener);
        setHasOptionsMenu(true);
        // Runs last because setupAdapter calls setAdapter on recyclerView, which must already be
        // assigned.
        setupAdapter();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            // canScrollVertically(-1) is false when the list is at its very top, so the toolbar is
            // reset on any scroll event that ends there, whichever way it moved.
            if (!recyclerView.canScrollVertically(-1)) {
                ((MainActivityNew) getActivity()).transformToolbar(202, null, null);
            }
            // A positive dy means the user scrolled down. Only the first such event after an
            // upward scroll animates the FAB and changes the toolbar.
            if (dy > 0) {
                if (bannerShown) {
                    bannerShown = false;
                    ((MainActivityNew) getActivity()).animateFab(true);
                    ((MainActivityNew) getActivity()).transformToolbar(606, getStringProvider().getText("bbar_overview"), "Париж, Франция");
                }
            } else if (dy < 0) {
                // An upward scroll re-arms the flag and reverses the FAB animation, but it leaves
                // the toolbar alone.
                if (!bannerShown) {
                    bannerShown = true;
                    ((MainActivityNew) getActivity()).animateFab(false);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDestroyView();
        Log.d(TAG, "***onDestroyView: ");
        // The adapter is dropped together with the view, and onViewCreated builds a new, empty one
        // next time.
        tourAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "***onDestroy: ");
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume:");

        ((MainActivityNew) getActivity()).setFabVisible(true);

        // Shows stored data at once. fetchMainData may then send a request whose success event
        // triggers a second load in onMainDataSuccess.
        loadTourListFromDb();
        fetchMainData();

        showFiltersDialog();
    }


    /**
     * Creates connection with Recycler View
     */
    private void setupAdapter() {
        // Starts empty, and loadTourListFromDb fills it through setTours.
        tourAdapter = new TourListAdapter3(getContext(), new ArrayList<>());
        tourAdapter.setFilterCallback(new OverviewListener() {
            @Override
            public void onOpenFilters() {
                ((MainActivityNew) getActivity()).triggerFabClick();
            }

            @Override
            public void onReloadRequested() {
                // Clears the list and resets the stored selections before reloading, so the reload
                // reads the reset preference state.
                tourAdapter.clearTours();
                progressBar.setVisibility(View.VISIBLE);
                TourPreferences.getInstance().resetSelections();
                loadTourListFromDb();
                progressBar.setVisibility(View.GONE);
            }
        });

        recyclerView.setAdapter(tourAdapter);
    }

    /**
     * Called only from the unfiltered branch of loadTourListFromDb, and does nothing while session
     * filters are applied. For example, with last id "5" and new id "5" the banner is hidden, and
     * the same happens for an empty or "0" new id. With new id "6", the cached banner (if any) is
     * shown at once, and a fresh banner request is sent when the network is usable; that request
     * is answered in onBannerWhatsNewSuccess.
     */
    private void checkBannerStatus() {
        if (sessionManager.isFiltersApplied()) return;

        String lastBannerId = sessionManager.getLastBannerId();
        String newBannerId = sessionManager.getNewBannerId();
        if (TextUtils.isEmpty(newBannerId) || newBannerId.equals("0") || newBannerId.equals(lastBannerId)) {
            tourAdapter.hideBannerAndReset();
        } else {
            AppLogger.logAction("checkBannerStatus");
            BannerWhatsNew banner = getBanner();
            if (banner != null) {
                tourAdapter.showBanner(banner, this);
            }
            if (NetworkUtils.isNetworkUsable(getContext())) {
                AppLogger.logAction("getBannerWhatsNew");
                QwixiApp.getInstance().getRepository().getBannerWhatsNew();
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first makes the menu hold only this fragment's items, even when
        // onCreateOptionsMenu runs more than once.
        menu.clear();
        inflater.inflate(R.menu.menu_overview, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_view_on_map:
                showMapView();
                break;

            case R.id.menu_bookmark:
                AppLogger.logAction("menu_bookmark");
                ((MainActivityNew) getActivity()).showFragment(BookmarksFragment.newInstance());
                break;
        }

        // Handled items still fall through to super, so the base implementation decides the return
        // value.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns true only when location services are on and permission is held. Otherwise it starts
     * the matching prompt and returns false; the result handlers below call showMapView again.
     */
    private boolean checkPermissions() {

        // Check if GPS enabled
        if (!LocationUtils.isLocationEnabled(getContext())) {
            DialogUtils.showGpsAlert(getActivity(), null);
            return false;
        }

        // Check permission
        if (!PermissionHelper.hasLocationPermission(requireContext())) {
            PermissionHelper.requestFragmentLocationPermissions(this);
            return false;
        }

        return true;
    }

    private void showMapView() {
        AppLogger.logAction("menu_view_on_map");
        // A negative network type is treated as "no connection", so a toast is shown instead of
        // the map.
        if (NetworkUtils.getNetworkType(getContext()) < 0) {
            Toast.makeText(getActivity(), QwixiApp.getInstance().getStringProvider().getText("connection_error"), Toast.LENGTH_SHORT).show();
        } else {
            if (!checkPermissions()) return;
            TourPreferences.getInstance().setLastSnapPosition(0);
            ((MainActivityNew) getActivity()).showFragment(OverviewMapFragment.newInstance());
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "**onRequestPermissionsResult: ");
        // Retries the map only for request code 22, and only if the first result is granted. An
        // empty result array, as Android gives for an interrupted request, is ignored.
        if (requestCode == 22) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showMapView();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "**onActivityResult: " + requestCode + "  " + resultCode);
        // For request code 1001, the map is retried only when location services are now enabled.
        // resultCode is not checked.
        if (requestCode == 1001) {
            if (LocationUtils.isLocationEnabled(getContext())) {
                showMapView();
            }
        }
    }


    @Override
    protected void onMainDataSuccess(MainDataSuccessEvent event) {
        super.onMainDataSuccess(event);
        Log.d(TAG, "**handleMainDataSuccessEvent: ");
        progressBar.setVisibility(View.GONE);
        loadTourListFromDb();
    }

    @Override
    protected void onFailure(FailureEvent event) {
        super.onFailure(event);
        // On failure only the spinner is hidden, and the list keeps whatever was loaded last.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onBannerWhatsNewSuccess(BannerWhatsNewSuccessEvent event) {
        super.onBannerWhatsNewSuccess(event);
        // No banner is shown while session filters are applied or a banner tag filter is active.
        // These match the loadTourListFromDb branches that skip checkBannerStatus.
        if (sessionManager.isFiltersApplied() || TourPreferences.getInstance().hasBannerOnlyFilterTag()) {
            //NOP
        } else if (getBanner() != null) {
            tourAdapter.showBanner(getBanner(), this);
        }
    }


    /**
     * Looks up the banner by the session's current new banner id. It can return null when storage
     * has none; the field then stays null, so the next call tries again.
     */
    private BannerWhatsNew getBanner() {
        if (bannerWhatsNew == null) {
            bannerWhatsNew = QwixiApp.getInstance().getLocalStorage().getBanner(sessionManager.getNewBannerId());
        }
        return bannerWhatsNew;
    }


    @Override
    public void onVersusBannerClick(String s) {
        ((MainActivityNew) getActivity()).showFragment(TourInfoFragment.newInstance(s, null));
    }

    /**
     * Builds filter or search state from the banner's parameters. Every filter value is compared
     * with the exact string "1".
     */
    @Override
    public void onWhatsNewBannerClick() {
        AppLogger.logAction("onWhatsNewBannerClick");

        BannerWhatsNew banner = getBanner();
        if (banner == null) return;

        Parameters parameters = banner.getParameters();

        // An empty search parameter means the banner carries filter flags. For example, excursions
        // "1", quest "0", free "0" and promotion "0" select excursions only, and they mark filters
        // applied because the excursion and quest values differ. With excursions and quest both
        // "1", only free or promotion set to "1" would mark filters applied. A non-empty search is
        // stored as the search text, and tab 2 is selected instead of tab 0.
        if (TextUtils.isEmpty(parameters.getSearch())) {
            // filter New Banner


            if (parameters.getFilter().getExcursions().equals("1")) {
                TourPreferences.getInstance().setSelectedFilterExcursions(true);
            } else {
                TourPreferences.getInstance().setSelectedFilterExcursions(false);
            }

            if (parameters.getFilter().getQuest().equals("1")) {
                TourPreferences.getInstance().setSelectedFilterQuest(true);
            } else {
                TourPreferences.getInstance().setSelectedFilterQuest(false);
            }

            if (parameters.getFilter().getFree().equals("1")) {
                TourPreferences.getInstance().setSelectedFilterFreeOnly(true);
                TourPreferences.getInstance().setFiltersApplied(true);
            } else {
                TourPreferences.getInstance().setSelectedFilterFreeOnly(false);
            }

            if (parameters.getFilter().getPromotion().equals("1")) {
                TourPreferences.getInstance().setSelectedFilterPromoOnly(true);
                TourPreferences.getInstance().setFiltersApplied(true);
            } else {
                TourPreferences.getInstance().setSelectedFilterPromoOnly(false);
            }

            if (!parameters.getFilter().getExcursions().equalsIgnoreCase(parameters.getFilter().getQuest())) {
                TourPreferences.getInstance().setFiltersApplied(true);
            }
            ((MainActivityNew) getActivity()).selectBottomItem(0);
        } else {
            // handle Search BannerWhatsNew
            TourPreferences.getInstance().setStringToSearch(parameters.getSearch());
            ((MainActivityNew) getActivity()).selectBottomItem(2);
        }

    }

    /**
     * Stores the banner's search value as the tag filter. The reload then takes the tag branch
     * unless TourPreferences filters are applied.
     */
    @Override
    public void onTagBannerClick() {
        Log.d(TAG, "**onTagBannerClick: ");
        BannerWhatsNew banner = getBanner();
        if (banner == null) return;
        TourPreferences.getInstance().setBannerOnlyFilterTag(banner.getParameters().getSearch());
        loadTourListFromDb();
    }

    /**
     * Chooses the source in priority order. Applied filters come first, filtering tours ordered by
     * distance. Next is an active tag filter with a banner present, which loads that banner's
     * excursion ids. Otherwise it loads the locale's tours and runs the banner check. Each branch
     * sets its own empty-state text.
     */
    private void loadTourListFromDb() {
        AppLogger.logAction("loadTourListFromDb");
        List<TourModel> list;

        if (TourPreferences.getInstance().isFiltersApplied()) {
            Log.d(TAG, "**loadTourListFromDb: isFiltersApplied");
            list = TourHelper.applyFilters(getContext(), QwixiApp.getInstance().getLocalStorage().getCompletedToursByDistance());
            noDataView.setText(getStringProvider().getText("overview_empty_fltr"));
        } else if (TourPreferences.getInstance().hasBannerOnlyFilterTag() && getBanner() != null) {
            Log.d(TAG, "**loadTourListFromDb: isTagBannerActive");
            list = QwixiApp.getInstance().getLocalStorage().getToursByIds(getBanner().getParameters().getExcursionList());
            noDataView.setText(getStringProvider().getText("overview_empty_fltr"));
        } else {
            Log.d(TAG, "**loadTourListFromDb");
            checkBannerStatus();
            list = QwixiApp.getInstance().getLocalStorage().getToursForLocale();
            noDataView.setText(getStringProvider().getText("overview_loading_title"));
        }

        // The empty view is visible only when the chosen list has no tours.
        noDataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        tourAdapter.setTours(list);

        // Every load switches to tab 2 while the deferred deeplink flag stays set.
        if (TourPreferences.getInstance().isDeferredDeeplink()) {
            Log.i(TAG, "handleMainDataSuccessEvent: isDeferredDeepLink");
            ((MainActivityNew) getActivity()).selectBottomItem(2);
        }
    }


    /**
     * Skips the request only when the adapter has more than one item and the network is unusable.
     * With zero or one item, the request is sent even offline, and an error comes back through
     * onFailure.
     */
    private void fetchMainData() {
        if (tourAdapter.getItemCount() > 1 && !NetworkUtils.isNetworkUsable(getContext())) {
            return;
        }
        QwixiApp.getInstance().getRepository().getMainDataList();
    }


    /**
     * Opens a new FilterDialog on each resume for as long as the preference flag reports ready.
     */
    private void showFiltersDialog() {
        if (TourPreferences.getInstance().isRateDialogReady()) {
            new FilterDialog(getContext(), getStringProvider()).show();
        }
    }

    /**
     * Callbacks the adapter uses to open the host's filters or to ask for a full reset and reload.
     */
    public interface OverviewListener {
        void onOpenFilters();

        void onReloadRequested();
    }
}
