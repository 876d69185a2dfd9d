/*
 * Shows a quest tour's progress screen: completion percent, score, the list of stations already
 * reached and two instruction rows, with a toolbar that fills in as the page scrolls. The host
 * activity, cast to PlayerController in onAttach, supplies the tour, its points and the audio
 * player, while TourPlayTourDetailsActivity supplies the reversed point list. onViewCreated fills
 * the views, builds the list and may auto-play the last station, and onActivityCreated then
 * attaches the scroll listener. Later player events, station data events and onResume keep the
 * list selection and progress figures current.
 */
package app.guide.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ObjectListAdapter;

import app.support.AppLogger;
import app.support.PlayerController;
import app.support.StateFlags;
import app.support.TourHelper;
import app.support.TourUtils.QuestTourUtils;

import audio.AudioItem;

import androidx.core.content.res.ResourcesCompat;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.StationDataChangedEvent;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;
import com.telvafen.audioguide.ui.fragment.BaseAudioFragment;

import java.util.List;

public class QuestInfoFragment extends BaseAudioFragment {
    private static final String TAG = QuestInfoFragment.class.getSimpleName();
    private Toolbar toolbar;
    private RecyclerView passedStationsList;
    private TextView questInfoTitle;
    private List<TourPointsModel> tourPoints;
    private ObjectListAdapter stationsAdapter;
    private NestedScrollView scrollView;
    private View toolbarShadow;
    /**
     * Set in onAttach, which runs before any view callback, so every other method can use it.
     */
    private PlayerController host;
    private TextView passedPercent;
    private TextView scoreText;
    private String tourId;

    public static QuestInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("tourId", id);

        QuestInfoFragment mpf = new QuestInfoFragment();
        mpf.setArguments(args);

