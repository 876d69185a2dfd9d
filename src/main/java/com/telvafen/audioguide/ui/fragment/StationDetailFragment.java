/*
 * Shows one quiz station of the current tour: its label, description, score, a pager of images and
 * videos, and the answer variants, all read from the TourModel held by the attached
 * PlayerController. The station id comes from the OBJECT_ID argument set by newInstance.
 * onCreateView looks up the views, onViewCreated binds the station and then builds the quiz
 * adapter, and onResume resets the listen and variant play markers and then resyncs them from the
 * player. Player events arrive through onAudioViewUpdateState and change the controls only when
 * the audio item belongs to this station. Choosing an answer records it, may deduct points, and
 * goes back after a short delay.
 */
package com.telvafen.audioguide.ui.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.support.AppLogger;
import app.support.PlayerController;
import app.support.TourUtils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.model.ImageLoadItem;
import com.telvafen.audioguide.model.ImageOrVideoWrapper;
import com.telvafen.audioguide.model.QuizVariant;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.ImagePagerAdapter;
import adapter.QuizVariantAdapter;
import audio.AudioItem;

public class StationDetailFragment extends BaseAudioFragment {
    private static final String TAG = StationDetailFragment.class.getSimpleName();
    private ImagePagerAdapter imageSliderAdapter;
    private RecyclerView quizVariantsList;
    private Toolbar toolbar;
    private ExpandableTextView aboutText;
    private TextView listenButton, objectTitle, objectName, scoreText, scoreTitleView;
    private LinearLayout pageIndicators;
    private PlayerController host;
    private RecyclerView imagesList;
    private NestedScrollView scrollView;
    private QuizVariantAdapter quizAdapter;
    private View toolbarShadow;

    /**
     * One dot per pager item, sized in setupHeaderImages; the dots are created only when pageCount
     * is above one.
     */
    private ImageView[] pageDots;
    private int pageCount;

    /**
     * Set by bindStation from the tour; most methods below read it directly.
     */
    private StantionItem station;

    /**
     * Fills the header texts from the station found by OBJECT_ID, then builds the pager, listen
     * button, header images and scroll listener. setupImagePager must run before setupHeaderImages
     * because the latter fills the adapter it creates. If the id is empty or not in the tour, it
     * returns with the views left unfilled.
     */
    private void bindStation() {
        String stationId = getArguments().getString("OBJECT_ID");
        if (TextUtils.isEmpty(stationId)) return;
        station = getTourModel().getStantionById(stationId);
        if (station == null) return;

        objectTitle.setText(TourUtils.QuestTourUtils.getStationLabel(host.getTourPoints(), station));
        aboutText.setText(station.getAbout());
        scoreText.setText(getTourModel().getPoints());
        listenButton.setText(stringProvider.getText("qst_listen"));
        scoreTitleView.setText(stringProvider.getText("qst_myscores"));
        objectName.setText(station.getName());

        setupImagePager();
        setupListenButton();
        setupHeaderImages();
        setupScrollListener();
    }

    private TourModel getTourModel() {
        return host.getTour();
    }

