/*
 * Shows the detail screen for one tour element: an excursion object, a transition, a quest station
 * or an advertising entry, chosen by the integer type in the fragment arguments. The host activity
 * must implement PlayerController and PlaybackCallback, and the lifecycle runs in a fixed order.
 * onAttach stores the activity, onCreateView binds the header views and onViewCreated binds the
 * rest and sets labels. onActivityCreated then loads the element from the tour and fills the
 * slider, texts, quiz and audio buttons. Audio starts through the activity's players, and player
 * state returns through onAudioViewUpdateState and onResume into updateState, which switches the
 * play and stop views. For quests, answers, hints and bought answers change the tour's points and
 * progression, and the last station's final block ends the tour through the feedback screen.
 */
package com.telvafen.audioguide.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.StationDataChangedEvent;
import com.telvafen.audioguide.model.ImageLoadItem;
import com.telvafen.audioguide.model.ImageOrVideoWrapper;
import com.telvafen.audioguide.model.QuizAnswer;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.Advertising;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.FinishedTourFeedbackActivity;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import adapter.ImagePagerAdapter;
import adapter.QuizAnswerAdapter;

import audio.AudioItem;
import playback.AudioPlaybackListener;
import playback.AudioPlayerController;

import app.guide.fragment.QuestInfoFragment;

import app.support.AppLogger;
import app.support.PlaybackCallback;
import app.support.PlayerController;
import app.support.StateFlags;
import app.support.TourPreferences;
import app.support.TourUtils;

/**
 * Each branch of onActivityCreated sets only one of currentObject, currentTransition and
 * currentStation, and many methods tell the element kind apart by which of them is non-null.
 * BaseAudioFragment passes audio view events to onAudioViewUpdateState.
 */
public class TourObjectDetailFragment extends BaseAudioFragment {

    private static final String TAG = TourObjectDetailFragment.class.getSimpleName();

    /**
     * Both fields point at the host activity: they are cast in onAttach and set to null at the end
     * of onDestroy. Any code that uses them on teardown must run before that point, as
     * checkQuizClueState and finishTourIfFinal do.
     */
    private PlayerController playerController;
    private PlaybackCallback playbackCallback;
    /**
     * processAnswer, fillExcursionQuiz and prepareClue each branch on which of these three is
     * non-null, so only the branch matching the type may set one.
     */
    private NewObjectItem currentObject;
    private TransitionItem currentTransition;
    private StantionItem currentStation;

    private TextView titleText, objectTypeText, objectNameText, questScoreText, quizQuestionText;
    private ImageView objectImage, quizClueImage, quizQuestionImage;
    private ImageView disclosureImage, advPlayButton, advStopButton;
    private LinearLayout quizAudioLayout, questTaskBlock;
    private RelativeLayout listenBelowDescriptionLayout, hintButton, imagesContainer;
    private View disclosureMediaLayout, disclosurePlayButton, disclosureStopButton, rampLayout, hint1Layout, hint2Layout, hint3Layout, linkLayout, timeWorkLayout, timeWorkWeekLayout, timeWorkDayLayout;
    private View disclosureAudioLayout;
    private ExpandableTextView aboutDescription;
    private TextView hint1Text, hint2Text, hint3Text, takeHintText, hintScoreText, scoreText, hyphenText, linkText, openHoursText;
    private TextView clueListenText, quizListenText, disclosureListenText, finishQuestButton;
    private FrameLayout clueMediaLayout, quizMediaLayout, clueRightAnswerLayout;
    private LinearLayout quizClueLayout, clueAudioLayout;
    private ImageView cluePlayButton, quizPlayButton;
    private TextView quizClueText, quizResultText;
    private ImageView clueStopButton, quizStopButton;
    private ExpandableTextView taskDescription, detailDescription;
    private RecyclerView quizAnswersRecycler;
    private RecyclerView imagesRecycler;
    private Toolbar toolbar;
    private NestedScrollView scrollView;
    private TextView expandableText;
    /**
     * Holds one dot per slider item, with length equal to imageCount. Dots are only created when
     * there is more than one item, and the slider's scroll listener in onViewCreated recolours
     * them.
     */
    private ImageView[] pageIndicatorViews;
    private TextView wrongAnswerText, quizTitleText;
    private LinearLayout descriptionWrapper;
    private LinearLayout quizBlock;
    private TextView disclosureText, listenAboutButton, listenTaskButton, continueQuestButton;
    private View finalDisclosureBlock, questScoreBlock, showNextStationButton, showNextStationButton2, toolbarShadow;
    private LinearLayout pageIndicatorsLayout;

    /**
     * Index i of hoursTexts and statusTexts shows timesOfWork[i], which fillTimeOfWorkWeek writes
     * into the views bound in onViewCreated.
     */
    private TextView[] hoursTexts = new TextView[7];
    private TextView[] statusTexts = new TextView[7];
    /**
     * Filled by showTimeOfWork with index 0 read as Monday through index 6 as Sunday, which
     * follows from the day-index formula there. showTimeOfWork sets it to null when the schedule
     * string has the wrong field count, and it stays null for this instance.
     */
    private String[] timesOfWork = new String[7];

    /**
     * Set by showClueAudioPlaying and cleared by showClueIdle. updateState reads it so that only a
     * clue started on this screen closes the screen when it finishes.
     */
    private boolean clueAudioPlaying = false;
    /**
     * Holds the quiz of the current object, transition or station. isCurrentItem matches player
     * items against its id and the ids of its answers.
     */
    private QuizItem currentQuiz;
    /**
     * Read by the slider scroll listener to loop over pageIndicatorViews, so it must match that
     * array's length.
     */
    private int imageCount;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Set from the current quiz. Positions in this list are the positions QuizAnswerHandler
     * receives from the adapter.
     */
    private List<QuizAnswer> quizAnswers = new ArrayList<>();
    private QuizAnswerAdapter quizAnswerAdapter;
    private StringProvider stringProvider;
    /**
     * Set by fillQuestQuiz when the station was already done. While it is true, prepareClue does
     * not offer the continue or next-station buttons again.
     */
    private boolean finalShown = false;
    /**
     * Set by prepareFinalDisclosure. onDestroy then finishes the tour, and finishTour clears it so
     * that the onDestroy which follows its own finish() does not run finishTour a second time.
     */
    private boolean finalDisclosureShown= false;
    private List<View> pendingViews = new ArrayList<>();
    /**
     * Holds the price of buying the right answer. It starts at 30 and drops by 5, 10 and 15 as the
     * three hints are taken (by takeHint, or replayed by fillHints), reaching 0 after all three.
     */
    private int hintPoints = 30;