        return mpf;
    }


    /**
     * Called on station data change events. It rereads percent and score from the tour and swaps
     * in a fresh reversed point list, keeping tourPoints and the adapter on the same list before
     * every row is redrawn.
     */
    private void refreshData() {
        scoreText.setText(host.getTour().getPoints());
        passedPercent.setText(QuestTourUtils.getDonePercent(host.getTour().getStantions()));
        tourPoints = ((TourPlayTourDetailsActivity) getActivity()).getReversedPoints();
        stationsAdapter.setPoints(tourPoints);
        stationsAdapter.notifyDataSetChanged();
    }


    /**
     * Runs only for tours flagged as no-GPS, linear or non-linear. The last station item among the
     * host's points is asked for its audio for this tour, and playback starts unless that audio is
     * null.
     */
    private void autoPlayAudio() {
        TourModel tourInfoNoGps = host.getTour();
        if (tourInfoNoGps.isTourNoGps() || tourInfoNoGps.isTourNonLinearNoGps()) {
            TourPointsModel lastTourPoints = QuestTourUtils.getLastStationItem(host.getTourPoints());
            AudioItem lastAudio = lastTourPoints.getAudioItem(tourInfoNoGps);
            if (lastAudio == null) return;
            host.getAudioPlayer().play(lastAudio);
        }
    }


    /**
     * Must run before updateAudioState, which calls into stationsAdapter. The adapter reports
     * clicks by position back to onStationClick, which indexes tourPoints, so the two must hold
     * the same list.
     */
    private void setupStationsList() {
        tourPoints = ((TourPlayTourDetailsActivity) getActivity()).getReversedPoints();
        stationsAdapter = new ObjectListAdapter(getContext(), stringProvider, host.getTour(), (position) -> onStationClick(position));

        stationsAdapter.setPoints(tourPoints);
        passedStationsList.setLayoutManager(new LinearLayoutManager(getContext()));
        passedStationsList.setNestedScrollingEnabled(false);
        passedStationsList.setAdapter(stationsAdapter);
    }

    private void onStationClick(int position) {
        // Every click plays with the selected flag set, passing the point's id and a mode number
        // chosen by its type to the host.
        StateFlags iS = new StateFlags();
        iS.setSelected(true);
        Log.d(TAG, "**fillObjectsAdapter  click : " + position);

        // Stations and transitions get different mode numbers; a point holding any other object
        // type is ignored.
        if (tourPoints.get(position).getObject() instanceof StantionItem) {
            host.playTourPoint(tourPoints.get(position).getId(), 8, iS);

        } else if (tourPoints.get(position).getObject() instanceof TransitionItem) {
            host.playTourPoint(tourPoints.get(position).getId(), 2, iS);
        }
    }


    /**
     * Keeps the toolbar in step with the on-screen title. location[1] is the title's top edge in
     * window coordinates; once it is zero or less, the title has scrolled under the top, so the
     * toolbar takes the title text, a white background and its shadow.
     */
    private void setupScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    int[] location = new int[2];

                    questInfoTitle.getLocationInWindow(location);

                    // While the title is still visible, scrolling up near the top clears the
                    // toolbar, scrolling up further down only clears its title, and scrolling down
                    // past 50 pixels restores the white background. For example, with a 60 px
                    // title, moving from scrollY 40 to 30 makes the toolbar transparent, while
                    // moving from 80 to 70 only empties the title.
                    if(location[1]>0) {
                        if (scrollY < questInfoTitle.getMeasuredHeight() && scrollY < oldScrollY) {
                            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                            toolbarShadow.setVisibility(View.GONE);
                            toolbar.setTitle("");
                        } else if (location[1] + questInfoTitle.getMeasuredHeight() > 0 && scrollY < oldScrollY) {
                            toolbar.setTitle("");
                        } else if (scrollY >= 50 && scrollY > oldScrollY) {
                            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simpleWhite));
                            toolbarShadow.setVisibility(View.VISIBLE);
                        }
                    }else {
                        toolbar.setTitle(questInfoTitle.getText());
                        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.simpleWhite));
                        toolbarShadow.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any failure while reading positions or colours is logged and leaves the
                    // toolbar as it was.
                    Log.e(TAG, "onScrollChange: ", e);
                }
            }
        });
    }


    private void onIntroClick(View view) {
        host.setShuffle(false);
    }

    private void onSpecificationsClick(View view) {
        host.setRepeat(false);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement PlayerController; with any other host this cast throws.
        host = (PlayerController) activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached here rather than in onViewCreated because this callback runs after it, when
        // scrollView, questInfoTitle and toolbar have already been found.
        setupScrollListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quest_info, container, false);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared before an empty resource is inflated, so no items from the activity
        // or from earlier fragments remain while this page shows. setHasOptionsMenu in
        // setupToolbar is what makes this callback run.
        menu.clear();
        inflater.inflate(R.menu.menu_empty, menu);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);

        tourId = getArguments().getString("tourId");

        toolbar = view.findViewById(R.id.tour_detail_toolbar);
        passedStationsList = view.findViewById(R.id.recycler_quest_passed_stations);
        questInfoTitle = view.findViewById(R.id.txt_quest_info_title);
        questInfoTitle.setText(stringProvider.getText("qst_about"));

        scrollView = view.findViewById(R.id.scrollView);

        toolbarShadow = view.findViewById(R.id.toolbarShadow);

        RelativeLayout introLayout = view.findViewById(R.id.layout_intro);
        RelativeLayout specificationsLayout = view.findViewById(R.id.layout_specifications);
        introLayout.setOnClickListener(v -> onIntroClick(v));
        specificationsLayout.setOnClickListener(v -> onSpecificationsClick(v));

        passedPercent = view.findViewById(R.id.txt_quest_passed_percent);
        scoreText = view.findViewById(R.id.txt_score);

        passedPercent.setText(QuestTourUtils.getDonePercent(host.getTour().getStantions()));
        scoreText.setText(host.getTour().getPoints());

        ((TextView) view.findViewById(R.id.txt_passed_stantions_title)).setText(stringProvider.getText("qst_station_done"));
        ((TextView) view.findViewById(R.id.txt_passed_title)).setText(stringProvider.getText("qst_progress_inner"));
        ((TextView) view.findViewById(R.id.txt_quest_score_text)).setText(stringProvider.getText("qst_myscores_inner"));
        ((TextView) view.findViewById(R.id.txt_instruction_title)).setText(stringProvider.getText("qst_instr_title"));

        ((TextView) view.findViewById(R.id.txt_specifications_detail)).setText(stringProvider.getText("qst_instr_rules_hint"));
        ((TextView) view.findViewById(R.id.txt_specifications)).setText(stringProvider.getText("qst_instr_rules"));
        ((TextView) view.findViewById(R.id.txt_introductory_detail)).setText(stringProvider.getText("qst_instr_intro_hint"));
        ((TextView) view.findViewById(R.id.txt_introductory)).setText(stringProvider.getText("qst_instr_intro"));

        // setupStationsList creates stationsAdapter, which updateAudioState depends on, before
        // autoPlayAudio starts any playback.
        setupToolbar();
        setupStationsList();
        autoPlayAudio();
    }


    /**
     * Installs the fragment's own toolbar as the action bar with home-up enabled, tints the
     * navigation icon with the back-arrow colour, and uses black title text. The title starts
     * empty, so only the scroll listener sets one.
     */
    void setupToolbar() {
        BaseActivity hostActivity = (BaseActivity) getActivity();
        setHasOptionsMenu(true);
        hostActivity.setSupportActionBar(toolbar);
        hostActivity.enableHomeUp();
        // The navigation icon is read after setSupportActionBar and enableHomeUp; Toolbar returns
        // null here if no icon has been set by then.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarBackArrow), PorterDuff.Mode.SRC_ATOP);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.simpleBlack, null));
        hostActivity.setToolbarTitle("");
    }


    @Override
    protected void onAudioViewUpdateState(AudioViewUpdateStateEvent event) {
        Log.d(TAG, "*****handleAudioViewUpdateStateEvent: " + event.toString());
        updateAudioState(event.getAudioItem(), event.isPlaying(), event.isCompleted(), event.isTourMapOpen());
    }

    @Override
    protected void onStationDataChanged(StationDataChangedEvent event) {
        Log.d(TAG, "**handleStationDataChangedEvent: ");
        refreshData();
    }


    /**
     * Mirrors a player state into the list: the adapter highlights the item and is told whether
     * playback has stopped. On no-GPS tours, a newly playing station or station intro audio also
     * triggers playTourPoint for that point with the selected flag, at most once per point.
     */
    public void updateAudioState(AudioItem audioItem, boolean isPlaying, boolean isCompleted, boolean isTourMapOpen) {
        if (audioItem == null) return;

        Log.d(TAG, "***updateState " + audioItem.getId() + "   playing: " + isPlaying + "  completed: " + isCompleted + "   isTourMapOpen: " + isTourMapOpen);

        // The second argument is true when the audio is paused or stopped.
        stationsAdapter.updateSelection(audioItem, !isPlaying);

        if (host.getTour().isTourNoGps() || host.getTour().isTourNonLinearNoGps()) {

            // The point is looked up by audio id in the host's full point list, not in the
            // reversed tourPoints shown here.
            int selectedAudioIndex = TourHelper.indexOfPoint(audioItem.getId(), host.getTourPoints());
            TourPointsModel currentPoint = host.getTourPoints().get(selectedAudioIndex);

            // Auto-play only stations that were not yet done or auto-played
            if (currentPoint.isDone() || currentPoint.isAutoPlayed()) {
                return;
            }

            // Only a playing audio of type stantion_intro or stantion starts the point; paused or
            // completed updates stop after the selection change.
            if (isPlaying) {
                if (audioItem.getType().equals("stantion_intro") ||
                        audioItem.getType().equals("stantion")) {
                    StateFlags params = new StateFlags();
                    params.setSelected(true);
                    host.playTourPoint(audioItem.getId(), 8, params);
                    // Marking the station as auto-played makes the isAutoPlayed check above return
                    // on every later update for this point, so playTourPoint is not repeated.
                    if (currentPoint.isStantionItem()) {
                        ((StantionItem) currentPoint.getObject()).setIsAutoPlayed(1);
                    }
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On each resume the player's current view-state event is fed through updateAudioState, so
        // the list reflects the player without waiting for the next event; with no player, nothing
        // is updated.
        if (host.getAudioPlayer() != null) {
            AudioViewUpdateStateEvent event = host.getAudioPlayer().getViewUpdateStateEvent();
            updateAudioState(event.getAudioItem(), event.isPlaying(), event.isCompleted(), event.isTourMapOpen());
        }
    }


}