    /**
     * True when the id is the station's own id or the id of any of its quiz variants; updateState
     * uses it to ignore player events for other audio.
     */
    private boolean hasId(String itemId) {
        if (station.getId().equals(itemId)) {
            return true;
        }
        for (QuizVariant variant : station.getVariants()) {
            if (variant.getId().equals(itemId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that station is set before the adapter reads its variants and
        // answer id.
        bindStation();
        setupQuizAdapter();
    }

    /**
     * The adapter receives the variants and the previously stored answer id as its selection.
     */
    private void setupQuizAdapter() {
        quizAdapter = new QuizVariantAdapter(getContext(), getTourModel().getId());
        quizAdapter.setVariants(station.getVariants());
        quizAdapter.setSelectedId(station.getAnswerId());
        quizAdapter.setListener(new QuizVariantAdapter.QuizVariantListener() {
            @Override
            public void onStopClicked() {
                Log.d(TAG, "***onPlayPressed: ");
                host.getAudioPlayer().pause();
            }

            @Override
            public void onPlayClicked(QuizVariant variant) {
                Log.d(TAG, "***onPlayPressed: ");
                // Resets the listen button and clears the adapter's playing marker before the new
                // item starts.
                stopPlayback();
                // The label number is the variant's one-based position: the third variant (index
                // 2) gets the localized player_quest_answer text followed by 3.
                int i = station.getVariants().indexOf(variant);
                String variantLabel = String.format("%s %s", stringProvider.getText("player_quest_answer"), String.valueOf(i + 1));
                host.getAudioPlayer().play(new AudioItem(variant, getContext(), getTourModel(), variantLabel));
            }

            @Override
            public void onAnswerClicked(int i) {
                Log.d(TAG, "***onVariantClicked: " + i);
                // Stores the chosen variant's next target as the station's answer id, deducts 25
                // points unless the variant is marked main, refreshes the score, and sends the
                // next target to the host as the playback source.
                QuizVariant selectedVariant = station.getVariants().get(i);
                if (selectedVariant == null) return;
                String nextTarget = selectedVariant.getNext();
                station.setAnswerId(nextTarget);
                if (!selectedVariant.isMain()) {
                    getTourModel().deductPoints(25);
                }
                scoreText.setText(getTourModel().getPoints());
                host.setPlaybackSource(nextTarget, true);
                // Going back is delayed by 500 ms; finishQuiz stops the player and checks
                // getActivity for null because the fragment may be detached by then.
                new Handler().postDelayed(this::finishQuiz, 500);
            }

            private void finishQuiz() {
                host.getAudioPlayer().stop();
                Activity activity = getActivity();
                if (activity != null) activity.onBackPressed();
            }
        });
        quizVariantsList.setAdapter(quizAdapter);
    }

    private void setupImagePager() {
        // The PagerSnapHelper makes the horizontal list settle on one item at a time. The adapter
        // starts with null items and is filled in setupHeaderImages.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        new PagerSnapHelper().attachToRecyclerView(imagesList);
        imagesList.setLayoutManager(layoutManager);
        imagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Page whose dot is highlighted; it starts at the first item, which setupHeaderImages
            // marks as selected.
            int currentPage = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Checked only when the list is idle. A result of -1 (no item fully visible)
                    // or an unchanged page leaves the dots alone; otherwise all dots are reset and
                    // the new page's dot is selected.
                    int i = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (i == currentPage || i < 0) return;
                    currentPage = i;
                    for (int j = 0; j < pageCount; j++) {
                        pageDots[j].setImageResource(R.drawable.page_indicator);
                    }
                    pageDots[currentPage].setImageResource(R.drawable.page_indicator_selected);
                }
            }
        });
        imageSliderAdapter = new ImagePagerAdapter(getContext(), null);
        imagesList.setAdapter(imageSliderAdapter);
    }

    private void setupScrollListener() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> updateToolbarOnScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    private void setupListenButton() {
        listenButton.setOnClickListener(this::onListenClicked);
    }

    /**
     * Uses the wrapped station's image list, or its single image when that list is empty, as the
     * non-video entries, then appends each station video value as a video entry, so images always
     * come before videos. For example, 2 images and 1 video give pageCount 3 and three dots, with
     * the first one selected.
     */
    private void setupHeaderImages() {
        AppLogger.logAction("instantiateHeaderSlider StantionItem");
        List<ImageLoadItem> images = new ArrayList<>();
        TourElementWrapper stationWrapped = new TourElementWrapper(station, "stantion", getTourModel().getId(), getContext());
        if (stationWrapped.getImagesList().size() > 0) {
            images = stationWrapped.getImagesList();
        } else {
            images.add(stationWrapped.getImage());
        }
        List<ImageOrVideoWrapper> imageAndVideoList = new ArrayList<>();
        for (ImageLoadItem imageLoadItem : images) {
            imageAndVideoList.add(new ImageOrVideoWrapper(false, imageLoadItem.getPath()));
        }
        if (station.getVideos().size() > 0) {
            for (RealmStringWrapper videoItemWrapper : station.getVideos()) {
                imageAndVideoList.add(new ImageOrVideoWrapper(true, videoItemWrapper.getValue()));
            }
        }
        imageSliderAdapter.setItems(imageAndVideoList);
        imageSliderAdapter.notifyDataSetChanged();
        pageCount = imageSliderAdapter.getItemCount();
        // The array is always sized to the item count, but dots are added only when there is more
        // than one page, so a single page shows no indicator.
        pageDots = new ImageView[pageCount];

        if (pageCount > 1) {
            // Removes dots left from an earlier call before adding the new ones.
            pageIndicators.removeAllViewsInLayout();
            for (int i = 0; i < pageCount; i++) {
                pageDots[i] = new ImageView(getContext());
                pageDots[i].setImageResource(R.drawable.page_indicator);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Layout margins are in raw pixels: 4 on the left and 4 on the right.
                params.setMargins(4, 0, 4, 0);
                pageIndicators.addView(pageDots[i], params);
            }
            pageDots[0].setImageResource(R.drawable.page_indicator_selected);
        }
    }

    // Shows the station name in the toolbar once the name scrolls away and
    // switches the toolbar between transparent and solid around the header images
    private void updateToolbarOnScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        try {
            // The header height is the image pager's measured height, which is compared with
            // scrollY below.
            int headerHeight = imagesList.getMeasuredHeight();
            int[] location = new int[2];
            objectName.getLocationInWindow(location);
            // Branches are checked in order and only the first match runs. Scrolling down with the
            // name's top at or above the window top sets the title. Scrolling up within the header
            // height makes the toolbar transparent with a white arrow. Scrolling up while the
            // name's bottom is still below the window top clears the title. Scrolling down past
            // the header makes the toolbar white, with a shadow and a gray arrow.
            if (location[1] <= 0 && scrollY > oldScrollY) {
                toolbar.setTitle(station.getName());
            } else if (scrollY < headerHeight && scrollY < oldScrollY) {
                toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                toolbarShadow.setVisibility(View.GONE);
                tintBackIcon(android.R.color.white);
            } else if (!(location[1] + objectName.getMeasuredHeight() <= 0 || scrollY >= oldScrollY)) {
                toolbar.setTitle("");
            } else if (scrollY >= headerHeight && scrollY > oldScrollY) {
                toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simpleWhite));
                toolbarShadow.setVisibility(View.VISIBLE);
                tintBackIcon(android.R.color.darker_gray);
            }
        } catch (Exception e) {
            Log.e(TAG, "onScrollChange: ", e);
        }
    }

    private void onListenClicked(View view) {
        // Nothing happens when the station has no about-audio.
        if (TextUtils.isEmpty(station.getAbout_audio())) return;
        // The tag set by showPauseState and showListenState holds the state: TRUE means playing,
        // so a click pauses; FALSE or no tag starts the station audio after resetting the other
        // play markers.
        Boolean isPlaying = (Boolean) listenButton.getTag();
        if (isPlaying != null && isPlaying) {
            showListenState();
            host.getAudioPlayer().pause();
        } else {
            stopPlayback();
            showPauseState();
            host.getAudioPlayer().play(new AudioItem(station, "stantion", getContext(), stringProvider, getTourModel()));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is unchecked, so the host activity must implement PlayerController.
        host = (PlayerController) activity;
    }


    /**
     * Stores the station id under OBJECT_ID, where bindStation reads it.
     */
    public static StationDetailFragment newInstance(String stationId) {
        Bundle args = new Bundle();
        StationDetailFragment fragment = new StationDetailFragment();
        args.putString("OBJECT_ID", stationId);
        fragment.setArguments(args);
        return fragment;
    }

    private void tintBackIcon(int color) {
        // Returns without tinting on API levels up to KITKAT_WATCH (20).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) return;
        // Tints the support library's back arrow with the given color resource and installs it as
        // the action bar's up indicator.
        Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
        ((BaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_key_stantion_detail, container, false);
        toolbar = view.findViewById(R.id.tour_detail_toolbar);
        toolbarShadow = view.findViewById(R.id.toolbarShadow);
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.enableHomeUp();
        // The title starts empty; the station name appears there only through the scroll handler.
        activity.setToolbarTitle("");
        imagesList = view.findViewById(R.id.rvTourImages);
        pageIndicators = view.findViewById(R.id.llPageIndicators);
        scoreTitleView = view.findViewById(R.id.txt_quest_score_title);
        scoreText = view.findViewById(R.id.txt_quest_score);
        objectTitle = view.findViewById(R.id.tour_detail_object);
        objectName = view.findViewById(R.id.object_details_object_name);
        scrollView = view.findViewById(R.id.nestedScrollView);
        aboutText = view.findViewById(R.id.etv_description_about);
        listenButton = view.findViewById(R.id.txt_btn_listen_about);
        quizVariantsList = view.findViewById(R.id.recycler_quiz_variants);
        quizVariantsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so that the variant list scrolls with the outer
        // NestedScrollView.
        quizVariantsList.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    protected void onAudioViewUpdateState(AudioViewUpdateStateEvent event) {
        Log.d(TAG, "*****handleAudioViewUpdateStateEvent: " + event.toString());
        updateState(event.getAudioItem(), event.isPlaying(), event.isCompleted(), event.isTourMapOpen());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets the button and the variant marker first, then applies what the player currently
        // reports, so a state that changed while the screen was away is not left showing.
        stopPlayback();
        syncPlayerState();
    }

    private void syncPlayerState() {
        AudioViewUpdateStateEvent playerState = host.getAudioPlayer().getViewUpdateStateEvent();
        updateState(playerState.getAudioItem(), playerState.isPlaying(), playerState.isCompleted(), playerState.isTourMapOpen());
    }

    /**
     * Events with no item, or with audio that does not belong to this station, reset the controls
     * to idle. For the station's own audio (type stantion), the button switches between listen and
     * pause; for a quiz_variant, the adapter marks or clears the playing variant.
     */
    public void updateState(AudioItem item, boolean isPlaying, boolean isCompleted, boolean isTourMapOpen) {
        if (item != null && hasId(item.getId())) {
            Log.d(TAG, "***updateState " + item.getId() + "   playing: " + isPlaying + "  completed: " + isCompleted + "   isTourMapOpen: " + isTourMapOpen + "   type: " + item.getType());

            if (item.getType().equals("stantion")) {
                if (!isPlaying) {
                    showListenState();
                } else {
                    showPauseState();
                }
            }
            if (item.getType().equals("quiz_variant")) {
                if (isPlaying) {
                    quizAdapter.setPlayingId(item.getId());
                } else {
                    quizAdapter.clearPlayingId();
                }
            }
        } else {
            stopPlayback();
        }
    }

    private void showPauseState() {
        // The TRUE tag makes the next listen click pause playback.
        listenButton.setText(stringProvider.getText("qst_pause"));
        listenButton.setTag(Boolean.TRUE);
    }

    private void showListenState() {
        // The FALSE tag makes the next listen click start playback.
        listenButton.setText(stringProvider.getText("qst_listen"));
        listenButton.setTag(Boolean.FALSE);
    }

    private void stopPlayback() {
        showListenState();
        // quizAdapter is created in onViewCreated, so it is null if this runs before then.
        if (quizAdapter != null) {
            quizAdapter.clearPlayingId();
        }
    }

}
