/*
 * Shows the detail screen for one tour and drives buying, downloading and playing it.
 * onViewCreated reads the tour id from the arguments, loads the cached TourModel and registers the
 * download receiver. onStart asks the API for full tour info, and the overridden event handlers
 * rebind the screen through setViewsData, checkIsBought and checkIsAlreadyDownloaded. Buying goes
 * through doBuyTour, which either calls the buy API directly or first buys a coin pack through a
 * chain of BillingHelper callbacks that ends in sendReceiptData. Download progress arrives as
 * broadcasts in DownloadReceiver, and demo audio plays through a bound PlaybackService. The tour
 * field is shared state that several of these paths replace, so most methods read whichever model
 * arrived last.
 */
package com.telvafen.audioguide.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import bottombar.BottomBarCallback;
import app.bottombar.DrawableTouchListener;
import app.support.Analytics;
import app.support.AppLogger;
import app.support.DialogUtils;
import app.support.FileUtils;
import app.support.NetworkUtils;
import app.support.TourHelper;
import app.support.TourPreferences;
import app.support.TourUtils;
import app.support.UiUtils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.QwixiDownloadManager;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.eventBus.BookmarkAddedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BookmarkDeletedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BuyCoinsSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BuyTourFailureEvent;
import com.telvafen.audioguide.api.eventBus.BuyTourSuccessEvent;
import com.telvafen.audioguide.api.eventBus.GetMoneySuccessEvent;
import com.telvafen.audioguide.api.eventBus.NoConnectionEvent;
import com.telvafen.audioguide.api.eventBus.PurchasesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.TourSuccessFullWithErrorsEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.PromoAppliedFailureEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.PromoAppliedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.TourSuccessFullEvent;
import com.telvafen.audioguide.api.request.ReceiptDataRequest;
import com.telvafen.audioguide.model.ImageOrVideoWrapper;
import com.telvafen.audioguide.model.RegionNameWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.service.audio.AudioService;
import com.telvafen.audioguide.service.audio.AudioView;
import com.telvafen.audioguide.service.audio.PlaybackService;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.GuideActivityNew;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;
import com.telvafen.audioguide.ui.view.SnapRecyclerView;
import com.telvafen.audioguide.ui.view.StarView;
import com.telvafen.audioguide.util.DownloadService;

import de.hdodenhof.circleimageview.CircleImageView;

import billing.BillingHelper;
import billing.BillingResult;
import billing.Inventory;
import billing.Purchase;

import adapter.TourListAdapter3;
import audio.AudioItem;
import dialog.PromoDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapter.MediaPagerAdapter;
import adapter.TourMapAdapter;

/**
 * Implements View.OnClickListener so one onClick switch serves the buttons wired in
 * setupListeners, and BottomBarCallback for the host notification methods such as
 * notifyHostMessage.
 */
public class TourInfoFragment extends BaseEventFragment implements View.OnClickListener, BottomBarCallback {

    private static final String TAG = TourInfoFragment.class.getSimpleName();

    /**
     * ButterKnife fills these view fields from R.layout.fragment_tour_info, the layout returned by
     * getLayoutResId, before onViewCreated runs; the code below assumes every one of them is
     * present.
     */
    @BindView(R.id.tour_info_layout)
    LinearLayout tourInfoLayout;
    @BindView(R.id.btnBuyTour)
    TextView btnBuyTour;

    @BindView(R.id.rv_tour_images)
    RecyclerView rvTourImages;

    @BindView(R.id.llPageIndicators)
    LinearLayout llPageIndicators;

    @BindView(R.id.rlInfoImagesContainer)
    RelativeLayout rlInfoImagesContainer;

    @BindView(R.id.download_progress_panel)
    LinearLayout downloadProgressPanel;

    @BindView(R.id.download_progress)
    ProgressBar downloadProgress;

    @BindView(R.id.download_percent)
    TextView downloadPercentTv;

    @BindView(R.id.downloaded_size)
    TextView downloadedSizeTv;

    @BindView(R.id.expandableText)
    TextView expandableText;

    @BindView(R.id.expandCollapse)
    ImageButton expandCollapse;

    @BindView(R.id.tvCertifiedGuide)
    TextView tvCertifiedGuide;

    @BindView(R.id.tvShowReviews)
    TextView tvShowReviews;

    @BindView(R.id.etvDescription)
    ExpandableTextView etvDescription;

    @BindView(R.id.tvGuideName)
    TextView tvGuideName;

    @BindView(R.id.tvReviewsCount)
    TextView tvReviewsCount;

    @BindView(R.id.llReviewsContainer)
    LinearLayout llReviewsContainer;

    @BindView(R.id.imgScreenshot)
    ImageView imgScreenshot;

    /**
     * Its label and enabled state are switched between "download", "downloading" and
     * "play/continue" by checkIsAlreadyDownloaded, showProgressPanel and the download-fail branch
     * of DownloadReceiver.
     */
    @BindView(R.id.btnDownloadOrPlayTour)
    TextView btnFullDownloadOrPlayTour;

    @BindView(R.id.btnDemo)
    TextView btnDemo;

    @BindView(R.id.tvAuditionsLeft)
    TextView tvAuditionsLeft;

    @BindView(R.id.lSimilarToursBlock)
    View lSimilarToursBlock;

    @BindView(R.id.downloadPlayWrapper)
    LinearLayout downloadPlayWrapper;

    @BindView(R.id.downloadBuyDemoWrapper)
    LinearLayout downloadBuyDemoWrapper;

    @BindView(R.id.rating)
    StarView starView;

    @BindView(R.id.tvTourPlace)
    TextView tvTourPlace;
    @BindView(R.id.tvTourType)
    TextView tvTourType;
    @BindView(R.id.tvTourTitle)
    TextView tvTourTitle;
    @BindView(R.id.tvTourRoute)
    TextView tvTourRoute;
    @BindView(R.id.tvTourSort)
    TextView tvTourSort;
    @BindView(R.id.tvTourDistance)
    TextView tvTourDistance;
    @BindView(R.id.tvTourTime)
    TextView tvTourTime;

    @BindView(R.id.layout_tour_route)
    LinearLayout layoutTourRoute;
    @BindView(R.id.layoutQuiz)
    LinearLayout layoutQuiz;
    @BindView(R.id.layout_tour_sort)
    LinearLayout layoutTourSort;
    @BindView(R.id.layout_tour_distance)
    LinearLayout layoutTourDistance;
    @BindView(R.id.layout_tour_time)
    LinearLayout layoutTourTime;

    @BindView(R.id.layout_difficulty)
    LinearLayout layoutDifficulty;
    @BindView(R.id.layout_txt_difficulty)
    View layoutTxtDifficulty;
    @BindView(R.id.layout_how_to_get_there)
    View layoutHowToGetThere;
    @BindView(R.id.txtDifficulty)
    TextView txtDifficulty;
    @BindView(R.id.txtDifficultyLevel)
    TextView txtDifficultyLevel;
    @BindView(R.id.imgDifficulty)
    ImageView imgDifficulty;
    @BindView(R.id.txtOptourGranted)
    TextView txtOptourGranted;
    @BindView(R.id.txtHowToGetThere)
    TextView txtHowToGetThere;

    @BindView(R.id.img_iconQuiz)
    ImageView imgIconQuiz;
    @BindView(R.id.txtHasQuiz)
    TextView txtHasQuiz;

    @BindView(R.id.ivGuideAvatar)
    CircleImageView ivGuideAvatar;

    @BindView(R.id.txtSimilarToursText)
    TextView txtSimilarToursText;

    @BindView(R.id.txtBtnShowAllSimilarTours)
    TextView txtBtnShowAllSimilarTours;