    public TourObjectDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the ids and type into the arguments Bundle, which Fragment keeps across recreation.
     * The StateFlags map as follows: isEnabled goes to from_notification, isSelected to
     * from_quest_info and isLoaded to offer_open_next_stantion.
     */
    public static TourObjectDetailFragment newInstance(String tourId,
                                                       String objectId,
                                                       int type,
                                                       StateFlags stateFlags) {
        Bundle args = new Bundle();
        args.putString("tour_id", tourId);
        args.putString("object_id", objectId);
        args.putInt("object_type", type);
        args.putBoolean("from_notification", stateFlags.isEnabled());
        args.putBoolean("from_quest_info", stateFlags.isSelected());
        args.putBoolean("offer_open_next_stantion", stateFlags.isLoaded());
        TourObjectDetailFragment fragment = new TourObjectDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tour is always fetched through the host activity, so it is only reachable between
     * onAttach and the end of onDestroy.
     */
    private TourModel getTour() {
        return playerController.getTour();
    }

    /**
     * Posted with a 200 ms delay from fillQuestQuiz when the next-station offer applies. It
     * smooth-scrolls to y 10000 and gives the toolbar the same solid look that the scroll
     * listeners apply past the slider: white background, shadow and a gray back arrow.
     */
    private void scrollToTop() {
        scrollView.smoothScrollTo(0, 10000);
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simpleWhite));
        toolbarShadow.setVisibility(View.VISIBLE);
        int backColor = android.R.color.darker_gray;
        setToolbarBackColor(backColor);
    }

    /**
     * Forwards the event's item and flags to updateState, which does the same work that onResume
     * triggers through updateAudioState.
     */
    @Override
    protected void onAudioViewUpdateState(AudioViewUpdateStateEvent event) {
        Log.d(TAG, "*****handleAudioViewUpdateStateEvent: " + event.toString());

        updateState(event.getAudioItem(), event.isPlaying(), event.isCompleted(), event.isTourMapOpen());
    }

    /**
     * A host that does not implement both interfaces fails here with ClassCastException.
     * Everything later in this class assumes both casts succeeded.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        playerController = (PlayerController) activity;
        playbackCallback = (PlaybackCallback) activity;
    }

    /**
     * Runs after onCreateView and onViewCreated, so every view field is bound when the fill
     * methods are called. The adapter is created before the switch because each instantiate*Slider
     * call puts items into it. A missing element returns early and leaves the screen unfilled. The
     * advertising branch also returns, so only object, transition and station screens scroll to
     * the quiz when opened from a notification.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String objectId = getArguments().getString("object_id");
        imagePagerAdapter = new ImagePagerAdapter(getContext(), new TourInfoListener());
        imagesRecycler.setAdapter(imagePagerAdapter);

        int type = getArguments().getInt("object_type");
        switch (type) {
            // sub-object
            case 0:
            // Type values 0 and 1 are handled the same way. fillObjectItemsData and
            // fillExcursionQuiz read currentObject, which is why it must be set and checked first.
            case 1: {

                Log.d(TAG, "**AUDIO_LISTEN_TYPE_SUBOBJECT: " + objectId);
                currentObject = getTour().getObjectById(objectId);
                if (currentObject == null) {
                    return;
                }

                instantiateObjectSlider(currentObject);
                initObjectContent(currentObject);
                fillObjectItemsData();
                fillExcursionQuiz();

            }
            break;
            // way
            case 2: {
                Log.d(TAG, "**AUDIO_LISTEN_TYPE_WAY: " + objectId);
                // Unlike the other element kinds, transitions are read from the app's local
                // storage by id rather than from the tour model.
                currentTransition = QwixiApp.getInstance().getLocalStorage().getTransitionItem(getArguments().getString("object_id"));
                if (currentTransition == null) {
                    Log.i("imageno", TAG + " onActivityCreated() transition = null");
                    return;
                }
                instantiateTransitionSlider(currentTransition);
                initTransitionContent(currentTransition);
                fillTransitionItemsData();
            }
            break;
            // station
            case 8: {

                // Station lookups go through the tour model. The quest-specific fill methods below
                // read currentStation without re-checking it, so the null check here guards them.
                currentStation = getTour().getStantionById(objectId);
                if (currentStation == null) {
                    return;
                }

                questScoreBlock.setVisibility(View.VISIBLE);
                // getPoints returns the score as a string. The same string is parsed as an int in
                // finishTour.
                questScoreText.setText(getTour().getPoints());

                // An empty answer id or "0" means no answer has been recorded. Otherwise the
                // player's object name is set to the right answer when the station is done, or to
                // the stored answer otherwise.
                if (!TextUtils.isEmpty(currentStation.getAnswerId()) && !currentStation.getAnswerId().equals("0")) {
                    playerController.setObjectName(currentStation.isDone() ? currentStation.getRight_answer() : currentStation.getAnswerId());
                }

                // fillQuestQuiz comes after fillQuest because fillQuest shows the hint button and
                // processAnswer, inside fillQuestQuiz, hides or reconfigures it. Reversing the
                // order would show the plain hint button over an answered quiz.
                instantiateStationSlider(currentStation);
                initStationContent(currentStation);
                fillQuest();
                fillStationItemsData();
                fillQuestQuiz();
            }
            break;
            // advertising
            case 13: {
                Advertising currentAdvertising = getTour().getAdvById(getArguments().getString("object_id"));
                if (currentAdvertising == null) {
                    return;
                }
                // Passes a fixed prefix plus the advertising id to setTourName. openAdvLink and
                // onAdvPlay do the same with their own prefixes.
                playerController.setTourName("advertising click id".concat(currentAdvertising.getId()));
                instantiateAdvertisingSlider(currentAdvertising);
                setupAdvertisingContent(currentAdvertising);
                setupAdvertisingPlayer(currentAdvertising);
                // The advertising audio runs on the answers player, so the listener is installed
                // there. updateAudioState skips type 13 for the same reason.
                registerPlaybackListener();
                return;
            }
        }

        // from_notification comes from StateFlags.isEnabled in newInstance. Only the object,
        // transition and station branches reach this line.
        if (getArguments().getBoolean("from_notification")) {
            scrollScreenToQuiz();
        }
    }

    /**
     * Replaces whatever listener the answers player had with one whose two callbacks only log.
     * This is the same player returned by getPlayerController.
     */
    private void registerPlaybackListener() {
        ((TourPlayTourDetailsActivity) getActivity()).getAudioPlayer().getAnswersAudioPlayer().setListener(new AudioPlaybackListener() {
            @Override
            public void onPlaybackEnded() {
                Log.d(TAG, "***onStop: ");
            }

            @Override
            public void onAudioPrepared(AudioItem item) {
                Log.d(TAG, "***onPlay: ");
            }
        });
    }

    /**
     * The slider gets the wrapper's image list when it is non-empty, otherwise the single image,
     * followed by the object's videos flagged true. For example, two images and one video give
     * three items, three dots and the first dot selected. With a single item no dots are added.
     */
    private void instantiateObjectSlider(NewObjectItem object) {
        AppLogger.logAction("instantiateHeaderSlider NewObjectItem");
        List<ImageLoadItem> imageItems = new ArrayList<>();
        TourElementWrapper objectWrapper = new TourElementWrapper<>(object, "object", getTour().getId(), getContext());
        if (objectWrapper.getImagesList().size() > 0) {
            imageItems = objectWrapper.getImagesList();
        } else {
            imageItems.add(objectWrapper.getImage());
        }
        List<ImageOrVideoWrapper> images = new ArrayList<>();
        for (ImageLoadItem item : imageItems) {
            images.add(new ImageOrVideoWrapper(false, item.getPath()));
        }
        if (object.getVideos().size() > 0) {
            for (RealmStringWrapper video : object.getVideos()) {
                images.add(new ImageOrVideoWrapper(true, video.getValue()));
            }
        }

        imagePagerAdapter.setItems(images);
        imagePagerAdapter.notifyDataSetChanged();

        imageCount = imagePagerAdapter.getItemCount();
        pageIndicatorViews = new ImageView[imageCount];
        if (imageCount > 1) {
            // Removes dots left from an earlier fill of this layout before adding the new set.
            pageIndicatorsLayout.removeAllViewsInLayout();
            for (int i = 0; i < imageCount; i++) {
                pageIndicatorViews[i] = new ImageView(getContext());

                pageIndicatorViews[i].setImageResource(R.drawable.page_indicator);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, so the 4 px gaps do not scale with screen density.
                layoutParams.setMargins(4, 0, 4, 0);
                pageIndicatorsLayout.addView(pageIndicatorViews[i], layoutParams);

            }
            // The slider starts at position 0, so dot 0 starts selected. The scroll listener in
            // onViewCreated moves the selection after that.
            pageIndicatorViews[0].setImageResource(R.drawable.page_indicator_selected);
        }
    }

    /**
     * Works like instantiateObjectSlider but with the "way" wrapper key and no video items.
     */
    private void instantiateTransitionSlider(TransitionItem object) {

        AppLogger.logAction("instantiateHeaderSlider TransitionItem");
        List<ImageLoadItem> imageItems = new ArrayList<>();
        TourElementWrapper objectWrapper = new TourElementWrapper<>(object, "way", getTour().getId(), getContext());
        if (objectWrapper.getImagesList().size() > 0) {
            imageItems = objectWrapper.getImagesList();
        } else {
            imageItems.add(objectWrapper.getImage());
        }
        List<ImageOrVideoWrapper> images = new ArrayList<>();
        for (ImageLoadItem item : imageItems) {
            images.add(new ImageOrVideoWrapper(false, item.getPath()));
        }

        imagePagerAdapter.setItems(images);
        imagePagerAdapter.notifyDataSetChanged();

        imageCount = imagePagerAdapter.getItemCount();
        pageIndicatorViews = new ImageView[imageCount];
        if (imageCount > 1) {
            pageIndicatorsLayout.removeAllViewsInLayout();
            for (int i = 0; i < imageCount; i++) {
                pageIndicatorViews[i] = new ImageView(getContext());

                pageIndicatorViews[i].setImageResource(R.drawable.page_indicator);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(4, 0, 4, 0);
                pageIndicatorsLayout.addView(pageIndicatorViews[i], layoutParams);
            }
            pageIndicatorViews[0].setImageResource(R.drawable.page_indicator_selected);
        }
    }

    /**
     * Works like instantiateObjectSlider with the "stantion" wrapper key; station videos are
     * appended after the images.
     */
    private void instantiateStationSlider(StantionItem object) {

        AppLogger.logAction("instantiateHeaderSlider StantionItem");
        List<ImageLoadItem> imageItems = new ArrayList<>();
        TourElementWrapper objectWrapper = new TourElementWrapper<>(object, "stantion", getTour().getId(), getContext());
        if (objectWrapper.getImagesList().size() > 0) {
            imageItems = objectWrapper.getImagesList();
        } else {
            imageItems.add(objectWrapper.getImage());
        }
        List<ImageOrVideoWrapper> images = new ArrayList<>();
        for (ImageLoadItem item : imageItems) {
            images.add(new ImageOrVideoWrapper(false, item.getPath()));
        }
        if (object.getVideos().size() > 0) {
            for (RealmStringWrapper video : object.getVideos()) {
                images.add(new ImageOrVideoWrapper(true, video.getValue()));
            }
        }

        imagePagerAdapter.setItems(images);
        imagePagerAdapter.notifyDataSetChanged();

        imageCount = imagePagerAdapter.getItemCount();
        pageIndicatorViews = new ImageView[imageCount];
        if (imageCount > 1) {
            pageIndicatorsLayout.removeAllViewsInLayout();
            for (int i = 0; i < imageCount; i++) {
                pageIndicatorViews[i] = new ImageView(getContext());

                pageIndicatorViews[i].setImageResource(R.drawable.page_indicator);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(4, 0, 4, 0);
                pageIndicatorsLayout.addView(pageIndicatorViews[i], layoutParams);

            }
            pageIndicatorViews[0].setImageResource(R.drawable.page_indicator_selected);
        }
    }

    /**
     * Works like instantiateObjectSlider with the "advertising" wrapper key and images only.
     */
    private void instantiateAdvertisingSlider(Advertising object) {

        AppLogger.logAction("instantiateHeaderSlider Advertising");
        List<ImageLoadItem> imageItems = new ArrayList<>();
        TourElementWrapper objectWrapper = new TourElementWrapper<>(object, "advertising", getTour().getId(), getContext());
        if (objectWrapper.getImagesList().size() > 0) {
            imageItems = objectWrapper.getImagesList();
        } else {
            imageItems.add(objectWrapper.getImage());
        }
        List<ImageOrVideoWrapper> images = new ArrayList<>();
        for (ImageLoadItem item : imageItems) {
            images.add(new ImageOrVideoWrapper(false, item.getPath()));
        }
        imagePagerAdapter.setItems(images);
        imagePagerAdapter.notifyDataSetChanged();


        imageCount = imagePagerAdapter.getItemCount();
        pageIndicatorViews = new ImageView[imageCount];
        if (imageCount > 1) {
            pageIndicatorsLayout.removeAllViewsInLayout();
            for (int i = 0; i < imageCount; i++) {
                pageIndicatorViews[i] = new ImageView(getContext());
                pageIndicatorViews[i].setImageResource(R.drawable.page_indicator);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(4, 0, 4, 0);
                pageIndicatorsLayout.addView(pageIndicatorViews[i], layoutParams);
            }
            pageIndicatorViews[0].setImageResource(R.drawable.page_indicator_selected);
        }
    }

    /**
     * Binds only the header views; the remaining views are bound in onViewCreated. getTour already
     * works here because onAttach has run. Quest tours get a white back arrow at once. The options
     * menu is enabled but onCreateOptionsMenu clears it, so the toolbar shows only the up arrow
     * and an empty title.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_tour_object_detail, container, false);
        titleText = (TextView) view.findViewById(R.id.tour_detail_title);
        objectTypeText = (TextView) view.findViewById(R.id.tour_detail_object);
        objectImage = (ImageView) view.findViewById(R.id.tour_detail_object_image);
        aboutDescription = (ExpandableTextView) view.findViewById(R.id.etv_description_about);
        expandableText = (TextView) view.findViewById(R.id.expandable_text);
        listenBelowDescriptionLayout = (RelativeLayout) view.findViewById(R.id.layout_btn_listen_below_desctiption);
        detailDescription = (ExpandableTextView) view.findViewById(R.id.tour_detail_description);
        toolbar = (Toolbar) view.findViewById(R.id.tour_detail_toolbar);
        imagesRecycler = (RecyclerView) view.findViewById(R.id.rvTourImages);
        pageIndicatorsLayout = (LinearLayout) view.findViewById(R.id.llPageIndicators);
        objectNameText = (TextView) view.findViewById(R.id.object_details_object_name);
        scrollView = (NestedScrollView) view.findViewById(R.id.nestedScrollView);
        toolbarShadow = view.findViewById(R.id.toolbarShadow);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.setSupportActionBar(toolbar);
        baseActivity.enableHomeUp();
        if (getTour().isQuest()) {
            setToolbarBackColor(android.R.color.white);
        }
        baseActivity.setToolbarTitle("");
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu removes any items the activity added, leaving the toolbar without
        // actions on this screen.
        if (menu != null) {
            menu.clear();
        }
    }

    /**
     * Posted from initStationContent so that the line count exists after layout. When the
     * description fits in six lines or fewer, the listen button below it gets a 20 px top margin
     * and a 66 px right margin.
     */
    private void adjustDescriptionMargin() {
        if (expandableText.getLineCount() <= 6) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listenBelowDescriptionLayout.getLayoutParams();
            layoutParams.setMargins(0, 20, 66, 0);
            listenBelowDescriptionLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * For non-linear no-GPS tours, a station is labelled with the "qst_station" text plus its
     * 1-based position in the player's tour points. For example, a station at index 2 gets the
     * number 3. If the station is not found there, or the tour is of another kind, the station's
     * own definition is used.
     */
    private String getStationDefinition(StantionItem station) {
        if (getTour().isTourNonLinearNoGps()) {
            List<TourPointsModel> tourPoints = playerController.getTourPoints();
            for (int i = 0; i < tourPoints.size(); i++) {
                if (tourPoints.get(i).getId().equals(station.getId())) {
                    return stringProvider.getText("qst_station") + " " + (i + 1);
                }
            }
        }
        return station.getDefinition(stringProvider);
    }

    /**
     * The View parameter lets this method be used from a click lambda. It records the link open
     * through setTourName before opening the link.
     */
    private void openAdvLink(Advertising advertising, View v) {
        playerController.setTourName("advertising link id".concat(advertising.getId()));
        openLink(advertising.getLink());
    }

    private void openObjectLink(NewObjectItem object, View v) {
        openLink(object.getLink());
    }

    private void openStationLink(StantionItem station, View v) {
        openLink(station.getLink());
    }

    /**
     * Only strings that match Android's WEB_URL pattern are opened; anything else returns without
     * feedback. When no app handles ACTION_VIEW, the ActivityNotFoundException is caught and
     * nothing happens.
     */
    private void openLink(String url) {
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // no app can open the link
        }
    }


    /**
     * Hides the week table and shows the single-day row again.
     */
    private void showWeekTimes(View v) {
        timeWorkWeekLayout.setVisibility(View.GONE);
        timeWorkDayLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Paired with showWeekTimes: a click on the time block opens the week table, and a click on
     * the week table closes it. Each listener sits on the view that is visible at that moment.
     */
    private void showDayTimes(View v) {
        timeWorkDayLayout.setVisibility(View.GONE);
        timeWorkWeekLayout.setVisibility(View.VISIBLE);
        timeWorkWeekLayout.setOnClickListener(this::showWeekTimes);
    }

    /**
     * Only runs for excursion tours. The quiz comes from the object, or from the transition when
     * no object is set. An answer id other than "0" means the quiz was answered before, so
     * processAnswer restores the result view instead of listing the answers.
     */
    private void fillExcursionQuiz() {
        AppLogger.logAction("fillExcursionQuiz");
        if (getTour().isExcursion()) {
            currentQuiz = currentObject == null ? currentTransition.getQuiz() : currentObject.getQuiz();
            if (currentQuiz == null) {
                return;
            }

            quizTitleText.setText(stringProvider.getText("quize_titile"));
            quizAnswerAdapter = new QuizAnswerAdapter(getContext(), getTour().getId());
            quizAnswerAdapter.setListener(new QuizAnswerHandler());

            quizBlock.setVisibility(View.VISIBLE);
            quizAnswers = currentQuiz.getAnswers();
            quizQuestionText.setText(currentQuiz.getTitle());
            // When the quiz has neither audio nor image, the whole media frame is hidden.
            // Otherwise prepareQuizMedia hides just the missing part.
            if (TextUtils.isEmpty(currentQuiz.getAudio()) && TextUtils.isEmpty(currentQuiz.getImage())) {
                quizMediaLayout.setVisibility(View.GONE);
            } else {
                prepareQuizMedia();
            }
            if (!currentObject.getAnswerId().equals("0")) {
                processAnswer(currentObject.getAnswerId());
            } else {
                quizAnswerAdapter.setAnswers(quizAnswers);
                quizAnswersRecycler.setAdapter(quizAnswerAdapter);
            }
        }
    }

    /**
     * Fill quest quiz
     */
    private void fillQuestQuiz() {
        // There are three outcomes. If the station is not done and the player holds a pending id
        // (getCurrentTourId), that id is processed again. If it is not done and there is no
        // pending id, all answers are listed. If it is done, the right answer is shown with
        // finalShown set, and the next-station offer may follow.
        AppLogger.logAction("fillQuestQuiz");
        currentQuiz = currentStation == null ? null : currentStation.getQuiz();
        if (currentQuiz == null) {
            return;
        }

        quizTitleText.setText(stringProvider.getText("qst_question"));
        quizAnswerAdapter = new QuizAnswerAdapter(getContext(), getTour().getId());
        quizAnswerAdapter.setListener(new QuizAnswerHandler());

        quizBlock.setVisibility(View.VISIBLE);
        // Replays the hint state before the answer view is built, so hintPoints already holds the
        // reduced price when processAnswer shows it.
        fillHints();
        quizAnswers = currentQuiz.getAnswers();
        quizQuestionText.setText(currentQuiz.getTitle());
        if (TextUtils.isEmpty(currentQuiz.getAudio()) && TextUtils.isEmpty(currentQuiz.getImage())) {
            quizMediaLayout.setVisibility(View.GONE);
        } else {
            prepareQuizMedia();
        }
        // The pending id is the one processAnswer stored through setObjectName after a wrong quest
        // answer, so reopening the station shows that result again.
        if (!currentStation.isDone() && !TextUtils.isEmpty(playerController.getCurrentTourId())) {
            processAnswer(playerController.getCurrentTourId());
            return;
        }
        if (!currentStation.isDone()) {
            quizAnswerAdapter.setAnswers(quizAnswers);
            quizAnswersRecycler.setAdapter(quizAnswerAdapter);
            return;
        }
        finalShown = true;
        // isDone is always true at this point, so the id used is the station's right answer.
        String id = currentStation.isDone() ? currentStation.getRight_answer() : currentStation.getAnswerId();
        processAnswer(id);
        // For by-objects or no-GPS tours that are not at their last station, the next station is
        // looked up by step. For example, step "3" gives step 4.
        if ((getTour().isTourByObjects() || getTour().isTourNoGps()) && !currentStation.isLast()) {
            int nextStationStep = Integer.valueOf(currentStation.getStep()) + 1;
            StantionItem nextStation = getTour().getStantionByStep(nextStationStep);
            TourPlayFragment playFragment = null;
            // Searches the activity's fragments for the first TourPlayFragment. If none is found,
            // the next-station button keeps its layout state.
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof TourPlayFragment) {
                    playFragment = (TourPlayFragment) fragment;
                    break;
                }
            }
            if (playFragment == null) {
                return;
            }
            // The second next-station button is offered only when the next station exists and the
            // play fragment does not yet have it as a tour point.
            if (nextStation != null && !playFragment.hasTourPoint(nextStation.getId())) {
                showNextStationButton2.setVisibility(View.VISIBLE);
                // offer_open_next_stantion comes from StateFlags.isLoaded. The scroll runs 200 ms
                // later on the handler rather than during setup.
                if (getArguments().getBoolean("offer_open_next_stantion")) {
                    new Handler().postDelayed(this::scrollToTop, 200L);
                }
            } else {
                showNextStationButton2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Waits for a layout pass in which the scroll view has a nonzero height, then removes itself
     * so that it runs once. It makes the fifth child of the scroll content visible and, 500 ms
     * later, scrolls toward it.
     */
    private void scrollScreenToQuiz() {
        AppLogger.logAction("scrollScreenToQuiz");
        scrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    private void scrollToChild(LinearLayout child) {
                        // Scrolls relative to the current position. For example, a child top of
                        // 1200 px and a toolbar height of 150 px give smoothScrollBy(0, 1050).
                        int scrollToY = child.getTop() - toolbar.getHeight();
                        scrollView.smoothScrollBy(0, scrollToY);
                    }

                    @Override
                    public void onGlobalLayout() {
                        if (scrollView.getHeight() > 0) {
                            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Relies on the layout putting a LinearLayout at index 4 of the scroll
                            // view's first child. Changing that layout order breaks this cast.
                            LinearLayout child = (LinearLayout) ((LinearLayout) scrollView.getChildAt(0)).getChildAt(4);
                            child.setVisibility(View.VISIBLE);

                            new Handler().postDelayed(() -> scrollToChild(child), 500L);
                        }
                    }
                });
    }

    private void fillObjectItemsData() {
        AppLogger.logAction("fillObjectItemsData");
        // Objects without audio keep the listen button in its layout state and get no click
        // handler.
        if (TextUtils.isEmpty(currentObject.getAudio())) {
            return;
        }
        listenAboutButton.setVisibility(View.VISIBLE);
        listenAboutButton.setOnClickListener(this::onObjectPlay);
    }

    private void fillTransitionItemsData() {
        AppLogger.logAction("fillTransitionItemsData");
        // Same as fillObjectItemsData, but the click handler toggles the transition audio on and
        // off.
        if (TextUtils.isEmpty(currentTransition.getAudio())) {
            return;
        }
        listenAboutButton.setVisibility(View.VISIBLE);
        listenAboutButton.setOnClickListener(this::onTransitionPlay);
    }

    /**
     * Shows the right-answer block after a correct answer. If a quest station was not done yet,
     * this is the moment it is solved: the pending object name is cleared and progression moves on
     * by tour mode. By-objects tours call skipToPrevious, non-linear no-GPS tours not at their
     * last station jump to the next station id, and all others call setPlaybackFlags with the
     * last-station flag.
     */
    private void prepareClue() {
        AppLogger.logAction("prepareClue");
        boolean justUnravel = false;
        if (getTour().isQuest() && !currentStation.isDone()) {
            Log.i("passcrash", "****prepareClue: add to passed; add next stantion (" + currentStation.getId() + ").");
            justUnravel = true;
            playerController.setObjectName("");
            if (getTour().isTourByObjects()) {
                playerController.skipToPrevious();
            } else if (getTour().isTourNonLinearNoGps() && !currentStation.isLast()) {
                playerController.setPlaybackSource(currentStation.getNextStationId(), true);
            } else {
                playerController.setPlaybackFlags(true, currentStation.isLast());
            }
        }
        // Copied into a final local so the later check reads the value decided above.
        final boolean unravledJustNow = justUnravel;
        clueRightAnswerLayout.setVisibility(View.VISIBLE);
        quizClueText.setText(currentQuiz.getAnswer_text());
        // Hides the clue media frame when the clue has neither image nor audio. Otherwise only the
        // missing part is hidden.
        if (TextUtils.isEmpty(currentQuiz.getAnswer_image()) && TextUtils.isEmpty(currentQuiz.getAnswer_audio())) {
            clueMediaLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(currentQuiz.getAnswer_image())) {
                TourElementWrapper quizElementWrapper = new TourElementWrapper<>(currentQuiz, "quiz_clue", getTour().getId(), getContext());
                com.bumptech.glide.Glide.with(getContext()).load(quizElementWrapper.getImage().getPath()).into(quizClueImage);
                clueListenText.setVisibility(View.GONE);
            } else {
                quizClueImage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(currentQuiz.getAnswer_audio())) {
                clueAudioLayout.setVisibility(View.GONE);
            } else {
                cluePlayButton.setOnClickListener(this::onQuizClueClick);
                clueStopButton.setOnClickListener(this::onClueStopClick);
            }
            // The clue audio starts on its own only in the just-solved case, and only when the
            // clue has an image or audio. A station reopened after it was solved waits for a tap.
            if (unravledJustNow) {
                Log.d(TAG, "**prepareClue: unraveledJustNow");
                showClueAudioPlaying();
                playerController.getAudioPlayer().play(new AudioItem(currentStation, "quiz_clue", getContext(), stringProvider, getTour()));
            }
        }
        // For quests, the last station goes to the final disclosure. Any other station offers the
        // continue button, and for by-objects tours also the next-station button, unless
        // finalShown says this is a reopened, already-done station.
        if (getTour().isQuest()) {
            if (currentStation.isLast()) {
                prepareFinalDisclosure();
            } else if (!finalShown) {
                if (getTour().isTourByObjects()) {
                    showNextStationButton.setVisibility(View.VISIBLE);
                    showNextStationButton.setOnClickListener(this::onQuestNextStationClick);
                }
                continueQuestButton.setVisibility(View.VISIBLE);
                continueQuestButton.setOnClickListener(this::onQuestContinueClick);
            }
        }
    }

    /**
     * Removes the QuestInfoFragment tagged by its class name, if it is present. The removal is
     * committed asynchronously through the fragment manager.
     */
    private void closePreviousQuest() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        QuestInfoFragment questInfoFragment = (QuestInfoFragment) fragmentManager
                .findFragmentByTag(QuestInfoFragment.class.getSimpleName());
        if (questInfoFragment != null) {
            fragmentManager.beginTransaction().remove(questInfoFragment).commit();
        }
    }

    /**
     * Shows the final block and sets finalDisclosureShown, so leaving the screen finishes the tour
     * through onDestroy. The final audio starts through callOnClick only when the quiz has no
     * answer audio, so it does not replace the clue audio that prepareClue may have just started.
     */
    private void prepareFinalDisclosure() {
        AppLogger.logAction("prepareFinalDisclosure");
        finalDisclosureBlock.setVisibility(View.VISIBLE);
        disclosureText.setText(currentStation.get_final());

        finishQuestButton.setVisibility(View.VISIBLE);
        finalDisclosureShown= true;

        if (TextUtils.isEmpty(currentStation.getFinal_image()) && TextUtils.isEmpty(currentStation.getFinal_audio())) {
            disclosureMediaLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(currentStation.getFinal_image())) {
                TourElementWrapper stationWrapper = new TourElementWrapper<>(currentStation, "stantion_final", getTour().getId(), getContext());
                com.bumptech.glide.Glide.with(getContext()).load(stationWrapper.getImage().getPath()).into(disclosureImage);
                disclosureListenText.setVisibility(View.GONE);
            } else {
                disclosureImage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(currentStation.getFinal_audio())) {
                disclosureAudioLayout.setVisibility(View.GONE);
            } else {
                disclosurePlayButton.setOnClickListener(this::onFinalListenClick);
                disclosureStopButton.setOnClickListener(this::onFinalStopClick);
                if (TextUtils.isEmpty(currentStation.getQuiz().getAnswer_audio())) {
                    disclosurePlayButton.callOnClick();
                }
            }
        }
    }

    /**
     * The image loads through Glide from the wrapper's local path and the "listen" label is
     * hidden. Without an image, the image view is hidden instead. The audio row gets play and stop
     * handlers only when the quiz has audio.
     */
    private void prepareQuizMedia() {
        AppLogger.logAction("prepareQuizMedia");
        if (!TextUtils.isEmpty(currentQuiz.getImage())) {
            TourElementWrapper quizWrapper = new TourElementWrapper<>(currentQuiz, "quiz", getTour().getId(), getContext());
            com.bumptech.glide.Glide.with(getContext()).load(quizWrapper.getImage().getPath()).into(quizQuestionImage);
            quizListenText.setVisibility(View.GONE);
        } else {
            quizQuestionImage.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(currentQuiz.getAudio())) {
            quizAudioLayout.setVisibility(View.GONE);
        } else {
            quizPlayButton.setOnClickListener(this::onQuizPlayClick);
            quizStopButton.setOnClickListener(this::onQuizStopClick);
        }
    }

    /**
     * resetAllPlayback first returns every other play control to idle, because one audio player
     * serves all of these buttons.
     */
    private void onQuizClueClick(View v) {
        resetAllPlayback();
        playerController.getAudioPlayer().play(new AudioItem(currentStation, "quiz_clue", getContext(), stringProvider, getTour()));
        showClueAudioPlaying();
    }

    /**
     * Called from onDestroy. If the clue audio is still playing, the player keeps updating its
     * view when TourUtils allows the transition to be heard; otherwise playback is stopped.
     */
    private void checkQuizClueState() {
        if (playerController.getAudioPlayer() != null && playerController.getAudioPlayer().isPlaying()) {
            AudioItem item = playerController.getAudioPlayer().getCurrentItem();
            if (item == null) {
                return;
            }
            if (item.getType().equals("quiz_clue")) {
                if (TourUtils.QuestTourUtils.isTransitionCanBeAudible(getTour(), playerController.getTourPoints(), currentStation)) {
                    playerController.getAudioPlayer().updateViewPlayAudio();
                } else {
                    clearPlayback();
                }
            }
        }
    }

    private void clearPlayback() {
        playerController.getAudioPlayer().stop();
    }

    /**
     * The stop handlers stop the shared player and reset only their own controls. Other controls
     * were already reset when this audio started.
     */
    private void onClueStopClick(View v) {
        playerController.getAudioPlayer().stop();
        showClueIdle();
    }

    private void onFinalListenClick(View v) {
        resetAllPlayback();
        playerController.getAudioPlayer().play(new AudioItem(currentStation, "stantion_final", getContext(), stringProvider, getTour()));
        showFinalPlaying();
    }

    private void onFinalStopClick(View v) {
        playerController.getAudioPlayer().stop();
        showFinalIdle();
    }

    private void onQuizPlayClick(View v) {
        resetAllPlayback();
        playerController.getAudioPlayer().play(new AudioItem(currentStation, "quiz", getContext(), stringProvider, getTour()));
        showQuizPlaying();
    }

    private void onQuizStopClick(View v) {
        playerController.getAudioPlayer().stop();
        showQuizIdle();
    }

    /**
     * Costs 20 points without counting as a hint, then moves progression on: non-linear no-GPS
     * tours jump to the next station id, and others call setPlaybackFlags(true, false). It removes
     * the quest info fragment and goes back 100 ms later.
     */
    private void openNextStationOnMap() {
        AppLogger.logAction("openNextStantionOnMap");
        deductHintPoints(20, false);
        if (getTour().isTourNonLinearNoGps()) {
            playerController.setPlaybackSource(currentStation.getNextStationId(), true);
        } else {
            playerController.setPlaybackFlags(true, false);
        }
        closePreviousQuest();
        new Handler().postDelayed(this::goBack, 100L);
    }

    /**
     * Hiding the button first prevents a second tap from charging the 20 points again before the
     * screen closes.
     */
    private void onQuestNextStationClick(View v) {
        showNextStationButton.setVisibility(View.GONE);
        openNextStationOnMap();
    }

    /**
     * Outside both no-GPS modes, the quest info fragment is removed before going back. Playback
     * stops in every mode so the clue does not keep playing after the screen is gone.
     */
    private void onQuestContinueClick(View v) {
        if (!getTour().isTourNoGps() && !getTour().isTourNonLinearNoGps()) {
            closePreviousQuest();
        }
        clearPlayback();
        getActivity().onBackPressed();
    }

    private void onShowNextStationClick(View v) {
        showNextStationButton2.setVisibility(View.GONE);
        openNextStationOnMap();
    }

    private void goBack() {
        getActivity().onBackPressed();
    }

    private void onFinishQuestClick(View v) {
        finishTour();
    }

    /**
     * Reveals the next hint. processAnswer swaps this listener for onBuyAnswerClick after a wrong
     * answer.
     */
    private void onHintButtonClick(View v) {
        takeHint();
    }

    /**
     * Charges whatever hintPoints is left and submits the right answer id. For example, after one
     * hint the price is 25, and after all three hints it is 0.
     */
    private void onBuyAnswerClick(View v) {
        getTour().deductPoints(hintPoints);
        questScoreText.setText(getTour().getPoints());
        wrongAnswerText.setVisibility(View.GONE);
        processAnswer(currentQuiz.getAnswer());
    }

    /**
     * Picks the next hint from the station's hint count. The first three hints cost 5, 10 and 15
     * and lower hintPoints by the same amounts. hintScoreText then shows the price of the next
     * hint: 10 after the first, 15 after the second. After the third the button is hidden. A count
     * of 3 or more matches no case and changes nothing.
     */
    private void takeHint() {
        Log.d(TAG, "**takeHint: " + currentStation.getHints());
        AppLogger.logAction("takeHint: " + currentStation.getHints());
        switch (currentStation.getHints()) {
            case 0:
                hint1Layout.setVisibility(View.VISIBLE);
                hintScoreText.setText(String.valueOf(10));
                deductHintPoints(5, true);
                hintPoints -= 5;
                break;
            case 1:
                hint2Layout.setVisibility(View.VISIBLE);
                hintScoreText.setText(String.valueOf(15));
                deductHintPoints(10, true);
                hintPoints -= 10;
                break;
            case 2:
                hint3Layout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.GONE);
                deductHintPoints(15, true);
                hintPoints -= 15;
                break;
        }
    }

    /**
     * Always lowers the tour points and refreshes the score. When hint is true it also counts the
     * hint for the station and the tour and pauses the player. Both paths post
     * StationDataChangedEvent on the RxBus so that subscribers see the change.
     */
    private void deductHintPoints(int num, boolean hint) {
        AppLogger.logAction("deductPoints");
        getTour().deductPoints(num);
        questScoreText.setText(getTour().getPoints());
        if (hint) {
            TourUtils.QuestTourUtils.increaseHints(getTour(), currentStation.getId());
            getTour().increaseProgressHints();
            playerController.pause();
        }
        RxBus.getInstance().send(new StationDataChangedEvent());
    }

    /**
     * Replays the view state and hintPoints for hints already taken, without charging points
     * again. For example, a count of 2 shows hints 1 and 2, sets the price label to 15 and leaves
     * hintPoints at 30 − 5 − 10 = 15.
     */
    private void fillHints() {
        AppLogger.logAction("fillHints " + currentStation.getHints());
        switch (currentStation.getHints()) {
            case 1:
                hint1Layout.setVisibility(View.VISIBLE);
                hintScoreText.setText(String.valueOf(10));
                hintPoints -= 5;
                break;
            case 2:
                hint1Layout.setVisibility(View.VISIBLE);
                hintScoreText.setText(String.valueOf(10));
                hintPoints -= 5;
                hint2Layout.setVisibility(View.VISIBLE);
                hintScoreText.setText(String.valueOf(15));
                hintPoints -= 10;
                break;
            case 3:
                hint1Layout.setVisibility(View.VISIBLE);
                hintScoreText.setText(String.valueOf(10));
                hintPoints -= 5;
                hint2Layout.setVisibility(View.VISIBLE);
                hintScoreText.setText(String.valueOf(15));
                hintPoints -= 10;
                hint3Layout.setVisibility(View.VISIBLE);
                hintButton.setVisibility(View.GONE);
                hintPoints -= 15;
                break;
        }
    }

    private String[] splitTimesOfWork(String timesOfWorkStr) {
        // Returns null for null or empty input, which showTimeOfWork treats as no schedule.
        if (TextUtils.isEmpty(timesOfWorkStr)) {
            return null;
        }
        String[] data = timesOfWorkStr.split(",");
        return data;
    }

    /**
     * Parses a comma-separated schedule. When the first field is "1", every day becomes
     * "00:00-24:00". Otherwise exactly eight fields are needed, and fields 1 to 7 fill indexes 0
     * to 6. Any other count sets timesOfWork to null and stops. For example, eight fields whose
     * last is "0" show Sunday as closed in red.
     */
    private void showTimeOfWork(String timesOfWorkStr) {
        AppLogger.logAction("initTimesOfWork " + timesOfWorkStr);
        if (TextUtils.isEmpty(timesOfWorkStr)) {
            timeWorkLayout.setVisibility(View.GONE);
        }

        String[] data = splitTimesOfWork(timesOfWorkStr);
        if (data == null || data.length == 0) {
            return;
        }
        if (data[0].equals("1")) {
            for (int i = 0; i < timesOfWork.length; i++) {
                timesOfWork[i] = "00:00-24:00";
            }
        } else {
            boolean verify = false;
            if (data.length == 8) {
                for (int i = 0; i < timesOfWork.length; i++) {
                    timesOfWork[i] = data[i + 1]; //чтоб не учитывать 24/7
                    verify = true;
                }
            }
            if (verify != true) {
                timesOfWork = null;
            }
        }
        if (timesOfWork == null) {
            return;
        }
        fillTimeOfWorkWeek();
        timeWorkLayout.setVisibility(View.VISIBLE);
        timeWorkLayout.setOnClickListener(this::showDayTimes);

        // Calendar counts Sunday as 1, so Sunday maps to index 6 and Monday (2) to index 0.
        // Saturday (7) maps to index 5.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int dayIndex = dayOfWeek == 1 ? 6 : dayOfWeek - 2;
        String todayTime = timesOfWork[dayIndex];
        // A day value of "0" means closed. It is shown with the "closed" text in red instead of
        // hours.
        if (todayTime.equals("0")) {
            String closedStr = QwixiApp.getInstance().getStringProvider().getText("closed");
            openHoursText.setText(closedStr);
            openHoursText.setTextColor(Color.RED);
        } else {
            openHoursText.setText(todayTime);
        }
    }

    /**
     * Closed days also hide their "open" status label. Every entry must be non-null, which
     * showTimeOfWork ensures before calling this method.
     */
    private void fillTimeOfWorkWeek() {
        AppLogger.logAction("fillTimeOfWorkWeek");
        for (int i = 0; i < timesOfWork.length; i++) {
            if (!timesOfWork[i].equals("0")) {
                hoursTexts[i].setText(timesOfWork[i]);
            } else {
                String closedStr = QwixiApp.getInstance().getStringProvider().getText("closed");
                hoursTexts[i].setText(closedStr);
                hoursTexts[i].setTextColor(Color.RED);
                statusTexts[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both buttons are shown for every station. Their handlers return without playing when the
     * station has no matching audio.
     */
    private void fillStationItemsData() {
        AppLogger.logAction("fillStantionItemsData");
        listenAboutButton.setVisibility(View.VISIBLE);
        listenAboutButton.setOnClickListener(this::onStationAudioClick);
        listenTaskButton.setVisibility(View.VISIBLE);
        listenTaskButton.setOnClickListener(this::onStationTaskClick);
    }

    /**
     * Plays through the answers player from getPlayerController, not the main audio player. For
     * that reason updateState never sees this audio, and this method switches the buttons itself.
     */
    private void onAdvPlay(Advertising advertising, View v) {
        Log.d(TAG, "***fillAdvertisingItemsData: btnAdvPlay");
        playerController.setTourName("advertising listen id".concat(advertising.getId()));
        getPlayerController().play(new AudioItem(advertising, getContext(), getTour()));
        advPlayButton.setVisibility(View.GONE);
        advStopButton.setVisibility(View.VISIBLE);
    }

    private void onAdvStop(View v) {
        Log.d(TAG, "***fillAdvertisingItemsData: btnAdvStop");
        getPlayerController().stop();
        advPlayButton.setVisibility(View.VISIBLE);
        advStopButton.setVisibility(View.GONE);
    }

    /**
     * Advertising entries without audio keep the play button in its layout state and get no
     * handlers.
     */
    private void setupAdvertisingPlayer(Advertising advertising) {
        AppLogger.logAction("fillAdvertisingItemsData");
        if (TextUtils.isEmpty(advertising.getAudio())) {
            return;
        }
        advPlayButton.setVisibility(View.VISIBLE);
        advPlayButton.setOnClickListener(v -> onAdvPlay(advertising, v));
        advStopButton.setOnClickListener(this::onAdvStop);
    }

    /**
     * When the tour's isFrlprot flag is set and the player reports the audio as not allowed,
     * onComplete on the playback callback runs instead of playback. Unlike the transition and
     * station handlers, this one does not stop audio that is already playing.
     */
    private void onObjectPlay(View v) {
        if (getTour().isFrlprot() && !playerController.getAudioPlayer().isAllowed()) {
            playbackCallback.onComplete();
        } else {
            playerController.getAudioPlayer().play(new AudioItem(currentObject, getContext(), stringProvider, getTour()));
        }
    }

    private void onTransitionPlay(View v) {
        if (getTour().isFrlprot() && !playerController.getAudioPlayer().isAllowed()) {
            playbackCallback.onComplete();
        } else {
            // The button's tag holds the play state set by showAboutPlaying and showAboutIdle. A
            // null tag counts as not playing, so the first tap starts the audio.
            Boolean playing = (Boolean) listenAboutButton.getTag();
            if (playing != null && playing) {
                showAboutIdle();
                playerController.getAudioPlayer().stop();
            } else {
                resetAllPlayback();
                showAboutPlaying();
                playerController.getAudioPlayer().play(new AudioItem(currentTransition, getContext(), getTour(), 0));
            }
        }
    }

    private void onStationAudioClick(View v) {
        if (TextUtils.isEmpty(currentStation.getAbout_audio())) {
            return;
        }
        // The stop check runs before the isFrlprot gate, so a playing track can always be stopped.
        Boolean playing = (Boolean) listenAboutButton.getTag();
        if (playing != null && playing) {
            showAboutIdle();
            playerController.getAudioPlayer().stop();
        } else {
            if (getTour().isFrlprot() && !playerController.getAudioPlayer().isAllowed()) {
                playbackCallback.onComplete();
            } else {
                resetAllPlayback();
                showAboutPlaying();
                playerController.getAudioPlayer().play(new AudioItem(currentStation, "stantion", getContext(), stringProvider, getTour()));
            }
        }
    }

    private void onStationTaskClick(View v) {
        if (TextUtils.isEmpty(currentStation.getTask_audio())) {
            return;
        }
        // Same toggle as onStationAudioClick, driven by the task button's tag and the
        // "stantion_task" audio.
        Boolean playing = (Boolean) listenTaskButton.getTag();
        if (playing != null && playing) {
            showTaskIdle();
            playerController.getAudioPlayer().stop();
        } else {
            if (getTour().isFrlprot() && !playerController.getAudioPlayer().isAllowed()) {
                playbackCallback.onComplete();
            } else {
                resetAllPlayback();
                showTaskPlaying();
                playerController.getAudioPlayer().play(new AudioItem(currentStation, "stantion_task", getContext(), stringProvider, getTour()));
            }
        }
    }

    /**
     * Returns all five play controls to idle and clears the answer adapter's playing mark. It is
     * called before any new play and when updateState gets an item that does not belong to this
     * screen.
     */
    private void resetAllPlayback() {
        showAboutIdle();
        showTaskIdle();
        showClueIdle();
        showQuizIdle();
        showFinalIdle();
        if (quizAnswerAdapter != null) {
            quizAnswerAdapter.clearPlayingId();
        }
    }

    /**
     * Also clears clueAudioPlaying, so a clue stopped here does not trigger the back press in
     * updateState.
     */
    private void showClueIdle() {
        clueAudioPlaying = false;
        cluePlayButton.setVisibility(View.VISIBLE);
        clueStopButton.setVisibility(View.GONE);
        clueListenText.setText(stringProvider.getText("qst_listen_2"));
    }

    private void showClueAudioPlaying() {
        cluePlayButton.setVisibility(View.GONE);
        clueStopButton.setVisibility(View.VISIBLE);
        clueListenText.setText(stringProvider.getText("qst_pause"));
        clueAudioPlaying = true;
    }

    private void showQuizIdle() {
        quizPlayButton.setVisibility(View.VISIBLE);
        quizStopButton.setVisibility(View.GONE);
        quizListenText.setText(stringProvider.getText("qst_listen_2"));
    }


    private void showQuizPlaying() {
        quizPlayButton.setVisibility(View.GONE);
        quizStopButton.setVisibility(View.VISIBLE);
        quizListenText.setText(stringProvider.getText("qst_pause"));
    }

    private void showFinalIdle() {
        disclosurePlayButton.setVisibility(View.VISIBLE);
        disclosureStopButton.setVisibility(View.GONE);
        disclosureListenText.setText(stringProvider.getText("qst_listen_2"));
    }


    private void showFinalPlaying() {
        disclosurePlayButton.setVisibility(View.GONE);
        disclosureStopButton.setVisibility(View.VISIBLE);
        disclosureListenText.setText(stringProvider.getText("qst_pause"));
    }

    /**
     * The TRUE tag makes the next tap on the button stop the audio instead of starting it.
     */
    private void showAboutPlaying() {
        listenAboutButton.setText(stringProvider.getText("qst_pause"));
        listenAboutButton.setTag(Boolean.TRUE);
    }

    private void showAboutIdle() {
        listenAboutButton.setText(stringProvider.getText("qst_listen"));
        listenAboutButton.setTag(Boolean.FALSE);
    }

    private void showTaskPlaying() {
        listenTaskButton.setText(stringProvider.getText("qst_pause"));
        listenTaskButton.setTag(Boolean.TRUE);
    }

    private void showTaskIdle() {
        listenTaskButton.setText(stringProvider.getText("qst_listen"));
        listenTaskButton.setTag(Boolean.FALSE);
    }

    /**
     * Shows the task block and the hint button and fills the three hint texts. fillHints decides
     * which hint layouts are visible.
     */
    private void fillQuest() {
        AppLogger.logAction("fillQuest");
        hintButton.setVisibility(View.VISIBLE);
        questTaskBlock.setVisibility(View.VISIBLE);
        taskDescription.setText(currentStation.getTask());
        hint1Text.setText(currentStation.getHint1());
        hint2Text.setText(currentStation.getHint2());
        hint3Text.setText(currentStation.getHint3());
    }

    /**
     * Shows the ramp row only when the ramp flag is "1", and the link row only when a link is set.
     * The object description is shown in detailDescription. The scroll listener installed here
     * switches the toolbar between a transparent look over the slider and a solid look past it.
     */
    private void initObjectContent(NewObjectItem object) {
        AppLogger.logAction("initContentPart");

        descriptionWrapper.setVisibility(View.VISIBLE);
        rampLayout.setVisibility(object.getRamp().equals("1") ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(object.getLink())) {
            linkText.setText(object.getLink());
            linkText.setOnClickListener(v -> openObjectLink(object, v));
            linkLayout.setVisibility(View.VISIBLE);
        }

        showTimeOfWork(object.getTimeOfWork());

        titleText.setText(object.getTitle());
        objectTypeText.setText(object.getDescription(((TourPlayTourDetailsActivity) getActivity()).getStringProvider(), getTour().getObjects()));
        detailDescription.setText(object.getDescription());

        objectNameText.setText(object.getTitle());

        int backColor = android.R.color.white;
        setToolbarBackColor(backColor);
        // The checks run in order on each scroll event, y being the slider height, and only the
        // first match acts. Scrolling down with the name row above the window top shows the title.
        // Scrolling up above y makes the toolbar transparent with a white arrow. Scrolling up with
        // the name row still on screen clears the title. Scrolling down past y makes it solid. For
        // example, with a 600 px slider, scrolling up from 450 to 400 hits the second check.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any exception thrown while measuring or restyling is logged instead of leaving
                // the scroll callback.
                try {
                    int y = imagesRecycler.getMeasuredHeight();
                    //region условие для анимации.
                    int[] location = new int[2];
                    objectNameText.getLocationInWindow(location);
                    if (location[1] <= 0 && scrollY > oldScrollY) {
                        toolbar.setTitle(object.getTitle());
                    } else if (scrollY < y && scrollY < oldScrollY) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                        toolbarShadow.setVisibility(View.GONE);
                        int backColor = android.R.color.white;
                        setToolbarBackColor(backColor);
                    } else if (location[1] + objectNameText.getMeasuredHeight() > 0 && scrollY < oldScrollY) {
                        toolbar.setTitle("");
                    } else if (scrollY >= y && scrollY > oldScrollY) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simpleWhite));
                        toolbarShadow.setVisibility(View.VISIBLE);
                        int backColor = android.R.color.darker_gray;
                        setToolbarBackColor(backColor);
                    }
                    //endregion
                } catch (Exception ex) {
                    Log.e(TAG, "onScrollChange: ", ex);
                }
            }
        });
    }

    /**
     * Differs from initObjectContent in three ways: the text goes to aboutDescription and
     * detailDescription is hidden, no opening hours are shown, and the arrow colour is not set
     * here. Quest tours already got a white arrow in onCreateView.
     */
    private void initStationContent(StantionItem station) {
        AppLogger.logAction("initContentPart StantionItem");

        descriptionWrapper.setVisibility(View.VISIBLE);
        rampLayout.setVisibility(station.getRamp().equals("1") ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(station.getLink())) {
            linkText.setText(station.getLink());
            linkText.setOnClickListener(v -> openStationLink(station, v));
            linkLayout.setVisibility(View.VISIBLE);
        }

        titleText.setText(station.getName());
        objectTypeText.setText(getStationDefinition(station));
        aboutDescription.setVisibility(View.VISIBLE);
        aboutDescription.setText(station.getAbout());
        detailDescription.setVisibility(View.GONE);
        // Posted so that adjustDescriptionMargin runs after the new text has been laid out and the
        // line count is known.
        expandableText.post(this::adjustDescriptionMargin);

        objectNameText.setText(station.getName());
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    int y = imagesRecycler.getMeasuredHeight();
                    //region условие для анимации.
                    int[] location = new int[2];
                    objectNameText.getLocationInWindow(location);
                    if (location[1] <= 0 && scrollY > oldScrollY) {
                        toolbar.setTitle(station.getName());
                    } else if (scrollY < y && scrollY < oldScrollY) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                        toolbarShadow.setVisibility(View.GONE);
                        int backColor = android.R.color.white;
                        setToolbarBackColor(backColor);
                    } else if (location[1] + objectNameText.getMeasuredHeight() > 0 && scrollY < oldScrollY) {
                        toolbar.setTitle("");
                    } else if (scrollY >= y && scrollY > oldScrollY) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simpleWhite));
                        toolbarShadow.setVisibility(View.VISIBLE);
                        int backColor = android.R.color.darker_gray;
                        setToolbarBackColor(backColor);
                    }
                    //endregion
                } catch (Exception ex) {
                    Log.e(TAG, "onScrollChange: ", ex);
                }
            }
        });
    }

    private void initTransitionContent(TransitionItem transition) {
        AppLogger.logAction("initContentPart TransitionItem");

        // Transitions have no ramp, link or hours, so the whole description wrapper is hidden.
        descriptionWrapper.setVisibility(View.GONE);

        titleText.setText(transition.getName());
        // The subtitle comes from the tour's objects for excursions and from its stations for
        // quests. Other tour kinds leave it unchanged.
        if (getTour().isExcursion()) {
            objectTypeText.setText(transition.getDescription(((TourPlayTourDetailsActivity) getActivity()).getStringProvider(), getTour().getObjects()));
        } else if (getTour().isQuest()) {
            objectTypeText.setText(transition.getDescription(getTour().getStantions(), ((TourPlayTourDetailsActivity) getActivity()).getStringProvider()));
        }
        detailDescription.setText(transition.getText());
        if (TextUtils.isEmpty(transition.getName())) {
            objectNameText.setVisibility(View.GONE);
        } else {
            objectNameText.setText(transition.getName());
        }
        int backColor = android.R.color.white;
        setToolbarBackColor(backColor);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // Half the slider height is the threshold here, so the toolbar turns solid
                    // earlier than on the other screens. For example, a 600 px slider switches at
                    // 300.
                    int y = imagesRecycler.getMeasuredHeight() / 2;
                    //region условие для анимации.
                    int[] location = new int[2];
                    objectNameText.getLocationInWindow(location);
                    if (location[1] <= 0 && scrollY > oldScrollY) {
                        toolbar.setTitle(transition.getName());
                    } else if (scrollY < y && scrollY < oldScrollY) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                        toolbarShadow.setVisibility(View.GONE);
                        int backColor = android.R.color.white;
                        setToolbarBackColor(backColor);
                    } else if (location[1] + objectNameText.getMeasuredHeight() > 0 && scrollY < oldScrollY) {
                        toolbar.setTitle("");
                    } else if (scrollY >= y && scrollY > oldScrollY) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simpleWhite));
                        toolbarShadow.setVisibility(View.VISIBLE);
                        int backColor = android.R.color.darker_gray;
                        setToolbarBackColor(backColor);
                    }
                    //endregion
                } catch (Exception ex) {
                    Log.e(TAG, "onScrollChange: ", ex);
                }
            }
        });
    }

    /**
     * The advertising category picks both the label key and the header icon. Opening hours come
     * from the advertising entry, as they do for objects.
     */
    private void setupAdvertisingContent(Advertising advertising) {
        descriptionWrapper.setVisibility(View.VISIBLE);
        rampLayout.setVisibility(advertising.getRamp().equals("1") ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(advertising.getLink())) {
            linkText.setText(advertising.getLink());
            linkText.setOnClickListener(v -> openAdvLink(advertising, v));
            linkLayout.setVisibility(View.VISIBLE);
        }

        showTimeOfWork(advertising.getTimeOfWork());

        objectTypeText.setText(((TourPlayTourDetailsActivity) getActivity()).getStringProvider().getText(TourUtils.getAdvCategoryName(advertising.getCategory())));
        objectImage.setImageResource(TourUtils.getObjectAdvDrawable(advertising.getCategory()));
        detailDescription.setText(advertising.getAbout());

        objectNameText.setText(advertising.getName());
        int backColor = android.R.color.white;
        setToolbarBackColor(backColor);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    int y = imagesRecycler.getMeasuredHeight();
                    //region условие для анимации.
                    int[] location = new int[2];
                    objectNameText.getLocationInWindow(location);
                    if (location[1] <= 0 && scrollY > oldScrollY) {
                        toolbar.setTitle(advertising.getName());
                    } else if (scrollY < y && scrollY < oldScrollY) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                        toolbarShadow.setVisibility(View.GONE);
                        int backColor = android.R.color.white;
                        setToolbarBackColor(backColor);
                    } else if (location[1] + objectNameText.getMeasuredHeight() > 0 && scrollY < oldScrollY) {
                        toolbar.setTitle("");
                    } else if (scrollY >= y && scrollY > oldScrollY) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simpleWhite));
                        toolbarShadow.setVisibility(View.VISIBLE);
                        int backColor = android.R.color.darker_gray;
                        setToolbarBackColor(backColor);
                    }
                    //endregion
                } catch (Exception ex) {
                    Log.e(TAG, "onScrollChange: ", ex);
                }
            }
        });
    }

    /**
     * Takes a colour resource id; white and darker_gray are the values passed in. It tints the
     * back-arrow drawable with SRC_ATOP and installs it as the action bar's up indicator. On API
     * 20 and below nothing changes.
     */
    private void setToolbarBackColor(int white) {
        if (Build.VERSION.SDK_INT > 20) {
            Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(ContextCompat.getColor(getContext(), white), PorterDuff.Mode.SRC_ATOP);
            ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    /**
     * Returns the answers player, which is separate from playerController.getAudioPlayer().
     * Advertising audio and registerPlaybackListener use this one.
     */
    private AudioPlayerController getPlayerController() {
        return ((TourPlayTourDetailsActivity) getActivity())
                .getAudioPlayer()
                .getAnswersAudioPlayer();
    }

    /**
     * Records and displays the result for answerId. For quests, the id is stored only when the
     * station had no answer yet, so the first answer stays. For excursions, the object is marked
     * done with this answer. The answer list shrinks to the chosen answer, and the right id is
     * passed as selected so the adapter can mark it.
     */
    private void processAnswer(String answerId) {
        Log.d(TAG, "***processAnswer: " + answerId);
        AppLogger.logAction("processAnswer: " + answerId);

        boolean correctAnswer = answerId.equals(currentQuiz.getAnswer());
        if (getTour().isQuest()) {
            if (TextUtils.isEmpty(currentStation.getAnswerId()) || currentStation.getAnswerId().equals("0")) {
                currentStation.setAnswerId(answerId);
            }
        }
        if (getTour().isExcursion()) {
            currentObject.setAnswerId(answerId);
            currentObject.setIsDone(1);
        }
        // The hint button is hidden for every result and shown again below only after a wrong
        // quest answer.
        hintButton.setVisibility(View.GONE);
        List<QuizAnswer> listOneItem = new ArrayList<>();
        QuizAnswer selectedAnswer = findQuizAnswer(answerId);
        // findQuizAnswer returns null for an id that is not in quizAnswers, and that null is what
        // the one-item list then holds.
        listOneItem.add(selectedAnswer);
        quizAnswerAdapter.setAnswers(listOneItem);
        quizAnswerAdapter.setSelectedId(currentQuiz.getAnswer());

        if (correctAnswer) {
            // 1 marks a correct answer
            quizAnswerAdapter.setMode(1);
            // Only stations get an answer status and notify the activity. Excursion objects are
            // handled by setIsDone above.
            if (currentStation != null) {
                currentStation.setAnswerStatus(1);
                ((TourPlayTourDetailsActivity) getActivity()).onStop2();
            }
            quizResultText.setText(getTour().isExcursion() ? stringProvider.getText("quize_true") : stringProvider.getText("qst_quize_true"));
            prepareClue();
            playerController.setTourName("object quize-sacces id".concat(getTour().isExcursion() ? currentObject.getId() : currentStation.getId()));
        } else {
            // 2 marks a wrong answer
            quizAnswerAdapter.setMode(2);
            if (currentStation != null) {
                currentStation.setAnswerStatus(2);
                ((TourPlayTourDetailsActivity) getActivity()).onEvent(QwixiApp.getInstance().getStringProvider().getText("intour_info_q_quiz"));
            }
            quizResultText.setText(getTour().isExcursion() ? stringProvider.getText("quize_false") : stringProvider.getText("qst_quize_false"));
            wrongAnswerText.setText(getTour().isExcursion() ? stringProvider.getText("quize_false_txt") : stringProvider.getText("qst_quize_false_txt"));
            wrongAnswerText.setVisibility(View.VISIBLE);
            // A wrong answer on an unfinished station is stored in the player as the pending id,
            // which fillQuestQuiz restores later, and the player is paused. The hint button then
            // becomes a buy-answer button showing the remaining price. At a price of 0 the score
            // labels are blanked and the buy-answer text is shown.
            if (getTour().isQuest()) {
                if (!currentStation.isDone()) {
                    playerController.setObjectName(answerId);
                    playerController.pause();
                }
                hintButton.setVisibility(View.VISIBLE);
                if (hintPoints > 0) {
                    hintScoreText.setText(String.valueOf(hintPoints));
                    takeHintText.setText(stringProvider.getText("qst_quize_getright_answ"));
                } else {
                    hintScoreText.setText("");
                    scoreText.setText("");
                    hyphenText.setText("");
                    takeHintText.setText(stringProvider.getText("qst_take_quizehint_buyanswer"));
                }
                hintButton.setOnClickListener(this::onBuyAnswerClick);
            }
        }
        // The adapter is attached again so that the RecyclerView shows the one-item list and the
        // mode set above.
        quizAnswersRecycler.setAdapter(quizAnswerAdapter);
        quizClueLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A linear search by id over the current quiz's answers. It returns null when no answer
     * matches.
     */
    private QuizAnswer findQuizAnswer(String id) {
        for (QuizAnswer answer : quizAnswers) {
            if (answer.getId().equals(id)) {
                return answer;
            }
        }
        return null;
    }

    /**
     * Called from onDestroy. Leaving the final station screen by any path ends the tour.
     */
    private void finishTourIfFinal() {
        if (finalDisclosureShown) {
            finishTour();
        }
    }

    /**
     * Advertising screens (type 13) are skipped because their buttons are driven by onAdvPlay and
     * onAdvStop. The player's last state event is applied the same way as a live event.
     */
    private void updateAudioState() {
        if (getArguments() == null || getArguments().getInt("object_type") == 13) {
            return;
        }
        if (playerController.getAudioPlayer() != null) {
            AudioViewUpdateStateEvent viewUpdateStateEvent = playerController.getAudioPlayer().getViewUpdateStateEvent();
            updateState(viewUpdateStateEvent.getAudioItem(), viewUpdateStateEvent.isPlaying(), viewUpdateStateEvent.isCompleted(), viewUpdateStateEvent.isTourMapOpen());
        }
    }

    /**
     * Items that do not belong to this screen, or a null item, reset every control. Otherwise the
     * controls are set by item type: "way" and "stantion" both drive the about button, and
     * "quiz_answer" marks the playing answer in the adapter.
     */
    public void updateState(AudioItem item, boolean playing, boolean complete, boolean isMapOpen) {
        if (item == null || !isCurrentItem(item.getId())) {
            resetAllPlayback();
            return;
        }
        Log.d(TAG, "***updateState " + item.getId() + "   playing: " + playing + "  completed: " + complete + "   isTourMapOpen: " + isMapOpen + "   type: " + item.getType());
        if (item.getType().equals("way")) {
            if (playing) {
                showAboutPlaying();
            } else {
                showAboutIdle();
            }
        }
        if (item.getType().equals("stantion")) {
            if (playing) {
                showAboutPlaying();
            } else {
                showAboutIdle();
            }
        }
        if (item.getType().equals("stantion_task")) {
            if (playing) {
                resetAllPlayback();
                showTaskPlaying();
            } else {
                showTaskIdle();
            }
        }
        if (item.getType().equals("quiz")) {
            if (playing) {
                resetAllPlayback();
                showQuizPlaying();
            } else {
                showQuizIdle();
            }
        }
        if (item.getType().equals("quiz_answer")) {
            if (playing) {
                quizAnswerAdapter.setPlayingId(item.getId());
            } else {
                quizAnswerAdapter.clearPlayingId();
            }
        }
        if (item.getType().equals("quiz_clue")) {
            if (playing) {
                showClueAudioPlaying();
            } else {
                // When a clue started on this screen completes and the station has no final audio,
                // the screen closes with a back press. Otherwise the clue controls just return to
                // idle.
                if (complete
                        && TextUtils.isEmpty(currentStation.getFinal_audio())
                        && clueAudioPlaying) {
                    Log.d(TAG, "******onStop: isClueAudioPlaying  onBackPressed");
                    getActivity().onBackPressed();
                } else {
                    showClueIdle();
                }
            }
        }
        if (item.getType().equals("stantion_final")) {
            if (playing) {
                resetAllPlayback();
                showFinalPlaying();
            } else {
                showFinalIdle();
            }
        }
    }

    /**
     * Returns an empty string instead of null when this screen does not show a station.
     */
    public String getCurrentStationId() {
        return currentStation == null ? "" : currentStation.getId();
    }

    /**
     * Matches the quiz id, any of its answer ids, or the transition id. With no quiz and no
     * transition it always returns false, so updateState then only resets the controls.
     */
    private boolean isCurrentItem(String itemId) {
        if (currentQuiz != null) {
            if (currentQuiz.getId().equals(itemId)) {
                return true;
            }
            for (QuizAnswer answer : quizAnswers) {
                if (answer.getId().equals(itemId)) {
                    return true;
                }
            }
        }
        if (currentTransition != null) {
            if (currentTransition.getId().equals(itemId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets all controls, then applies the player's current state, because playback may have
     * changed while this screen was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "***onResume: ");
        resetAllPlayback();
        updateAudioState();
    }

    /**
     * checkQuizClueState and finishTourIfFinal both use playerController, so they run before it is
     * set to null at the end.
     */
    @Override
    public void onDestroy() {
        checkQuizClueState();
        finishTourIfFinal();
        super.onDestroy();
        playerController = null;
        playbackCallback = null;
    }

    /**
     * Destroys the players and clears finalDisclosureShown before opening the feedback activity
     * with the guide, tour, type, points as an int, duration, hint count and number of done
     * stations. It then finishes the host activity.
     */
    private void finishTour() {
        AppLogger.logAction("finishTour");
        playerController.getAudioPlayer().destroyPlayers();
        finalDisclosureShown = false;
        FinishedTourFeedbackActivity.start(
                getActivity(),
                getTour().getGuide().getId(),
                getTour().getId(),
                getTour().getType(),
                Integer.parseInt(getTour().getPoints()),
                playerController.getDuration(),
                playerController.getProgressHints(),
                TourUtils.QuestTourUtils.countDoneStations(getTour().getStantions())
        );
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds every view not bound in onCreateView and sets all fixed labels through
        // stringProvider. The player's object name is cleared each time the view is created.
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        playerController.setObjectName("");

        // PagerSnapHelper moves the horizontal slider one item per swipe. The scroll listener
        // updates the dots only once scrolling has stopped.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        new PagerSnapHelper().attachToRecyclerView(imagesRecycler);
        imagesRecycler.setLayoutManager(layoutManager);
        imagesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Starts at 0 to match the dot selected by the instantiate*Slider methods.
            int lastPosition = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 while no item is fully visible; that value and an unchanged
                    // position are ignored. Every dot is reset before the new one is selected.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != lastPosition && position >= 0) {
                        lastPosition = position;
                        for (int i = 0; i < imageCount; i++) {
                            pageIndicatorViews[i].setImageResource(R.drawable.page_indicator);
                        }
                        pageIndicatorViews[lastPosition].setImageResource(R.drawable.page_indicator_selected);
                    }
                }
            }
        });

        quizBlock = (LinearLayout) view.findViewById(R.id.linear_quiz_block);
        questTaskBlock = (LinearLayout) view.findViewById(R.id.layout_quest_task_block);
        quizQuestionText = (TextView) view.findViewById(R.id.txt_quiz_question);
        quizAnswersRecycler = (RecyclerView) view.findViewById(R.id.recycler_quiz_answers);
        quizAnswersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling disabled, the answer list scrolls together with the outer
        // NestedScrollView instead of on its own.
        quizAnswersRecycler.setNestedScrollingEnabled(false);
        quizClueLayout = (LinearLayout) view.findViewById(R.id.layout_quiz_clue);
        quizResultText = (TextView) view.findViewById(R.id.txt_quiz_correct_wrong_answer);
        quizClueText = (TextView) view.findViewById(R.id.txt_quiz_clue_text);
        quizClueImage = (ImageView) view.findViewById(R.id.img_quiz_clue);
        cluePlayButton = (ImageView) view.findViewById(R.id.img_btn_quiz_clue_play);
        clueMediaLayout = (FrameLayout) view.findViewById(R.id.layout_quiz_clue_media);
        clueListenText = (TextView) view.findViewById(R.id.txt_quiz_answer_clue_listen);
        clueAudioLayout = (LinearLayout) view.findViewById(R.id.layout_quiz_clue_audio);
        clueStopButton = (ImageView) view.findViewById(R.id.img_btn_quiz_clue_audio_stop);
        quizListenText = (TextView) view.findViewById(R.id.txt_quiz_answer_question_listen);
        clueRightAnswerLayout = (FrameLayout) view.findViewById(R.id.layout_quiz_clue_right_answer);
        quizMediaLayout = (FrameLayout) view.findViewById(R.id.layout_quiz_question_media);
        quizQuestionImage = (ImageView) view.findViewById(R.id.img_quiz_question);
        quizPlayButton = (ImageView) view.findViewById(R.id.img_btn_quiz_question_play);
        quizStopButton = (ImageView) view.findViewById(R.id.img_btn_quiz_question_audio_stop);
        quizAudioLayout = (LinearLayout) view.findViewById(R.id.layout_quiz_question_audio);
        wrongAnswerText = (TextView) view.findViewById(R.id.txt_quiz_wrong_answer);
        quizTitleText = (TextView) view.findViewById(R.id.txt_quiz_question_title);
        descriptionWrapper = (LinearLayout) view.findViewById(R.id.description_wrapper);
        rampLayout = view.findViewById(R.id.layout_descriotion_ramp);
        linkText = (TextView) view.findViewById(R.id.txt_description_link);
        linkLayout = view.findViewById(R.id.layout_description_link);
        timeWorkLayout = view.findViewById(R.id.layout_time_work);
        openHoursText = (TextView) view.findViewById(R.id.tvOpenHours);

        timeWorkWeekLayout = view.findViewById(R.id.layout_time_work_week);
        timeWorkDayLayout = view.findViewById(R.id.layout_time_work_day);
        hoursTexts[0] = (TextView) view.findViewById(R.id.tvOpenHours1);
        hoursTexts[1] = (TextView) view.findViewById(R.id.tvOpenHours2);
        hoursTexts[2] = (TextView) view.findViewById(R.id.tvOpenHours3);
        hoursTexts[3] = (TextView) view.findViewById(R.id.tvOpenHours4);
        hoursTexts[4] = (TextView) view.findViewById(R.id.tvOpenHours5);
        hoursTexts[5] = (TextView) view.findViewById(R.id.tvOpenHours6);
        hoursTexts[6] = (TextView) view.findViewById(R.id.tvOpenHours7);


        TextView txtDatOfWeek1, txtDatOfWeek2, txtDatOfWeek3, txtDatOfWeek4, txtDatOfWeek5, txtDatOfWeek6, txtDatOfWeek7;
        txtDatOfWeek1 = (TextView) view.findViewById(R.id.tvDay1);
        txtDatOfWeek2 = (TextView) view.findViewById(R.id.tvDay2);
        txtDatOfWeek3 = (TextView) view.findViewById(R.id.tvDay3);
        txtDatOfWeek4 = (TextView) view.findViewById(R.id.tvDay4);
        txtDatOfWeek5 = (TextView) view.findViewById(R.id.tvDay5);
        txtDatOfWeek6 = (TextView) view.findViewById(R.id.tvDay6);
        txtDatOfWeek7 = (TextView) view.findViewById(R.id.tvDay7);
        TextView hasRampText = (TextView) view.findViewById(R.id.txt_has_ramp);
        TextView workTodayText = (TextView) view.findViewById(R.id.txt_work_today);
        statusTexts[0] = (TextView) view.findViewById(R.id.txtOpen1);
        statusTexts[1] = (TextView) view.findViewById(R.id.txtOpen2);
        statusTexts[2] = (TextView) view.findViewById(R.id.txtOpen3);
        statusTexts[3] = (TextView) view.findViewById(R.id.txtOpen4);
        statusTexts[4] = (TextView) view.findViewById(R.id.txtOpen5);
        statusTexts[5] = (TextView) view.findViewById(R.id.txtOpen6);
        statusTexts[6] = (TextView) view.findViewById(R.id.txtOpen7);

        taskDescription = (ExpandableTextView) view.findViewById(R.id.etv_description_task);
        hintButton = (RelativeLayout) view.findViewById(R.id.layout_btn_get_hint);
        hint1Layout = view.findViewById(R.id.layout_hint_1);
        hint2Layout = view.findViewById(R.id.layout_hint_2);
        hint3Layout = view.findViewById(R.id.layout_hint_3);
        hint1Text = (TextView) view.findViewById(R.id.txt_hint_1);
        hint2Text = (TextView) view.findViewById(R.id.txt_hint_2);
        hint3Text = (TextView) view.findViewById(R.id.txt_hint_3);
        hintScoreText = (TextView) view.findViewById(R.id.txt_hint_take_score);
        takeHintText = (TextView) view.findViewById(R.id.txt_take_hint);
        TextView h2_tv, h3_tv, h4_tv;
        h2_tv = (TextView) view.findViewById(R.id.txt_hint_1_title);
        h3_tv = (TextView) view.findViewById(R.id.txt_hint_2_title);
        h4_tv = (TextView) view.findViewById(R.id.txt_hint_3_title);
        // Shows 5, the price of the first hint, until takeHint or fillHints changes it.
        hintScoreText.setText(String.valueOf(5));
        hintButton.setOnClickListener(this::onHintButtonClick);

        finalDisclosureBlock = view.findViewById(R.id.layout_final_disclosure_block);
        TextView finalDisclosureTitle = (TextView) view.findViewById(R.id.txt_disclosure_title);
        disclosureText = (TextView) view.findViewById(R.id.txt_disclosure);
        disclosureMediaLayout = view.findViewById(R.id.layout_disclosure_media);
        disclosureImage = (ImageView) view.findViewById(R.id.img_disclosure);
        disclosureAudioLayout = view.findViewById(R.id.layout_disclosure_audio);
        disclosurePlayButton = view.findViewById(R.id.img_btn_disclosure_play);
        disclosureStopButton = view.findViewById(R.id.img_btn_disclosure_audio_stop);
        disclosureListenText = (TextView) view.findViewById(R.id.txt_disclosure_listen);
        finishQuestButton = (TextView) view.findViewById(R.id.btn_finish_quest);
        scoreText = (TextView) view.findViewById(R.id.txt_score);
        hyphenText = (TextView) view.findViewById(R.id.txt_hyphen);

        imagesContainer = (RelativeLayout) view.findViewById(R.id.rlImagesAndYoutubePlayerContainer);
        finishQuestButton.setOnClickListener(this::onFinishQuestClick);

        listenAboutButton = (TextView) view.findViewById(R.id.txt_btn_listen_about);
        listenTaskButton = (TextView) view.findViewById(R.id.txt_btn_listen_task);
        continueQuestButton = (TextView) view.findViewById(R.id.txt_btn_continue_quest);
        questScoreBlock = view.findViewById(R.id.quest_score_block);
        TextView questTitle, questScore;
        questScore = (TextView) view.findViewById(R.id.txt_quest_score_title);
        questScoreText = (TextView) view.findViewById(R.id.txt_quest_score);
        questTitle = (TextView) view.findViewById(R.id.txt_quest_task);
        showNextStationButton = view.findViewById(R.id.layout_btn_show_next_stantion);
        showNextStationButton2 = view.findViewById(R.id.layout_btn_show_next_stantion_2);
        showNextStationButton2.setOnClickListener(this::onShowNextStationClick);
        TextView nextTxt1, nextTxt2, nextTxt3, nextTxt4;
        nextTxt1 = (TextView) view.findViewById(R.id.txt_show_next_obj_text);
        nextTxt2 = (TextView) view.findViewById(R.id.txtBtnShowNextStScoreText);
        nextTxt3 = (TextView) view.findViewById(R.id.txt_show_next_obj_text2);
        nextTxt4 = (TextView) view.findViewById(R.id.txtBtnShowNextStScoreText2);
        advPlayButton = (ImageView) view.findViewById(R.id.img_btn_adv_play);
        advStopButton = (ImageView) view.findViewById(R.id.img_btn_adv_stop);
        // stringProvider is assigned here, and the fill methods in onActivityCreated and every
        // show* method use it. This is why onViewCreated must run before them.
        stringProvider = ((TourPlayTourDetailsActivity) getActivity()).getStringProvider();
        questTitle.setText(stringProvider.getText("qst_task"));
        scoreText.setText(stringProvider.getText("qst_take_quizehint_scores"));
        takeHintText.setText(stringProvider.getText("qst_take_quizehint"));

        questScore.setText(stringProvider.getText("qst_myscores"));
        disclosureListenText.setText(stringProvider.getText("qst_listen_2"));
        listenAboutButton.setText(stringProvider.getText("qst_listen"));
        listenTaskButton.setText(stringProvider.getText("qst_listen"));
        h2_tv.setText(stringProvider.getText("qst_hint_1"));
        h3_tv.setText(stringProvider.getText("qst_hint_2"));
        h4_tv.setText(stringProvider.getText("qst_hint_3"));
        continueQuestButton.setText(stringProvider.getText("qst_going_frwd"));
        finalDisclosureTitle.setText(stringProvider.getText("qst_final_title"));
        finishQuestButton.setText(stringProvider.getText("qst_final_fin"));
        nextTxt1.setText(stringProvider.getText("obj_show"));
        nextTxt2.setText(stringProvider.getText("qst_take_quizehint_scores"));

        nextTxt3.setText(stringProvider.getText("obj_show"));
        nextTxt4.setText(stringProvider.getText("qst_take_quizehint_scores"));

        txtDatOfWeek1.setText(stringProvider.getText("wd_1"));
        txtDatOfWeek2.setText(stringProvider.getText("wd_2"));
        txtDatOfWeek3.setText(stringProvider.getText("wd_3"));
        txtDatOfWeek4.setText(stringProvider.getText("wd_4"));
        txtDatOfWeek5.setText(stringProvider.getText("wd_5"));
        txtDatOfWeek6.setText(stringProvider.getText("wd_6"));
        txtDatOfWeek7.setText(stringProvider.getText("wd_7"));
        hasRampText.setText(stringProvider.getText("obj_info_pan"));
        workTodayText.setText(stringProvider.getText("today"));
        // Every day's status label starts as "open". fillTimeOfWorkWeek hides the labels of closed
        // days.
        for (TextView openTextViews : statusTexts) {
            openTextViews.setText(stringProvider.getText("open"));
        }

        // audio player labels
        clueListenText.setText(stringProvider.getText("qst_listen_2"));
        quizListenText.setText(stringProvider.getText("qst_listen_2"));

    }

    /**
     * Bridges the answer adapter to this screen: a play tap submits the answer, a stop tap stops
     * the player and an answer tap plays that answer's audio.
     */
    private class QuizAnswerHandler implements QuizAnswerAdapter.QuizAnswerListener {
        @Override
        public void onPlayClicked(int position) {
            if (getTour().isQuest()) {
                onStopClicked();
            }
            processAnswer(quizAnswers.get(position).getId());
        }

        @Override
        public void onStopClicked() {
            playerController.getAudioPlayer().stop();
        }

        @Override
        public void onAnswerClicked(QuizAnswer answer) {
            // Plays the tapped answer's audio with a label made of the "player_quest_answer" text
            // and its 1-based position. For example, position 0 gives the number 1. An answer that
            // is not in the list gives indexOf −1, and the label number becomes 0.
            resetAllPlayback();
            int position = quizAnswers.indexOf(answer);
            String answerText = String.format("%s %s", stringProvider.getText("player_quest_answer"), String.valueOf(position + 1));
            playerController.getAudioPlayer().play(
                    new AudioItem(answer, getContext(), getTour(), answerText)
            );
        }
    }

    /**
     * Passed to the slider adapter in onActivityCreated. The id it receives is saved as the
     * current video, the player is stopped and the id is opened as a URL.
     */
    private class TourInfoListener implements TourInfoFragment.StringCallback {

        @Override
        public void onResult(String id) {
            TourPreferences.getInstance().setYoutubeCurrentVideo(id);
            playerController.getAudioPlayer().stop();
            openUrl(id);
        }
    }

    /**
     * Launches ACTION_VIEW directly with the parsed value. Unlike openLink, it has no pattern
     * check and no catch.
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