    @BindView(R.id.snapSimilarToursRecycler)
    SnapRecyclerView snapSimilarToursRecycler;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.img_tour_place)
    ImageView imgPlace;

    @BindView(R.id.have_promo_button)
    TextView havePromoButton;

    @BindView(R.id.rl_guide_info)
    RelativeLayout rlGuideInfo;

    @BindView(R.id.top)
    FrameLayout top;

    @BindView(R.id.llGuideInfo)
    LinearLayout guideInfo;
    @BindView(R.id.tvShowAllAnnual)
    TextView tvShowAllAnnual;
    @BindView(R.id.rvAnnualTours)
    SnapRecyclerView rvAnnualTours;
    /**
     * Modal dialog shown while a demo downloads; it is created once in initProgressDialog and must
     * exist before hideDownloadProgressDialog or downloadDemo is called.
     */
    private ProgressDialog downloadProgressDialog;

    /**
     * Id string taken from the arguments; it is also parsed as an integer in onStart and
     * openGuideInfo, so those paths need a numeric id.
     */
    private String tourId;
    /**
     * Set when a download was requested while logged out; onResume resumes downloadOrPlay once the
     * user is logged in, then always clears the flag.
     */
    private boolean waitingForSignIn;

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so download broadcasts are
     * handled for the whole life of the view.
     */
    private DownloadReceiver downloadReceiver;
    /**
     * Registered in onStart and unregistered in onStop, so auditions-left refreshes only reach the
     * fragment while it is started.
     */
    private BroadcastReceiver refreshReceiver;
    /**
     * Current tour model, or null until the repository or the API provides one; setViewsData,
     * onTourSuccessFull, onPurchasesSuccess and openGuideInfo all replace it.
     */
    private TourModel tour;
    /**
     * Parsed from the "search_code" argument in onViewCreated; anything but a four-character
     * integer string leaves it at 0.
     */
    private int searchCode;
    private MediaPagerAdapter imagesAdapter;
    private LinearLayoutManager imagesLayoutManager;
    private TourListAdapter3 tourAdapter;
    /**
     * One indicator per media page, sized by setupImagePager; its entries stay null when there is
     * at most one page.
     */
    private ImageView[] pageIndicators;
    /**
     * Item count of imagesAdapter at the last setupImagePager call; the scroll listener loops up
     * to it.
     */
    private int imagePageCount;
    /**
     * Controller taken from the bound PlaybackService; null when unbound, which playDemoFile uses
     * to decide whether to bind first.
     */
    private AudioService playbackService;
    /**
     * Holds the return value of bindService, so unbindAudioService only calls unbindService for a
     * connection that was actually bound.
     */
    private boolean audioServiceBound;

    /**
     * Twenty coin product ids queried in onBillingSetup and picked by shortfall in doBuyTour, so a
     * usable shortfall runs from 1 to 20.
     */
    List<String> coinProductIds = Arrays.asList(
            "qwixicoin",
            "qwixicoinsx2",
            "qwixicoinsx3",
            "qwixicoinsx4",
            "qwixicoinsx5",
            "qwixicoinsx6",
            "qwixicoinsx7",
            "qwixicoinsx8",
            "qwixicoinsx9",
            "qwixicoinsx10",
            "qwixicoinsx11",
            "qwixicoinsx12",
            "qwixicoinsx13",
            "qwixicoinsx14",
            "qwixicoinsx15",
            "qwixicoinsx16",
            "qwixicoinsx17",
            "qwixicoinsx18",
            "qwixicoinsx19",
            "qwixicoinsx20");

    /**
     * Starts true and is updated by checkIsBought; DownloadReceiver checks it to decide whether a
     * finished demo download should start playback.
     */
    private boolean isNotBought = true;

    /**
     * Created lazily by buyWithCoins and reused for later purchases; onDestroyView disposes it and
     * sets it back to null.
     */
    private BillingHelper billingHelper;

    /**
     * Last step of the coin purchase: called when consumeAsync finishes and forwards to
     * onPurchaseFinished, which sends the receipt.
     */
    private BillingHelper.OnConsumeFinishedListener consumeListener =
            (purchase, result) -> onPurchaseFinished(purchase, result);

    /**
     * Called by launchPurchaseFlow with the purchase result; onPurchaseLaunched either reports
     * failure or consumes the purchase.
     */
    private BillingHelper.OnPurchaseFinishedListener purchaseListener =
            (result, info) -> onPurchaseLaunched(result, info);

    /**
     * Binding callbacks for PlaybackService; playback of the demo starts here because playDemoFile
     * only binds when no controller exists yet.
     */
    private final ServiceConnection audioServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            AppLogger.logAction("audioConnectionConnected");
            Log.d(TAG, "***audioConnectionConnected: ");
            // The binder is cast to PlaybackService.LocalBinder, so this connection only works
            // with the in-process service.
            playbackService = ((PlaybackService.LocalBinder) binder).getController();
            // The host activity must be a MainActivityNew; its play view receives playback updates
            // until unbindAudioService unregisters it.
            audioListener = ((MainActivityNew) getActivity()).getPlayAudioView();
            playbackService.registerView(audioListener);
            // Plays the tour demo straight away, completing the playDemoFile call that triggered
            // the bind.
            playbackService.play(new AudioItem(tour, getActivity()));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.logAction("audioConnectionDisconnected");
            Log.d(TAG, "***audioConnectionDisconnected: ");
            // Clears the controller and binding flag so the next playDemoFile binds again.
            unbindAudioService();
        }
    };
    /**
     * View registered with the playback controller on connect and unregistered in
     * unbindAudioService; the same object must be used for both calls.
     */
    private AudioView audioListener;

    /**
     * Stores the tour id and search code under the argument keys that onViewCreated reads back;
     * searchId may be null, which makes searchCode 0.
     */
    public static TourInfoFragment newInstance(String tourId, String searchId) {
        TourInfoFragment fragment = new TourInfoFragment();

        Bundle bundle = new Bundle();
        bundle.putString("TourInfoFragment_tour_id", tourId);
        bundle.putString("search_code", searchId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Sets up the screen in this order: reset preferences, load the cached tour, set localized
     * labels, create the dialog, receivers, adapters and listeners, then register the download
     * receiver and bind the tour if one is cached.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppLogger.logStartPage(TAG);
        // Resets the stored player time and buying tour id each time the screen is created, so no
        // value carries over from an earlier tour.
        TourPreferences.getInstance().setYoutubePlayerCurrentTime(0);
        TourPreferences.getInstance().setBuyingTourId("");
        tourId = getArguments().getString("TourInfoFragment_tour_id");
        AppLogger.logAction("onViewCreated tourId = " + tourId);
        // The cached tour may be missing; in that case the screen stays unbound until
        // onTourSuccessFull delivers the model from the API.
        tour = QwixiApp.getInstance().getTourRepository().findTourById(tourId);

        tvCertifiedGuide.setText(getStringProvider().getText("certified_guide"));
        tvShowReviews.setText(getStringProvider().getText("optour_feedback"));
        txtOptourGranted.setText(getStringProvider().getText("optour_granted"));
        txtHowToGetThere.setText(getStringProvider().getText("zone_popap_routshow"));
        btnDemo.setText("[img src=demoplay_ic/] ".concat(getStringProvider().getText("optour_demo")));
        btnFullDownloadOrPlayTour.setText(getStringProvider().getText("optour_download"));
        txtSimilarToursText.setText(getStringProvider().getText("optour_similar"));
        txtBtnShowAllSimilarTours.setText(getStringProvider().getText("optour_all"));

        tourAdapter = new TourListAdapter3(getContext(), null);

        // Must run before any path that shows or hides downloadProgressDialog.
        initProgressDialog();

        downloadReceiver = new DownloadReceiver();
        refreshReceiver = new RefreshReceiver();
        imagesLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        // PagerSnapHelper makes the horizontal image list stop on exactly one page per swipe,
        // which the indicator logic below relies on.
        new PagerSnapHelper().attachToRecyclerView(rvTourImages);
        imagesAdapter = new MediaPagerAdapter(getContext(), new StringCallbackAdapter());
        rvTourImages.setLayoutManager(imagesLayoutManager);

        scrollView.setSmoothScrollingEnabled(true);

        // Also sets the difficulty label text, so it needs the string provider to be ready.
        setupListeners();

        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(1010, null, null);
        snapSimilarToursRecycler.setLayoutManager(new LinearLayoutManager(
                getActivity(),
                RecyclerView.HORIZONTAL,
                false));

        // Only a four-character string is parsed: "1234" gives 1234, "123" gives 0, and "12ab"
        // throws NumberFormatException, which is caught and gives 0.
        String searchCodeStr = getArguments().getString("search_code");
        if (!TextUtils.isEmpty(searchCodeStr) && searchCodeStr.length() == 4) {
            try {
                searchCode = Integer.parseInt(searchCodeStr);

            } catch (NumberFormatException e) {
                searchCode = 0;
            }
        } else {
            searchCode = 0;
        }

        // Updates the page indicator dots when a swipe settles, because the snap helper guarantees
        // that one page is fully visible at idle.
        rvTourImages.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Starts at 0 to match the first indicator, which setupImagePager marks as selected.
            int lastPage = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Can return RecyclerView.NO_POSITION (-1) if no item is fully visible; the
                    // bounds check below then selects no dot.
                    int curPage = imagesLayoutManager.findFirstCompletelyVisibleItemPosition();

                    // Skips redrawing when the snap lands back on the same page.
                    if (curPage == lastPage) {
                        return;
                    }

                    lastPage = curPage;

                    // Resets all dots; entries are null when there is a single page or none,
                    // because setupImagePager only creates views for two or more.
                    for (int i = 0; i < imagePageCount; i++) {

                        if (pageIndicators[i] != null) {
                            pageIndicators[i].setImageResource(R.drawable.page_indicator);
                        }
                    }

                    if (lastPage >= 0 && lastPage < pageIndicators.length && pageIndicators[lastPage] != null) {
                        pageIndicators[lastPage].setImageResource(R.drawable.page_indicator_selected);
                    }
                }
            }
        });

        // The adapter is attached after the scroll listener, but its data is set only later by
        // setupImagePager inside setViewsData.
        rvTourImages.setAdapter(imagesAdapter);

        // The receiver treats "download_progress" and "download_fail" separately, and any other
        // registered action, such as "download_finished" or "downloading_status", as a completed
        // download.
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("downloading_status");
        downloadFilter.addAction("download_finished");
        downloadFilter.addAction("download_fail");
        downloadFilter.addAction("download_progress");
        // Registered on the activity, so onDestroyView has to unregister it on the same activity.
        getActivity().registerReceiver(downloadReceiver, downloadFilter);

        // Without a cached tour, progress and views are bound later in onTourSuccessFull.
        if (tour != null) {
            initDownloadProgress();
            setViewsData(tour);
        }
    }

    /**
     * Builds at most five related tours: it always drops the current tour and keeps only tours in
     * its language, then applies each enabled filter in turn against the current tour's region,
     * duration bucket, type, free status and promo status.
     */
    private List<TourModel> filterSimilarTours(
            List<TourModel> tours,
            boolean isRegionFilterActive,
            boolean isDurationFilterActive,
            boolean isTypeFilterActive,
            boolean isFilterByFreeActive,
            boolean isFilterByPromoActive
    ) {

        List<TourModel> filteredTours2 = new ArrayList<>();

        // A set holding the single language name of the current tour, in the form that
        // TourHelper.filterByLanguage expects.
        Set<String> filterDataList = new HashSet<>();

        filterDataList.add(TourHelper.getLanguageName(getContext(), tour.getLang()));

        // Compares ids without regard to case, so the current tour never shows up among its own
        // similar tours.
        for (TourModel tm : tours) {

            if (!tm.getId().equalsIgnoreCase(tour.getId())) {

                filteredTours2.add(tm);
            }
        }

        filteredTours2 = TourHelper.filterByLanguage(getContext(), filteredTours2, filterDataList);

        if (isRegionFilterActive) {

            filteredTours2 = TourHelper.filterByRegion(filteredTours2, new RegionNameWrapper(tour.getCountry_text(), 1));
        }

        // The tour duration must be an integer string, or Integer.parseInt throws.
        if (isDurationFilterActive) {

            String[] timeFilterOptions = TourHelper.getTimeFilterOptions();

            int duration = Integer.parseInt(tour.getDuration());

            // Sorts the duration into one of four buckets: for example, 5000 is above 3600 and at
            // most 5400, so timePos is 1.
            int timePos = duration <= 3600 ? 0 :
                    duration <= 5400 ? 1 :
                            duration <= 7200 ? 2 :
                                    3;

            // The option array is indexed one past the bucket, so bucket 0 maps to entry 1; with
            // timePos 1 the filter is timeFilterOptions[2], and entry 0 is never used here.
            String timeFilter = timeFilterOptions[timePos + 1];

            filteredTours2 = TourHelper.filterByDuration(filteredTours2, timeFilter, timeFilterOptions);
        }

        if (isTypeFilterActive) {

            // Passes the current tour's excursion, quest and museum flags, so candidates are
            // matched against the same type.
            filteredTours2 = TourHelper.filterByType(filteredTours2, tour.isExcursion(), tour.isQuest(), tour.isMuseum());

        }

        if (isFilterByFreeActive) {

            // The flag passed is whether the current tour costs 0, so free tours are matched with
            // free tours.
            filteredTours2 = TourHelper.filterFreeOnly(filteredTours2, tour.getDoublePrice() == 0);
        }


        if (isFilterByPromoActive) {

            // A promotion id that is empty or "0" counts as no promotion, the same rule doBuyTour
            // and setViewsData use.
            filteredTours2 = TourHelper.filterPromoOnly(filteredTours2, !TextUtils.isEmpty(tour.getPromotionId()) && !tour.getPromotionId().equals("0"));
        }

        return limitTourList(filteredTours2, 5);
    }

    /**
     * Returns the input list itself when it already fits, otherwise a new list of the first
     * maxNumber items; for example, 8 tours with maxNumber 5 give items 0 to 4.
     */
    private List<TourModel> limitTourList(List<TourModel> tours, int maxNumber) {

        List<TourModel> result = new ArrayList<>();

        if (tours.size() <= maxNumber) {
            result = tours;
        } else {

            for (int i = 0; i < maxNumber; i++) {

                result.add(tours.get(i));
            }

        }

        return result;
    }

    /**
     * Checks the quest flags in order, and the first true one wins; a tour with none of the three
     * flags gets the by-route label.
     */
    private String getQuestTypeText() {
        String questText = "";

        if (tour.isTourByObjects())
            questText = getStringProvider().getText("qst_by_obj");
        else if (tour.isTourNoGps())
            questText = getStringProvider().getText("qst_nogps");
        else if (tour.isTourNonLinearNoGps())
            questText = getStringProvider().getText("qst_nogps_variants");
        else
            questText = getStringProvider().getText("qst_by_rout");

        return questText;
    }

    /**
     * Only dismisses a dialog that is showing, so it can be called on any path without checking
     * first.
     */
    private void hideDownloadProgressDialog() {
        AppLogger.logAction("hideDownloadProgressDialog");
        if (downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
        }
    }

    /**
     * Resets the progress bar and labels to zero for the tour's full size; getFullSize must be a
     * numeric string, and the bar's max uses the same byte units that updateDownloadProgress
     * reports.
     */
    private void initDownloadProgress() {
        Log.d(TAG, "***initDownloadProgress: ");
        AppLogger.logAction("initDownloadProgress");
        downloadProgress.setProgress(0);
        // The long size is cast to int for the bar's max, matching the int cast applied to each
        // progress value.
        downloadProgress.setMax((int) Long.parseLong(tour.getFullSize()));
        downloadPercentTv.setText("0%");
        downloadedSizeTv.setText(formatFileSize(0) + "/" + formatFileSize(Long.parseLong(tour.getFullSize())));

    }

    /**
     * Step three of the coin purchase: a loaded inventory leads straight to the purchase flow, and
     * a null inventory ends the chain without further action.
     */
    private void onInventoryLoaded(String id, BillingResult result, Inventory inventory) {

        if (inventory == null) {
            return;
        }

        doPurchase(id);
    }

    /**
     * Step two of the coin purchase: after a successful setup it queries the coin products and
     * passes the product id on to onInventoryLoaded.
     */
    private void onBillingSetup(String id, BillingResult result) {
        if (result.isSuccess()) {
            AppLogger.logAction("In-app Billing is set up OK");
            try {
                // The boolean asks for product details as well as owned purchases, for the whole
                // coinProductIds list.
                billingHelper.queryInventoryAsync(true, coinProductIds, null, (result1, inventory) ->
                        onInventoryLoaded(id, result1, inventory));
            } catch (BillingHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
                Log.d(TAG, "IabAsyncInProgressException: " + e.getMessage());

                // Another asynchronous billing call is already in progress, so the host is told to
                // stop and the purchase is abandoned.
                notifyHostStop();

            }
        } else {
            AppLogger.logAction("In-app Billing setup failed: " + result);
        }
    }

    /**
     * Runs after consumeAsync; a non-null purchase means the coins were consumed, so its JSON and
     * signature are sent to the server as a ReceiptDataRequest.
     */
    private void onPurchaseFinished(Purchase purchase, BillingResult result) {
        if (result != null)
            Log.d(TAG, result.toString());

        if (purchase != null) {

            Log.d(TAG, "purchase_ok " + tour.getId());
            Analytics.logTourEvent("paid_purchase_ok", tour.getId());
            AppLogger.logAction("purchase_ok");
            QwixiApp.getInstance().getApiManager().sendReceiptData(new ReceiptDataRequest(purchase.getOriginalJson(), purchase.getSignature()));
        }
    }

    /**
     * Result of launchPurchaseFlow: a null purchase counts as a failure and is reported, otherwise
     * the purchase is consumed, which lets the same coin product be bought again.
     */
    private void onPurchaseLaunched(BillingResult result, Purchase info) {
        Log.d(TAG, "launchPurchaseFlow: result=" + result + "  info=" + info);

        if (info == null) {
            Log.e(TAG, "purchase_failed");
            Analytics.logTourEvent("paid_purchase_failed", tour.getId());
            reportPurchaseFailure();

            notifyHostStop();
        } else {
            try {

                Log.d(TAG, "consumeAsync");

                // consumeListener finishes the chain in onPurchaseFinished.
                billingHelper.consumeAsync(info, consumeListener);
            } catch (BillingHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens directions to the tour's start location; the view argument is not used.
     */
    private void openLocation(TourModel tour, View view) {
        TourHelper.openDirections(getContext(), tour.getLocation());
    }

    /**
     * Pushes a new TourInfoFragment for the chosen similar tour with no search code; the position
     * argument is not used.
     */
    private void openSimilarTour(String tourId, int position) {
        ((MainActivityNew) getActivity()).showFragment(TourInfoFragment.newInstance(tourId, null));
    }

    /**
     * Switches the host's bottom bar to its first item instead of opening a list here.
     */
    private void openAllSimilarTours(View view) {
        ((MainActivityNew) getActivity()).selectBottomItem(0);
    }

    /**
     * Pauses any demo playback before leaving for the guide screen, then reloads the tour by
     * numeric id so the guide activity gets the repository's model.
     */
    @OnClick(R.id.rl_guide_info)
    protected void openGuideInfo() {
        AppLogger.logAction("openGuideInfo");
        if (playbackService != null)
            playbackService.pause();
        tour = QwixiApp.getInstance().getTourRepository().getTourById(Integer.valueOf(tourId));
        GuideActivityNew.start(getActivity(), tour);
    }

    /**
     * Passes activity results to the billing helper first, so the purchase flow started with
     * request code 901 can finish; results the helper does not take go to the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Refreshes the bought and downloaded state each time the screen returns, for example after
     * the sign-in screen or the player activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        setHasOptionsMenu(true);

        checkIsBought();

        checkIsAlreadyDownloaded();

        // Resumes a download that was interrupted by the sign-in screen, but only if the user
        // actually logged in; the flag is cleared either way.
        if (waitingForSignIn && TourPreferences.getInstance().isLoggedIn())
            downloadOrPlay();

        waitingForSignIn = false;
    }

    /**
     * Sends the entered code for this tour; the outcome comes back as onPromoAppliedSuccess or
     * onPromoAppliedFailure.
     */
    private void applyPromo2(String promoText) {

        QwixiApp.getInstance().getApiManager().applyPromo(tourId, promoText);
    }

    /**
     * Called 1500 ms after updateDownloadProgress sees the full size reached.
     */
    private void onDownloadFinished() {
        showDownloadDone();
    }


    /**
     * Only sends the add or delete request; the bookmark flag and menu icon change later in
     * onBookmarkAdded or onBookmarkDeleted.
     */
    private void toggleBookmark() {

        if (!NetworkUtils.isNetworkUsable(getContext())) {

            Toast.makeText(getContext(), getStringProvider().getText("no_internet_connection"), Toast.LENGTH_SHORT).show();
            return;
        }

        if (tour == null)
            return;

        AppLogger.logAction("MenuItem item_bookmark");

        // Chooses the request from the current flag, so a second tap before the reply arrives
        // sends the same request again.
        if (tour.isBookmark())
            QwixiApp.getInstance().getApiManager().deleteFavourite(tourId);
        else
            QwixiApp.getInstance().getApiManager().addFavourite(tourId);
    }

    /**
     * Plays the demo if it is already on the device, otherwise downloads it; DownloadReceiver
     * starts playback when that download finishes and the tour is not bought.
     */
    private void playDemo() {
        AppLogger.logAction("onPlayDemo");
        if (!TextUtils.isEmpty(getArguments().getString("TourInfoFragment_tour_id"))) {

            Analytics.logContentSelection("Demo " + tour.getId());

            if (QwixiDownloadManager.checkDemoDownloaded(tour, getActivity())) {
                playDemoFile();
            } else {
                downloadDemo();
            }
        }
    }

    /**
     * One button with two roles: if the bought tour is fully downloaded it opens the player,
     * otherwise it asks for sign-in or starts the full download.
     */
    private void downloadOrPlay() {

        Log.d(TAG, "**downloadOrPlay: ");
        AppLogger.logAction("downloadOrPlay");
        // This call also updates the button label and returns false while a download panel is
        // showing, so a running download is never treated as finished.
        if (checkIsAlreadyDownloaded()) {

            Log.d(TAG, "**downloadOrPlay: checkIsAlreadyDownloaded");

            // Saves the tour to the database and stops demo playback before opening the player
            // activity, so the demo does not keep playing underneath.
            QwixiApp.getInstance().getApiManager().saveTourToDB(tour, getActivity());
            unbindAudioService();
            hideDownloadProgressDialog();

            TourPlayTourDetailsActivity.startActivityForTour(getActivity(), tourId);
        } else {

            if (!TourPreferences.getInstance().isLoggedIn()) {

                Log.d(TAG, "**downloadOrPlay: SignInFragment");

                // onResume checks this flag and calls downloadOrPlay again after sign-in.
                waitingForSignIn = true;

                ((MainActivityNew) getActivity()).showFragment(SignInFragment.newInstance("close"));
            } else {

                Log.d(TAG, "**downloadOrPlay: downloadAudioFiles");

                downloadAudioFiles();
            }
        }
    }

    /**
     * Buys the tour directly if a promotion applies or the user's coins cover the price; otherwise
     * it first buys a coin pack sized to the shortfall.
     */
    private void doBuyTour() {

        AppLogger.logAction("doBuyTour");

        // notifyNoConnection returns false when offline, and the purchase stops there.
        if (!NetworkUtils.notifyNoConnection(getContext())) return;

        String promoId = tour.getPromotionId();

        // An empty promotion id or "0" means no promotion, so the coin check applies; a promoted
        // tour skips it.
        if (TextUtils.isEmpty(promoId) || promoId.equals("0")) {

            String userMoneyStr = TourPreferences.getInstance().getUser().getMoney();

            // Empty balance or price strings count as 0; other values must be integer strings, or
            // Integer.valueOf throws.
            int userMoney = !TextUtils.isEmpty(userMoneyStr) ?
                    Integer.valueOf(userMoneyStr) : 0;

            int tourPrice = !TextUtils.isEmpty(tour.getPrice()) ?
                    Integer.valueOf(tour.getPrice()) : 0;

            // For example, a price of 5 and a balance of 3 give a diff of 2, which picks
            // coinProductIds.get(1); a diff of 0 or less buys at once.
            int diff = tourPrice - userMoney;

            Log.d(TAG, "**doBuyTour userMoney: " + userMoney + "    tourPrice: " + tourPrice);

            if (diff > 0) {
                // the coin pack at index n covers a shortfall of n + 1 coins
                buyWithCoins(coinProductIds.get(diff - 1));
            } else {
                // Each direct buy request is paired with a host notification here; the buy result
                // arrives in onBuyTourSuccess or onBuyTourFailure, which call notifyHostStop.
                notifyHostResume();
                QwixiApp.getInstance().getApiManager().buyTour(tourId);
            }

        } else {

            notifyHostResume();
            QwixiApp.getInstance().getApiManager().buyTour(tourId);
        }
    }

    /**
     * Plays at once through an existing controller; otherwise it binds the service, and
     * audioServiceConnection starts playback when the connection arrives.
     */
    private void playDemoFile() {

        AppLogger.logAction("playDemoFile");
        if (playbackService != null) {
            playbackService.play(new AudioItem(tour, getActivity()));
        } else {

            Intent intent = new Intent(getActivity(), PlaybackService.class);
            // BIND_AUTO_CREATE starts the service if needed; the boolean result is kept so
            // unbindAudioService only unbinds a real binding.
            audioServiceBound = getActivity().bindService(intent, audioServiceConnection, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * Returns true only for a bought tour that is fully on the device while no download panel is
     * visible, and updates the main button label as a side effect.
     */
    private boolean checkIsAlreadyDownloaded() {

        Log.d(TAG, "***checkIsAlreadyDownloaded: ");
        AppLogger.logAction("checkIsAlreadyDownloaded");

        // A visible progress panel means a download is running, so the button and state are left
        // alone.
        if (tour == null || !tour.isBought() || downloadProgressPanel.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (QwixiDownloadManager.checkTourDownloaded(tour, getActivity())) {
            // Shows "continue" when the tour has any saved progress, otherwise "play".
            String footer = TourUtils.hasAnyProgress(tour) ?
                    getStringProvider().getText("optour_continue") :
                    getStringProvider().getText("optour_play");

            btnFullDownloadOrPlayTour.setText("[img src=white_play_ot/] ".concat(footer));
            btnFullDownloadOrPlayTour.setEnabled(true);

            return true;
        } else {

            Log.d(TAG, "***checkIsAlreadyDownloaded: optour_download");
            btnFullDownloadOrPlayTour.setText(getStringProvider().getText("optour_download"));
            btnFullDownloadOrPlayTour.setEnabled(true);

            // Asks the download service about a running download for the tour; any status
            // broadcast it sends is handled by DownloadReceiver.
            DownloadService.checkDownloadingStatus(getContext());
            return false;
        }
    }

    /**
     * Returns true when the tour is NOT bought and false when it is bought or cannot be found; it
     * also switches between the buy/demo and download/play button groups.
     */
    private boolean checkIsBought() {

        AppLogger.logAction("checkIsBought");

        // Falls back to the repository when no model is held yet, for example when onResume runs
        // before the API reply.
        if (tour == null)
            tour = QwixiApp.getInstance().getTourRepository().findTourById(tourId);

        if (tour == null) {
            return false;
        }

        if (!tour.isBought()) {
            isNotBought = true;

            downloadBuyDemoWrapper.setVisibility(View.VISIBLE);

            downloadBuyDemoWrapper.setVisibility(View.VISIBLE);
            // The promo button only appears for tours that offer a promotion, and its label shows
            // whether a code is already applied.
            havePromoButton.setVisibility(tour.isHavePromo() ? View.VISIBLE : View.GONE);
            havePromoButton.setText(tour.isPromoApplied() ?
                    getStringProvider().getText("promo_isactive") : getStringProvider().getText("promo_title"));

            // Deletes any external file stored under this tour id while the tour is not bought.
            FileUtils.deleteExternalFile(getContext(), tourId);
        } else {
            isNotBought = false;

            downloadBuyDemoWrapper.setVisibility(View.GONE);
            downloadPlayWrapper.setVisibility(View.VISIBLE);

            havePromoButton.setVisibility(View.GONE);
        }

        // Also stored in isNotBought, which DownloadReceiver reads.
        return isNotBought;
    }

    /**
     * Creates the demo download dialog; it cannot be cancelled by touch or back, so it stays until
     * hideDownloadProgressDialog dismisses it.
     */
    private void initProgressDialog() {
        downloadProgressDialog = new ProgressDialog(getActivity(), 0);
        downloadProgressDialog.setTitle(getStringProvider().getText("popup_tourdownload_titile"));
        downloadProgressDialog.setMessage(getStringProvider().getText("popup_tourdownload_discription"));
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        downloadProgressDialog.setCancelable(false);
    }

    @Override
    protected void onPromoAppliedFailure(PromoAppliedFailureEvent event) {
        Log.d(TAG, "**handlePromoAppliedFailureEvent: ");

        Toast.makeText(getContext(), getStringProvider().getText("bad_code"), Toast.LENGTH_LONG).show();
    }

    /**
     * Rebinds from the model returned with the accepted code, which updates the buy button label,
     * and then refreshes the bought state and promo button.
     */
    @Override
    protected void onPromoAppliedSuccess(PromoAppliedSuccessEvent event) {
        Log.d(TAG, "**handlePromoAppliedSuccessEvent: ");

        if (event == null || event.getTourItem() == null) {
            return;
        }

        setViewsData(event.getTourItem());

        checkIsBought();
    }

    /**
     * Shows the progress panel before the download service starts, so checkIsAlreadyDownloaded
     * treats the tour as still downloading from this point.
     */
    private void downloadAudioFiles() {

        AppLogger.logAction("downloadAudioFiles");

        if (!NetworkUtils.notifyNoConnection(getContext())) return;

        Log.d(TAG, "***downloadAudioFiles: ");

        showProgressPanel();
        // Progress and completion come back as broadcasts handled by DownloadReceiver.
        DownloadService.downloadTour(getContext(), tourId);
    }

    /**
     * Uses the modal dialog instead of the progress panel; DownloadReceiver hides it on failure or
     * on completion.
     */
    private void downloadDemo() {

        AppLogger.logAction("downloadAudioDemo");

        if (!NetworkUtils.notifyNoConnection(getContext())) return;

        if (!downloadProgressDialog.isShowing())
            downloadProgressDialog.show();

        DownloadService.downloadDemoTour(getContext(), tourId);
    }

    /**
     * Detaches the view, destroys the players and releases the binding. A later playDemoFile
     * binds again.
     */
    private void unbindAudioService() {

        if (playbackService != null) {
            playbackService.unregisterView(audioListener);
            playbackService.destroyPlayers();
        }
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards the call.
        if (audioServiceBound) {
            getActivity().unbindService(audioServiceConnection);
            audioServiceBound = false;
        }
        playbackService = null;
    }

    /**
     * Releases in turn the host play view, the playback binding, the billing helper and the
     * download receiver, all set up while the view existed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((MainActivityNew) getActivity()).getPlayAudioView().resetView();

        unbindAudioService();

        if (billingHelper != null) {
            billingHelper.dispose();
        }
        billingHelper = null;

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that case is ignored.
        try {
            getActivity().unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The menu resource depends on the bookmark flag; invalidateOptionsMenu in the bookmark
     * handlers and setViewsData rebuilds it, so the icon follows the flag.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        int menuResId = tour != null && tour.isBookmark() ?
                R.menu.menu_tour_info_bookmark : R.menu.menu_tour_info_not_bookmark;

        inflater.inflate(menuResId, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Without a tour there is nothing to bookmark or share.
        if (tour == null)
            return false;

        if (item.getItemId() == R.id.item_bookmark) {
            toggleBookmark();
            return true;
        }

        if (item.getItemId() == R.id.item_share) {
            AppLogger.logAction("MenuItem item_share");

            // Shares the tour link as plain text through the system chooser.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, tour.getLink());
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share)));

        }

        return false;
    }

    /**
     * Reloads the tour on every start and asks for full info when the network is usable;
     * onTourSuccessFull then replaces the model and rebinds the screen.
     */
    @Override
    public void onStart() {
        super.onStart();

        getActivity().registerReceiver(refreshReceiver, new IntentFilter("action_refresh"));

        // The host is notified only when no tour was held yet, that is, when the screen has no
        // data to show.
        if (tour == null) {
            notifyHostResume();
        }

        tour = QwixiApp.getInstance().getTourRepository().findTourById(tourId);

        if (NetworkUtils.isNetworkUsable(getContext())) {

            // tourId must be an integer string here.
            QwixiApp.getInstance().getApiManager().getTourFullInfoNew(Integer.parseInt(tourId));
        }

    }

    /**
     * Matches the registration in onStart; the catch ignores a receiver that is not registered.
     */
    @Override
    public void onStop() {
        super.onStop();

        try {
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tour_info;
    }

    /**
     * Reacts to the reply of toggleBookmark's add request by setting the flag and rebuilding the
     * menu, which then uses the bookmarked menu resource.
     */
    @Override
    protected void onBookmarkAdded(BookmarkAddedSuccessEvent event) {

        Log.d(TAG, "**handleBookmarkAddedSuccessResult: ");
        AppLogger.logAction("handleBookmarkAddedSuccessResult");

        // The flag is set before the activity check, so the model stays correct even when the
        // fragment is detached.
        tour.setBookmark(true);

        if (getActivity() == null)
            return;

        getActivity().invalidateOptionsMenu();
    }

    @Override
    protected void onBookmarkDeleted(BookmarkDeletedSuccessEvent event) {

        Log.d(TAG, "**handleBookmarkDeletedSuccessResult: ");
        AppLogger.logAction("handleBookmarkDeletedSuccessResult");

        tour.setBookmark(false);

        if (getActivity() == null)
            return;

        getActivity().invalidateOptionsMenu();
    }

    /**
     * Once the coin pack from buyWithCoins has been paid, the tour itself is bought with the new
     * balance.
     */
    @Override
    protected void onBuyCoinsSuccess(BuyCoinsSuccessEvent event) {
        super.onBuyCoinsSuccess(event);

        Log.d(TAG, "**handleBuyCoinsSuccessResult: ");
        AppLogger.logAction("handleBuyCoinsSuccessResult");

        notifyHostResume();

        QwixiApp.getInstance().getApiManager().buyTour(tourId);
    }

    /**
     * Rebinds from the bought tour in the event, refreshes the bought state and logs analytics
     * depending on whether the buy started from the sign-in flow.
     */
    @Override
    protected void onBuyTourSuccess(BuyTourSuccessEvent event) {

        Log.d(TAG, "**handleBuyTour: ");

        AppLogger.logAction("handleBuyTour");

        // Read before anything else, because the analytics branch below clears it.
        boolean logginingFromTourInfo = TourPreferences.getInstance().isLoginningFromTourInfo();

        Toast.makeText(getActivity(), getStringProvider().getText("success_bought_tour"), Toast.LENGTH_SHORT).show();

        notifyHostStop();

        setViewsData(event.getTourModel());

        if (checkIsBought() || tour.getPrice().equals("0")) {
            Analytics.logTourEvent("free_purchase_ok", tour.getId());
        }

        if (logginingFromTourInfo) {
            Analytics.logContentSelection("Without Reg/Reg success " + tour.getId());
            TourPreferences.getInstance().setLoginningFromTourInfo(false);
        } else
            Analytics.logContentSelection("With Reg " + tour.getId());
    }

    /**
     * Logs a free or paid failure depending on whether the price is "0", and always reports the
     * failure through the tour manager.
     */
    @Override
    protected void onBuyTourFailure(BuyTourFailureEvent event) {
        Log.d(TAG, "**handleBuyTourFailure: ");
        AppLogger.logAction("handleBuyTourFailure");
        notifyHostStop();

        Toast.makeText(getContext(), getStringProvider().getText("not_enough_money"), Toast.LENGTH_SHORT).show();

        TourPreferences.getInstance().setLoginningFromTourInfo(false);

        Analytics.logTourEvent(tour.getPrice().equals("0") ? "free_purchase_failed" : "paid_purchase_failed", tour.getId());

        reportPurchaseFailure();
    }

    /**
     * Reply to getTourFullInfoNew from onStart; a null tour means the info could not be loaded, so
     * the screen closes itself.
     */
    @Override
    protected void onTourSuccessFull(TourSuccessFullEvent event) {
        super.onTourSuccessFull(event);

        Log.d(TAG, "**handleFullTourSuccessEvent: ");
        AppLogger.logAction("handleFullTourSuccessEvent");

        if (event.getTourItem() == null) {
            notifyHostStop();
            getParentFragmentManager().popBackStack();
            Toast.makeText(getContext(), getStringProvider().getText("could_not_get_tour_info"), Toast.LENGTH_SHORT).show();
            return;
        }

        // Sets the model before initDownloadProgress, which reads its full size.
        tour = event.getTourItem();
        getActivity().invalidateOptionsMenu();

        initDownloadProgress();
        setViewsData(event.getTourItem());
        checkIsBought();
        checkIsAlreadyDownloaded();

        // The money request ends in onGetMoneySuccess, which calls notifyHostStop.
        QwixiApp.getInstance().getApiManager().getMoney();
    }

    @Override
    protected void onGetMoneySuccess(GetMoneySuccessEvent event) {
        super.onGetMoneySuccess(event);

        Log.d(TAG, "**handleGetMoneySuccessEvent: ");
        AppLogger.logAction("handleGetMoneySuccessEvent");
        notifyHostStop();
    }

    /**
     * Only closes the screen when no tour is held; with a cached tour the user keeps seeing it.
     */
    @Override
    protected void onNoConnection(NoConnectionEvent event) {
        Log.d(TAG, "**handleNoConnectionEvent: ");
        AppLogger.logAction("handleNoConnectionEvent");
        notifyHostStop();

        Toast.makeText(getContext(), getStringProvider().getText("error_or_no_internet_connection"), Toast.LENGTH_SHORT).show();

        if (tour == null)
            getParentFragmentManager().popBackStack();
    }

    /**
     * Looks for the current tour among the purchases by id and, at the first match, takes that
     * model and rebinds the screen.
     */
    @Override
    protected void onPurchasesSuccess(PurchasesSuccessEvent event) {
        Log.d(TAG, "**handlePurchases: ");
        AppLogger.logAction("handlePurchases");

        if (event == null) {
            return;
        }

        // Each item is cast to TourModel, so the list is expected to hold only tour models.
        for (int i = 0; i < event.getTour().size(); i++) {

            TourModel tm = (TourModel) event.getTour().get(i);

            if (tm != null && tm.getId().equals(tour.getId())) {

                tour = tm;

                setViewsData(tour);
                checkIsBought();

                break;
            }
        }
    }

    /**
     * Dismisses the demo dialog in case it is open and tells the user the download failed.
     */
    @Override
    protected void onTourSuccessFullWithErrors(TourSuccessFullWithErrorsEvent event) {
        super.onTourSuccessFullWithErrors(event);

        Log.d(TAG, "**handleTourSuccessFullWithErrorsEvent: ");
        AppLogger.logAction("handleTourSuccessFullWithErrorsEvent");
        notifyHostStop();

        hideDownloadProgressDialog();

        Toast.makeText(getContext(), getStringProvider().getText("download_tour_error"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyHostMessage(String message) {
        throw null;
    }

    /**
     * Handles the clicks wired in setupListeners; ids not listed here are ignored.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnDemo:
                playDemo();
                break;
            case R.id.btnDownloadOrPlayTour:

                // Stops demo playback before the full tour is downloaded or opened.
                if (playbackService != null)
                    playbackService.stopPlayer();

                downloadOrPlay();
                break;
            case R.id.tvShowReviews:
                AppLogger.logAction("tvShowReviews");
                ((MainActivityNew) getActivity()).showFragment(ReviewsFragment.newInstance(tourId));
                break;
            case R.id.have_promo_button:

                showPromoDialog();
                break;
            case R.id.btnBuyTour:
                doBuyTour();
                break;
        }
    }

    /**
     * Does nothing once a promo code is applied, matching the "active" label that checkIsBought
     * shows.
     */
    private void showPromoDialog() {
        if (tour.isPromoApplied()) {
            return;
        }

        new PromoDialog(getContext(), getStringProvider(), promo -> applyPromo2(promo)).show();

    }

    /**
     * Step one of the coin purchase: reuses an existing billing helper and purchases at once,
     * otherwise creates one and waits for setup in onBillingSetup.
     */
    private void buyWithCoins(String productId) {

        AppLogger.logAction("buyMoney");

        notifyHostResume();

        if (billingHelper != null) {
            doPurchase(productId);
            return;
        }

        // The billing key comes from the R.string.billing resource.
        billingHelper = new BillingHelper(getContext(), getString(R.string.billing));

        billingHelper.startSetup(result -> onBillingSetup(productId, result));
    }

    /**
     * Starts the purchase UI with request code 901; its result comes back through onActivityResult
     * into purchaseListener.
     */
    private void doPurchase(String productId) {
        AppLogger.logAction("doPurchase");

        try {
            billingHelper.launchPurchaseFlow(this, productId, 901, purchaseListener);
        } catch (BillingHelper.IabAsyncInProgressException e) {
            e.printStackTrace();

            Log.d(TAG, "launchPurchaseFlow e: " + e.getMessage());
            AppLogger.logAction("launchPurchaseFlow e: " + e.getMessage());

            notifyHostStop();

        }
    }

    /**
     * Called after a full download; it hides the panel and calls checkIsAlreadyDownloaded, which
     * now finds the files and sets the play label.
     */
    private void showDownloadDone() {

        // The views can be null if the delayed call runs after the view was torn down.
        if (downloadProgressPanel == null || tvAuditionsLeft == null)
            return;

        AppLogger.logAction("updateDownloadProgress DONE");
        downloadProgressPanel.setVisibility(View.GONE);
        tvAuditionsLeft.setVisibility(View.VISIBLE);

        checkIsAlreadyDownloaded();
    }

    /**
     * Shows how many demo listens remain, hidden when the count is 0 or a download panel is
     * visible; a null count leaves the view unchanged.
     */
    private void updateAuditionsLeft(TourModel tour) {
        if (tour.getListen() == null) {
            return;
        }

        if (Integer.parseInt(tour.getListen()) == 0 || downloadProgressPanel.getVisibility() == View.VISIBLE) {

            tvAuditionsLeft.setVisibility(View.GONE);
            return;
        }

        tvAuditionsLeft.setVisibility(View.VISIBLE);
        // The count is appended after a space, so the span that follows colours exactly its
        // digits: for a count of "3" it covers the last character only.
        SpannableString ss = new SpannableString(getStringProvider().getText("optour_tryleft")
                .concat(" " + tour.getListen()));
        ss.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent)), ss.length() - tour.getListen().length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvAuditionsLeft.setText(ss);
    }

    /**
     * Switches the screen into the downloading state and disables the main button until
     * checkIsAlreadyDownloaded or a failure broadcast enables it again.
     */
    private void showProgressPanel() {
        Log.d(TAG, "***showProgressPanel");
        AppLogger.logAction("showProgressPanel");

        tvAuditionsLeft.setVisibility(View.GONE);

        downloadProgressPanel.setVisibility(View.VISIBLE);
        btnFullDownloadOrPlayTour.setText(getStringProvider().getText("optour_downloading_inprogress"));
        btnFullDownloadOrPlayTour.setEnabled(false);
    }

    private void reportPurchaseFailure() {
        QwixiApp.getInstance().getTourManager().sendPurchaseNotification(tour);
    }

    /**
     * Takes bytes downloaded, or -1 as an error sentinel; it updates the labels and bar and
     * schedules completion when the count reaches the full size.
     */
    private void updateDownloadProgress(long currentProgress) {

        AppLogger.logAction("updateDownloadProgress " + currentProgress);

        // -1 is the default DownloadReceiver uses when the broadcast has no count, so the panel is
        // hidden and the listens label comes back.
        if (currentProgress == -1) {

            downloadProgressPanel.setVisibility(View.GONE);
            tvAuditionsLeft.setVisibility(View.VISIBLE);

            return;
        }

        long fullSize = Long.parseLong(tour.getFullSize());

        // Computed in double and truncated: 2500000 of 10000000 bytes gives 25, and 9999999 of
        // 10000000 gives 99.
        long percent = (long) ((currentProgress / (double) fullSize) * 100);

        Log.d(TAG, "***updateDownloadProgress fullSize: " + fullSize + "   currentProgress: " + currentProgress + "   percent: " + percent);

        downloadPercentTv.setText(String.valueOf(percent) + "%");
        downloadedSizeTv.setText(formatFileSize(currentProgress) + "/" + formatFileSize(fullSize));
        downloadProgress.setProgress(((int) currentProgress));

        // Also shows the panel for progress that started outside this screen, for example after
        // checkDownloadingStatus.
        if (downloadProgressPanel.getVisibility() != View.VISIBLE) {
            showProgressPanel();
        }

        // Completion requires an exact match with the full size; the 1500 ms delay keeps the 100%
        // state visible before showDownloadDone hides the panel.
        if (fullSize == currentProgress) {
            new Handler().postDelayed(() -> onDownloadFinished(), 1500);
        }
    }

    /**
     * Distance is hidden for an empty value or "0".
     */
    private void showDistance() {
        if (TextUtils.isEmpty(tour.getDistance()) || tour.getDistance().equals("0"))
            return;
        layoutTourDistance.setVisibility(View.VISIBLE);
        String textInfo = getStringProvider().getText("optour_dist").concat(" ").concat(tour.getPrettyTourDistance(getStringProvider()));
        tvTourDistance.setText(textInfo);
    }

    /**
     * No-GPS tours show no travel mode; an empty or unknown category falls back to the by-foot
     * label, and for example "3" gives the combined label.
     */
    private void showSortCategory() {
        if (tour.isTourNoGps() || tour.isTourNonLinearNoGps())
            return;
        layoutTourSort.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(tour.getCategory())) {
            tvTourSort.setText(getStringProvider().getText("byfoot"));
            return;
        }

        // A non-empty category must be an integer string.
        int id = Integer.parseInt(tour.getCategory());

        switch (id) {

            case 0:
                tvTourSort.setText(getStringProvider().getText("byfoot"));
                break;
            case 1:
                tvTourSort.setText(getStringProvider().getText("bybike"));
                break;
            case 2:
                tvTourSort.setText(getStringProvider().getText("bycar"));
                break;
            case 3:
                tvTourSort.setText(getStringProvider().getText("bycombined"));
                break;
            case 4:
                tvTourSort.setText(getStringProvider().getText("bybus"));
                break;
            case 5:
                tvTourSort.setText(getStringProvider().getText("bytram"));
                break;
            default:
                tvTourSort.setText(getStringProvider().getText("byfoot"));
                break;
        }
    }

    private void showDuration() {
        layoutTourTime.setVisibility(View.VISIBLE);
        tvTourTime.setText(getStringProvider().getText("optour_timesp") + " " + tour.getPrettyTourDuration(getStringProvider()));
    }

    /**
     * The excursion and quest blocks are independent; a tour flagged as both gets the quest route
     * text, because that block runs second.
     */
    private void showTourDetails() {

        if (tour.isExcursion()) {
            layoutTourRoute.setVisibility(View.VISIBLE);
            tvTourRoute.setText(UiUtils.getExcursionTypeName(Integer.valueOf(tour.getStepbystep()), getContext(), getStringProvider()));
            showSortCategory();
            showDistance();
            showDuration();
        }
        if (tour.isQuest()) {
            layoutTourRoute.setVisibility(View.VISIBLE);
            tvTourRoute.setText(getQuestTypeText());

            layoutDifficulty.setVisibility(View.VISIBLE);
            layoutTxtDifficulty.setVisibility(View.VISIBLE);
            imgDifficulty.setVisibility(View.VISIBLE);
            // Difficulty must be an integer string; values other than 1 to 4 leave the level text
            // and icon as they were, while the block stays visible.
            switch (Integer.parseInt(tour.getDifficulty())) {
                case 1: {
                    txtDifficultyLevel.setText(getStringProvider().getText("qst_def_1"));
                    txtDifficultyLevel.setTextColor(getResources().getColor(R.color.difficulty_child));
                    imgDifficulty.setImageResource(R.drawable.diff_child);
                    break;
                }
                case 2: {
                    txtDifficultyLevel.setText(getStringProvider().getText("qst_def_2"));
                    txtDifficultyLevel.setTextColor(getResources().getColor(R.color.difficulty_easey));
                    imgDifficulty.setImageResource(R.drawable.diff_easey);
                    break;
                }
                case 3: {
                    txtDifficultyLevel.setText(getStringProvider().getText("qst_def_3"));
                    txtDifficultyLevel.setTextColor(getResources().getColor(R.color.difficulty_normal));
                    imgDifficulty.setImageResource(R.drawable.diff_normal);
                    break;
                }
                case 4: {
                    txtDifficultyLevel.setText(getStringProvider().getText("qst_def_4"));
                    txtDifficultyLevel.setTextColor(getResources().getColor(R.color.difficulty_hard));
                    imgDifficulty.setImageResource(R.drawable.diff_hard);
                    break;
                }
            }
            showSortCategory();
            showDistance();
            showDuration();
        }
        if (tour.hasQuiz()) {
            layoutQuiz.setVisibility(View.VISIBLE);
            txtHasQuiz.setText(getStringProvider().getText("t_info_quiz"));
        }
    }

    /**
     * Binds every view to the given model and makes it the current tour; a null model leaves the
     * screen unchanged.
     */
    private void setViewsData(TourModel tour) {

        if (tour == null)
            return;

        this.tour = tour;

        Log.i(TAG, "setViewsData: TOUR_ID = " + tour.getId());

        // No-GPS tours hide the city and country line and, further down, the directions link and
        // screenshot.
        if (tour.isTourNoGps() || tour.isTourNonLinearNoGps()) {
            tvTourPlace.setVisibility(View.GONE);
            imgPlace.setVisibility(View.GONE);
        } else
            tvTourPlace.setText(String.format("%s, %s", tour.getCity_text(), tour.getCountry_text()));

        tvTourType.setText(UiUtils.getTourTypeName(Integer.valueOf(tour.getType()), getContext(), getStringProvider()));
        tvTourTitle.setText(tour.getName());

        setupImagePager(tour);

        // The rating block only appears when the vote count is neither empty nor "0"; a missing
        // star value shows 0 stars.
        if (!TextUtils.isEmpty(tour.getVotes()) && !tour.getVotes().equals("0")) {
            tvReviewsCount.setText(tour.getVotes());
            llReviewsContainer.setVisibility(View.VISIBLE);

            float stars = tour.getStars() == null ? 0 : Float.parseFloat(tour.getStars());
            starView.setStars(stars);
        }

        showTourDetails();
        if (tour.isTourNoGps() || tour.isTourNonLinearNoGps()) {
            layoutHowToGetThere.setVisibility(View.GONE);
        } else
            layoutHowToGetThere.setOnClickListener(v -> openLocation(tour, v));

        if (!TextUtils.isEmpty(tour.getScreenshot()) && !tour.isTourNoGps() && !tour.isTourNonLinearNoGps()) {
            com.bumptech.glide.Glide.with(requireContext())
                    .load(tour.getScreenshot())
                    .centerCrop()
                    .into(imgScreenshot);
        } else {
            imgScreenshot.setVisibility(View.GONE);
        }

        etvDescription.setText(tour.getAbout());

        // Free tours, and tours with a promotion id other than "0", show the plain buy label;
        // otherwise the price is put into the %1$s slot, so a price of "5" ends the label with
        // "x5".
        String amountString = Double.parseDouble(tour.getPrice()) == 0 || (!TextUtils.isEmpty(tour.getPromotionId()) && !tour.getPromotionId().equals("0")) ?
                getStringProvider().getText("buy_popup_buy") :
                String.format(getStringProvider().getText("buy_popup_buy")
                        .concat(" [img src=q_money_opentour/] x%1$s"), tour.getPrice());

        btnBuyTour.setText(amountString);

        // A certified value of "0" hides the certified badge; the value must be an integer string.
        tvCertifiedGuide.setVisibility(Integer.parseInt(tour.getGuide().getCertified()) == 0 ? View.GONE : View.VISIBLE);
        tvGuideName.setText(tour.getGuide().getName());

        com.bumptech.glide.Glide.with((Context) getActivity())
                .load(tour.getGuide().getImage())
                .dontAnimate()
                .error(R.drawable.deleted_avatar_placeholder)
                .into(ivGuideAvatar);

        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();

        updateAuditionsLeft(tour);


        // Candidates for the similar tours come from the repository's list of completed tours
        // ordered by distance.
        List<TourModel> buffList = QwixiApp.getInstance().getTourRepository().getCompletedToursByDistance();

        // relax the filters one at a time until some similar tour matches
        List<TourModel> similarTours = filterSimilarTours(buffList, true, true, true, true, true);

        // Each retry drops one more filter, in the order region, duration, type, free and promo,
        // so the last call keeps only the language match and the exclusion of this tour.
        if (similarTours.size() == 0) {

            similarTours = filterSimilarTours(buffList, false, true, true, true, true);

            if (similarTours.size() == 0) {

                similarTours = filterSimilarTours(buffList, false, false, true, true, true);

                if (similarTours.size() == 0) {

                    similarTours = filterSimilarTours(buffList, false, false, false, true, true);

                    if (similarTours.size() == 0) {

                        similarTours = filterSimilarTours(buffList, false, false, false, false, true);

                        if (similarTours.size() == 0) {

                            similarTours = filterSimilarTours(buffList, false, false, false, false, false);
                        }
                    }
                }

            }

        }

        TourMapAdapter tourMapAdapter = new TourMapAdapter(getContext(), similarTours, (id, position) -> openSimilarTour(id, position));

        snapSimilarToursRecycler.setAdapter(tourMapAdapter);

        txtBtnShowAllSimilarTours.setOnClickListener(v -> openAllSimilarTours(v));

        // With no matches the section is hidden; with exactly one, the list wraps its content
        // instead of using the layout width.
        if (similarTours.size() == 0)
            lSimilarToursBlock.setVisibility(View.GONE);
        else if (similarTours.size() == 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) snapSimilarToursRecycler.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            snapSimilarToursRecycler.setLayoutParams(params);
        }

        // The main layout becomes visible only after the first successful bind.
        tourInfoLayout.setVisibility(View.VISIBLE);

        Analytics.logContentSelection("Tour info " + this.tour.getId());
    }

    /**
     * Loads the tour's media into the pager and rebuilds the indicator dots; dots are drawn only
     * when there are at least two pages.
     */
    private void setupImagePager(TourModel tour) {

        List<ImageOrVideoWrapper> media = UiUtils.toImageWrappers(tour.getImages());

        imagesAdapter.setImages(media);
        imagesAdapter.notifyDataSetChanged();
        imagePageCount = imagesAdapter.getItemCount();
        // A fresh array each time, so indices always match the current page count used by the
        // scroll listener.
        pageIndicators = new ImageView[imagePageCount];

        if (imagePageCount > 1) {
            // Clears the dots of an earlier bind before adding new ones.
            llPageIndicators.removeAllViewsInLayout();

            for (int i = 0; i < imagePageCount; i++) {
                pageIndicators[i] = new ImageView(getContext());

                pageIndicators[i].setImageResource(R.drawable.page_indicator);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels, because LayoutParams.setMargins takes pixel values.
                params.setMargins(4, 0, 4, 0);

                llPageIndicators.addView(pageIndicators[i], params);
            }

            // Marks the first page, matching lastPage's starting value in the scroll listener.
            pageIndicators[0].setImageResource(R.drawable.page_indicator_selected);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        tvShowReviews.setOnClickListener(this);
        btnDemo.setOnClickListener(this);
        btnFullDownloadOrPlayTour.setOnClickListener(this);
        btnBuyTour.setOnClickListener(this);
        havePromoButton.setOnClickListener(this);

        // The touch listeners react through onRightDrawableTouched, which opens the explanation
        // dialogs below.
        tvTourRoute.setOnTouchListener(new RouteTouchListener());
        tvAuditionsLeft.setOnTouchListener(new AuditionsTouchListener());
        txtDifficulty.setOnTouchListener(new DifficultyTouchListener());

        txtDifficulty.setText(getStringProvider().getText("qst_def"));
    }

    /**
     * Scales bytes to the largest binary unit below the value and formats with no fraction digits:
     * 1536 bytes is 1.5 KB, which DecimalFormat's half-even rounding shows as "2 KB", and 500
     * stays "500 Byte".
     */
    public String formatFileSize(long bytes) {

        NumberFormat decimalFormat = new DecimalFormat();
        // A default DecimalFormat uses the locale's grouping, so 1000 bytes may appear as "1,000
        // Byte".
        decimalFormat.setMaximumFractionDigits(0);

        String fileSize = "";
        try {

            if (bytes < 1024) {
                fileSize = decimalFormat.format(bytes) + " Byte";
            } else if (bytes < 1048576) {
                fileSize = decimalFormat.format((double) bytes / 1024) + " KB";
            } else if (bytes < 1073741824) {
                fileSize = decimalFormat.format((double) bytes / 1048576) + " MB";
            } else if (bytes < 1099511627776L) {
                fileSize = decimalFormat.format((double) bytes / 1073741824) + " GB";
            } else {
                fileSize = decimalFormat.format((double) bytes / 1099511627776L) + " TB";
            }
        } catch (Exception e) {
            // If formatting throws, the raw byte count is returned with the "Byte" unit.
            fileSize = bytes + " Byte";
            return fileSize;
        }
        return fileSize;
    }

    /**
     * Ignores broadcasts for other tours; progress goes to updateDownloadProgress, failures reset
     * either the demo dialog or the full-download panel, and other actions count as finished
     * downloads.
     */
    private final class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            // Broadcasts must carry "tour_id", since it is compared with this screen's tourId.
            String updatedTourId = intent.getStringExtra("tour_id");

            if (!updatedTourId.equals(tourId)) {
                Log.d(TAG, "***onReceive return id: " + tourId);
                return;
            }

            if (intent.getAction().equals("download_progress")) {
                // A missing count defaults to -1, which updateDownloadProgress treats as an error
                // and uses to hide the panel.
                long count = intent.getLongExtra("count_extra", -1);

                Log.d(TAG, "***onReceive updatedTourId: " + updatedTourId + "  count: " + count);

                updateDownloadProgress(count);
            } else {

                // The demo flag tells which UI the download used: the modal dialog for demos, the
                // progress panel for full tours.
                boolean isDemo = intent.getBooleanExtra("tour_demo", false);

                if (intent.getAction().equals("download_fail")) {

                    Toast.makeText(getContext(), getStringProvider().getText("no_audio_or_server_problems"), Toast.LENGTH_SHORT).show();

                    Log.d(TAG, "***onReceive DOWNLOAD_FAIL_ACTION: ");

                    if (isDemo) {

                        hideDownloadProgressDialog();
                    } else {

                        downloadProgressPanel.setVisibility(View.GONE);
                        tvAuditionsLeft.setVisibility(View.VISIBLE);

                        btnFullDownloadOrPlayTour.setText(getStringProvider().getText("optour_download"));
                        btnFullDownloadOrPlayTour.setEnabled(true);
                    }
                } else {

                    // A finished demo plays only while the tour is not bought; every other
                    // completion is reported as reaching the full size, which triggers
                    // showDownloadDone.
                    if (isDemo && isNotBought) {

                        hideDownloadProgressDialog();

                        Log.d(TAG, "***onReceive TOUR_DEMO: ");

                        playDemoFile();
                    } else {

                        Log.d(TAG, "***onReceivegetFullSize: ");

                        updateDownloadProgress(Long.parseLong(tour.getFullSize()));
                    }
                }
            }
        }
    }

    /**
     * On "action_refresh" it redraws the remaining demo listens from the held tour.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (tour != null)
                updateAuditionsLeft(tour);
        }
    }

    /**
     * Explains the remaining-listens limit when the drawable on the right side of that label is
     * touched, with a separate message for non-linear no-GPS tours.
     */
    private final class AuditionsTouchListener extends DrawableTouchListener {

        @Override
        protected void onRightDrawableTouched(TextView view) {
            new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.AppTheme_Filter_Dialog)
                    .setMessage(tour.isTourNonLinearNoGps() ?
                            getStringProvider().getText("optour_tryleft_info_1") :
                            getStringProvider().getText("optour_tryleft_info"))
                    .setPositiveButton(getStringProvider().getText("optour_tryleft_info_ok"), null)
                    .show();
        }
    }

    /**
     * The checks run in order, excursion first, so a no-GPS tour that is also a quest gets its
     * no-GPS message rather than the general quest one.
     */
    private final class RouteTouchListener extends DrawableTouchListener {
        @Override
        protected void onRightDrawableTouched(TextView view) {

            if (tour == null)
                return;
            if (tour.isExcursion()) {
                DialogUtils.showMessage(getContext(), getStringProvider().getText("t_info_popup_title"), getStringProvider().getText("t_info_popup_txt"), getStringProvider().getText("t_info_popup_ok"));
            } else if (tour.isTourNoGps()) {
                DialogUtils.showMessage(getContext(), getStringProvider().getText("qst_nogps_info_popup_title"), getStringProvider().getText("qst_nogps_info_popup"), getStringProvider().getText("t_info_popup_ok"));
            } else if (tour.isTourNonLinearNoGps()) {
                DialogUtils.showMessage(getContext(), getStringProvider().getText("qst_nogps_variants_info_popup_title"), getStringProvider().getText("qst_nogps_variants_info_popup"), getStringProvider().getText("t_info_popup_ok"));
            } else if (tour.isQuest()) {
                DialogUtils.showMessage(getContext(), getStringProvider().getText("qst_info_popup_title"), getStringProvider().getText("qst_info_popup"), getStringProvider().getText("t_info_popup_ok"));
            }
        }
    }

    /**
     * Shows the fixed explanation of the difficulty levels.
     */
    private final class DifficultyTouchListener extends DrawableTouchListener {

        @Override
        protected void onRightDrawableTouched(TextView view) {
            DialogUtils.showMessage(getContext(), getStringProvider().getText("qst_info_def_popup_title"), getStringProvider().getText("qst_info_def_popup"), getStringProvider().getText("t_info_popup_ok"));
        }
    }

    /**
     * No-op callback handed to MediaPagerAdapter, so any string results it reports are ignored.
     */
    private class StringCallbackAdapter implements StringCallback {
        @Override
        public void onResult(String result) {

        }
    }

    /**
     * Single-method callback type used by StringCallbackAdapter for MediaPagerAdapter.
     */
    public interface StringCallback {

        void onResult(String result);
    }
}
