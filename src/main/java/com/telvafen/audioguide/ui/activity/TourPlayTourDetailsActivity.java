/*
 * Runs a tour playback screen that stacks fragments in one container and acts as their controller
 * and as the audio service's view callback. onCreate loads the tour from local storage by the
 * intent's tour id. Museum tours then get the museum fragment; other tours bind PlaybackService
 * and add the tour or quest screen in initStartData once it connects. For quests, a growing list
 * of visible points is the shared state: disclose methods append stations and transitions to it,
 * queue their audio on the service and send RxBus events so the map and carousel refresh. Progress
 * is saved to local storage and the repository, and a repeating 30-second alarm broadcast is
 * cancelled in onDestroy.
 */
package com.telvafen.audioguide.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.support.AppLogger;
import app.support.PlayerController;
import app.support.PlaybackCallback;
import app.support.StateFlags;
import app.support.TourPreferences;
import app.support.TourUtils;

import com.google.android.material.snackbar.Snackbar;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningFailureEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningSuccessEvent;
import com.telvafen.audioguide.api.eventBus.NoConnectionEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.UpdateProgressFailureEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProgressSuccessEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.AnimateCameraEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.DiscloseNewStationEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.DiscloseNextTransitionEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.ResetQuestIndicatorEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.ScrollCarouselEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.StationDataChangedEvent;
import com.telvafen.audioguide.api.request.UpdateTourProgressRequest;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;
import com.telvafen.audioguide.service.audio.AudioService;
import com.telvafen.audioguide.service.audio.AudioView;
import com.telvafen.audioguide.service.audio.PlaybackService;
import com.telvafen.audioguide.ui.fragment.EnterCodeFragment;
import com.telvafen.audioguide.ui.fragment.StationDetailFragment;
import com.telvafen.audioguide.ui.fragment.TourObjectDetailFragment;
import com.telvafen.audioguide.ui.fragment.TourPlayFragment;
import com.telvafen.audioguide.ui.fragment.TourSpecificationsFragment;
import com.telvafen.audioguide.ui.view.PlayAudioView;

import java.util.ArrayList;
import java.util.List;

import app.guide.fragment.BlockingPopupFragment;
import app.guide.fragment.FullImageFragment;
import app.guide.fragment.MuseumPlayFragment;
import app.guide.fragment.QuestIntroFragment;
import app.guide.fragment.QuestInfoFragment;
import app.guide.fragment.TourObjectsFragment;
import audio.AudioItem;

public class TourPlayTourDetailsActivity extends BaseActivity implements PlayerController, PlaybackCallback {
    private static final String TAG = "TourPlayTourDetailsActivity";

    /**
     * Null until onServiceConnected runs. onResume, onPause, onBackPressed and onDestroy check for
     * null; checkActiveObjectFragment, setPlaybackPaused and the disclose methods assume the
     * service is already bound.
     */
    private AudioService playbackManager;
    private PlayAudioView playAudioView;
    private TourModel tourModel;
    private ServiceConnection playbackConnection;
    private Snackbar snackbar;
    /**
     * Starts true and is changed only by setMuted, which always sets it to false whatever is
     * passed. isPlaying reports this flag, not the audio service's state.
     */
    private boolean isTourRunning = true;
    /**
     * Quest-only list of disclosed stations and transitions in the order they were opened.
     * getTourPoints seeds it with the first ordered item, and the disclose methods append to it.
     */
    private List<TourPointsModel> visiblePoints = new ArrayList<>();
    /**
     * Set by checkProgressQuest after stored progress is replayed, and by setShuffle when the
     * intro opens. It decides whether a map request skips the intro and opens the first station.
     */
    private boolean questStarted = false;
    /**
     * Stored by setObjectName and returned by getCurrentTourId.
     */
    private String selectedAnswer = "";

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    /**
     * True between onStop and onStart. While it is set, onBackPressed pops nothing and onPause2
     * defers the popup removal, so no fragment transaction runs while the activity is stopped.
     */
    private boolean isStopped = false;
    /**
     * Set when onPause2 finds the popup while the activity is stopped; onResume sees it and calls
     * onPause2 again.
     */
    private boolean popupPending = false;

    static {
        // Process-wide AppCompat switch, set once when the class loads, that lets vector drawables
        // be used through resource references.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The id is stored as a string extra. getTour later parses it with Integer.parseInt, so it
     * must be a decimal integer.
     */
    public static void startActivityForTour(Context context, String tourId) {
        Intent intent = new Intent(context, TourPlayTourDetailsActivity.class);
        intent.putExtra("tour_id", tourId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tour_play;
    }

    @Override
    protected boolean usesButterKnife() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents delivered to an already running instance are routed to an object detail
        // here; onCreate does not read these extras.
        launchObjectFragmentWithIntentData(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logStartPage(TAG);
        ((QwixiApp) getApplication()).getTourManager().clearPushNotification();
        Window window = getWindow();
        // Drawing the system bar backgrounds and clearing translucent status are both needed for
        // setStatusBarColor below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // After recreation the restored fragments are reused. The tour is reloaded and, except for
        // museum tours, the service is bound again; onResume and onPause check for a null
        // playbackManager until it connects.
        if (savedInstanceState != null) {
            AppLogger.logAction("onCreate savedInstanceState != null");
            if (!getTour().isMuseum()) {
                playAudioView = (PlayAudioView) findViewById(R.id.playAudioView);
                bindService2(playAudioView, null);
                initAlarmForGpsEnable();
            }
            return;
        }

        // setStatusBarColor exists only from Lollipop on; older devices keep the theme's color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor((getTour().isMuseum()) ? getResources().getColor(R.color.museumStatusBarColor) : getResources().getColor(R.color.colorPrimaryDark));
        }

        // Museum tours bind no service, set no toolbar title and schedule no alarm.
        // playbackManager therefore stays null, and onResume and onPause skip their player work.
        if (getTour().isMuseum()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, MuseumPlayFragment.newInstance(), MuseumPlayFragment.class.getSimpleName())
                    .addToBackStack(MuseumPlayFragment.class.getSimpleName())
                    .commit();
            return;
        }

        setToolbarTitle(getTour().getName());
        enableHomeUp();

        playAudioView = (PlayAudioView) findViewById(R.id.playAudioView);
        // The first fragment is added only after the service connects. initStartData may replay
        // quest progress, which queues audio on playbackManager and would fail while it is null.
        bindService2(playAudioView, this::initStartData);

        // Only a fresh start resets the saved carousel position; the recreation branch above keeps
        // it.
        TourPreferences.getInstance().setLastSnapPosition(0);
        initAlarmForGpsEnable();

    }

    /**
     * Quests first replay stored progress. Quests without GPS, linear or non-linear, then open
     * QuestInfoFragment through skipToNext and return, so TourPlayFragment is never added for
     * them.
     */
    private void initStartData() {
        AppLogger.logAction("initStartData");
        snackbar = Snackbar.make(findViewById(R.id.clMain), "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", this::onSnackbarOkClicked);

        // Sends a "tour start" log entry with the tour id and the user's location; onDestroy sends
        // the matching "tour exit".
        setTourName("tour start");
        if (tourModel.isQuest()) {
            checkProgressQuest();
            if (tourModel.isTourNoGps() || tourModel.isTourNonLinearNoGps()) {
                skipToNext();
                return;
            }
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, TourPlayFragment.newInstance(), TourPlayFragment.class.getSimpleName())
                .addToBackStack(TourPlayFragment.class.getSimpleName())
                .commit();
    }

    private void onSnackbarOkClicked(View view) {
        snackbar.dismiss();
    }

    /**
     * Reached from onBackPressed when only the root fragment is left. Non-linear no-GPS quests get
     * a plain end-or-cancel dialog; every other tour gets the auto-progress dialog.
     */
    private void showExitDialog() {
        if (tourModel.isTourNonLinearNoGps())
            showNonLinearEndDialog();
        else showAutoProgressEndDialog();
    }

    private void showNonLinearEndDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getStringProvider().getText("end_variants_quest_header"))
                .setMessage(getStringProvider().getText("end_variants_quest_message"))
                .setPositiveButton(getStringProvider().getText("end_variants_quest_ok"), (dialog, which) -> onEndTourConfirmed(dialog, which))
                .setNegativeButton(getStringProvider().getText("cancel"), null)
                .create().show();
    }

    private void onEndTourConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private void showAutoProgressEndDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getStringProvider().getText("END_TOUR_AUTOPROG_HEADER"))
                .setMessage(getStringProvider().getText("END_TOUR_AUTOPROG_MSG"))
                .setNegativeButton(getStringProvider().getText("forall_no"), (dialog, which) -> onContinueTourChosen(dialog, which))
                .setNeutralButton(getStringProvider().getText("cancel"), null);
        // Yes is offered only if the tour can be completed and it is already completed, or has not
        // reached 33 percent, or its listen value is not "1". Example: not completed, 33 percent
        // reached, listen "1" gives false, false, false, so the dialog shows only No and Cancel.
        if (TourUtils.canComplete(tourModel, getTourPoints()) && (tourModel.isCompleted() || !TourUtils.isCompletedOn33Percent(tourModel) || !tourModel.getListen().equals("1"))) {
            builder.setPositiveButton(getStringProvider().getText("forall_yes"), (dialog, which) -> onFinishTourChosen(dialog, which));
        }
        builder.create().show();
    }

    private void onContinueTourChosen(DialogInterface dialog, int which) {
        finishTour();
    }

    private void onFinishTourChosen(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Both extras are required. A missing type reads as -1 and a missing or empty objectId fails
     * TextUtils.isEmpty, and either one leaves the stack unchanged.
     */
    private void launchObjectFragmentWithIntentData(Intent intent) {
        AppLogger.logAction("launchObjectFragmentWithIntentData");
        String objectId = intent.getStringExtra("objectId");
        int objectType = intent.getIntExtra("type", -1);
        if (TextUtils.isEmpty(objectId) || objectType < 0) {
            return;
        }

        // An open detail fragment is popped through onBackPressed first, so a new object replaces
        // it rather than stacking on top.
        if (getSupportFragmentManager().findFragmentByTag(TourObjectDetailFragment.class.getSimpleName()) != null) {
            onBackPressed();
        }

        StateFlags stateFlags = new StateFlags();
        stateFlags.setEnabled(true);
        playTourPoint(objectId, objectType, stateFlags);
    }

    /**
     * Works on getTourPoints, so quests change only the visible points. Each point it marks done
     * also calls pause(), which is the progress save here, not an audio pause. Example: three
     * undone points mean three progress requests.
     */
    private void markAllObjectsAsPassed() {
        AppLogger.logAction("updateAllObjectToPassed");
        for (TourPointsModel tourPoint : getTourPoints()) {
            if (!tourPoint.isDone()) {
                Log.d(TAG, "---updateAllObjectToPassed: " + tourPoint.isDone() + "   type: " + tourPoint.getType());
                tourPoint.setIsDone(true);
                pause();
            }
        }
    }

    /**
     * Runs from onResume. It skips excursions and silent players. It pops the open detail fragment
     * only when the station it shows differs from the object id of the service's current item, so
     * the screen follows the audio that played in the background.
     */
    private void checkActiveObjectFragment() {
        if (tourModel.isExcursion()) return;
        if (!playbackManager.isPlaying()) return;

        TourObjectDetailFragment fragment =
                (TourObjectDetailFragment) getSupportFragmentManager()
                        .findFragmentByTag(TourObjectDetailFragment.class.getSimpleName());

        if (fragment == null) return;

        if (fragment.getCurrentStationId().equals(playbackManager.getCurrentItem().getObjectId())) return;
        onBackPressed();

    }

    /**
     * Returns early when there is no stored progress, and then questStarted stays false. Each done
     * station in ordered order replays one disclose step. Example: two done stations in a linear
     * quest mean two setPlaybackFlags calls, each appending the next transition and station.
     */
    private void checkProgressQuest() {
        AppLogger.logAction("checkProgressQuest");
        if (!TourUtils.hasAnyProgress(tourModel)) return;
        List<TourPointsModel> orderedItems = tourModel.getOrderedItems();
        for (int i = 0; i < orderedItems.size(); i++) {
            TourPointsModel tourPoint = orderedItems.get(i);
            if (tourPoint.isStantionItem() && tourPoint.isDone()) {
                Log.d(TAG, "**addToPassed: " + tourPoint.getId());
                if (tourModel.isTourNonLinearNoGps()) {
                    String stationId = TourUtils.QuestTourUtils.getNextStationId((StantionItem) tourPoint.getObject());

                    // Only the last touched station earns points, so replaying earlier stations
                    // does not add their score again.
                    boolean needToCalculatePoints = TourUtils.QuestTourUtils.isLastTouchedStation(tourPoint, orderedItems);
                    Log.d(TAG, "**addToPassed needToCalculatePoints: " + needToCalculatePoints);
                    setPlaybackSource(stationId, needToCalculatePoints);
                } else
                    setPlaybackFlags(false, false);
            }
        }
        questStarted = true;
    }

    /**
     * The root entry is never popped by back. With one entry the exit dialog opens instead. With
     * more entries, the keyboard is hidden and answer audio stopped, and the top fragment is
     * popped only while the activity is not stopped.
     */
    @Override
    public void onBackPressed() {
        AppLogger.logAction("onBackPressed");
        Log.d(TAG, "***onBackPressed: ");
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            showExitDialog();
        } else {
            hideKeyboard();
            if (getAudioPlayer() != null) getAudioPlayer().getAnswersAudioPlayer().stop();
            if (getSupportFragmentManager().getBackStackEntryCount() > 1 && !isStopped) super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy while tourModel is still set; setTourName does nothing when
        // the tour was never loaded.
        setTourName("tour exit");
        super.onDestroy();
        // The players are destroyed and the view callback detached before unbinding, so the
        // service keeps no reference to this finishing activity. Museum tours never set
        // playbackConnection and skip all of this.
        if (playbackConnection != null) {
            if (playbackManager != null) {
                playbackManager.destroyPlayers();
                playbackManager.detachViewCallback();
            }
            unbindService(playbackConnection);
        }
        if (alarmManager != null) alarmManager.cancel(alarmIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "**onActivityResult: " + requestCode + "  " + resultCode);
        AppLogger.logAction("onActivityResult requestCode " + requestCode + "  " + resultCode);

        // Request 1002 carries a QR scan result, read from the "SCANNER_RESULT_EXTRA" extra and
        // passed to the museum fragment when it exists. Other request codes reach only a
        // TourPlayFragment found in the container.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK && data != null) {
                MuseumPlayFragment museumPlayFragment = (MuseumPlayFragment) getSupportFragmentManager()
                        .findFragmentByTag(MuseumPlayFragment.class.getSimpleName());
                if (museumPlayFragment != null) {
                    museumPlayFragment.onQrScanned(data.getStringExtra("SCANNER_RESULT_EXTRA"));
                }
            }
        } else {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (f instanceof TourPlayFragment) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The tour is saved and the feedback screen opened only once 33 percent is reached; otherwise
     * the activity just finishes. The points string goes through Integer.parseInt, and getDuration
     * supplies the count of right answers.
     */
    private void finishTour() {
        boolean tourCompletedOn33Percent = TourUtils.isCompletedOn33Percent(tourModel);
        Log.d(TAG, "**finishTour tourCompletedOn33Percent: " + tourCompletedOn33Percent);
        AppLogger.logAction("finishTour tourCompletedOn33Percent " + tourCompletedOn33Percent);
        if (tourCompletedOn33Percent) {
            QwixiApp.getInstance().getLocalStorage().save(tourModel);
            FinishedTourFeedbackActivity.start(this, tourModel.getGuide().getId(), tourModel.getId(),
                    tourModel.getType(), Integer.parseInt(tourModel.getPoints()),
                    getDuration(),
                    getProgressHints(),
                    TourUtils.QuestTourUtils.countDoneStations(tourModel.getStantions()));
        }

        finish();
    }

    /**
     * The broadcast to OnAlarmReceiver first fires at once and then repeats every 30000 ms of
     * elapsed time, waking the device. The same request code and intent are reused, so after
     * recreation setRepeating replaces the earlier alarm rather than adding a second one.
     */
    private void initAlarmForGpsEnable() {
        AppLogger.logAction("initAlarmForGpsEnable");
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(TourPlayTourDetailsActivity.this, OnAlarmReceiver.class);

        int flag;
        // From Android 12 a PendingIntent must state its mutability; older versions use no extra
        // flag here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else {
            flag = 0;
        }

        alarmIntent = PendingIntent.getBroadcast(TourPlayTourDetailsActivity.this, 0, intent, flag);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 30000, alarmIntent);
    }

    /*
     **************************** ROUTES AND VIEW VISIBILITY **********************************
     */
    //NEW QUEST TOUR ROUTE FRAGMENTS****
    @Override
    public void skipToNext() {
        // Adds QuestInfoFragment for this tour, tagged and named by class so findFragmentByTag and
        // back-stack pops can find it.
        AppLogger.logAction("openQuestInfoFragment");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, QuestInfoFragment.newInstance(tourModel.getId()), QuestInfoFragment.class.getSimpleName())
                .addToBackStack(QuestInfoFragment.class.getSimpleName())
                .commit();
    }

    /**
     * Marks the last open station done and sends the straight-line distance to the next one, if
     * there is one. List.get throws when the open count is 0.
     */
    @Override
    public void skipToPrevious() {
        AppLogger.logAction("resetQuestIndicator");
        RxBus.getInstance().send(new StationDataChangedEvent());
        // Counts the open stations among the visible points. Example: 3 open of 5 marks index 2 as
        // done and measures to index 3. With 5 of 5 open, nothing is sent. Coordinates are parsed
        // from strings with Double.parseDouble.
        int openedStationCount = TourUtils.QuestTourUtils.countStations(getTourPoints());
        StantionItem prevStation = tourModel.getStantions().get(openedStationCount - 1);
        prevStation.setIsDone(true);
        StantionItem nextStation = openedStationCount < tourModel.getStantions().size() ? tourModel.getStantions().get(openedStationCount) : null;
        if (nextStation == null) return;
        LatLng prevLatLng = new LatLng(Double.parseDouble(prevStation.getLat()), Double.parseDouble(prevStation.getLng()));
        LatLng nextLatLng = new LatLng(Double.parseDouble(nextStation.getLat()), Double.parseDouble(nextStation.getLng()));
        double distance = prevLatLng.distanceTo(nextLatLng);
        RxBus.getInstance().send(new ResetQuestIndicatorEvent(distance));
    }

    @Override
    public void setShuffle(boolean fromMap) {
        AppLogger.logAction("openQuestIntroFragment");
        // Once the quest has started, a request from the map skips the intro and opens the first
        // station's detail with type 8, the value this class also gives stations when it discloses
        // them.
        if (fromMap && questStarted) {
            StateFlags stateFlags = new StateFlags();
            playTourPoint(tourModel.getStantions().get(0).getId(), 8, stateFlags);
        } else {
            questStarted = true;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, QuestIntroFragment.newInstance(fromMap))
                    .addToBackStack(QuestIntroFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void setRepeat(boolean fromMap) {
        AppLogger.logAction("openQuestSpecificationsFragment");
        // Added without a tag, so only the back-stack name identifies it; the from_map flag
        // travels in the arguments bundle.
        Fragment fragment = new TourSpecificationsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_map", fromMap);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, fragment)
                .addToBackStack(TourSpecificationsFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void stop2() {
        AppLogger.logAction("openObjectsFragment");
        // Added without a tag, so findFragmentByTag cannot find it; it is reachable only through
        // the back stack.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, TourObjectsFragment.newInstance(tourModel.getId()))
                .addToBackStack(TourObjectsFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void playObject(String objectId) {
        Log.d(TAG, "****openObjectDetail  objectId: " + objectId);
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        Log.d(TAG, "****openObjectDetail  count: " + stackCount);
        AppLogger.logAction(String.format("openObjectDetail objectId: %s   count: %s", objectId, stackCount));
        // Above the root entry, an object opens only when the top detail fragment shows another
        // station. Example: stack TourPlay plus Detail(A): id A changes nothing, id B pops A and
        // adds B. If no detail fragment is found, nothing opens.
        if (stackCount > 1) {
            TourObjectDetailFragment fragment = (TourObjectDetailFragment) getSupportFragmentManager()
                    .findFragmentByTag(TourObjectDetailFragment.class.getSimpleName());
            if (fragment == null) return;
            Log.d(TAG, "****openObjectDetail: " + fragment.getCurrentStationId());
            if (fragment.getCurrentStationId().equals(objectId)) {
                return;
            }
            onBackPressed();
        }
        StateFlags stateFlags = new StateFlags();
        playTourPoint(objectId, 8, stateFlags);
    }

    /**
     * Key stations open StationDetailFragment, which takes only the id. Every other id opens
     * TourObjectDetailFragment with the tour id, type and flags, including an id matching no
     * station. Both use the same slide animations, and each pushes a back-stack entry named after
     * its class.
     */
    @Override
    public void playTourPoint(String objectId, int type, StateFlags stateFlags) {
        AppLogger.logAction("openObjectDetailsFragment");
        StantionItem stantion = tourModel.getStantionById(objectId);
        Class<? extends Fragment> fClass;
        FragmentTransaction fTransaction;
        if (stantion != null && stantion.isKeyStation()) {
            fTransaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.trans_up_in, R.anim.trans_up_out, R.anim.trans_down_in, R.anim.trans_down_out)
                    .add(R.id.flContainer, StationDetailFragment.newInstance(objectId), StationDetailFragment.class.getSimpleName());
            fClass = StationDetailFragment.class;
        } else {
            fTransaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.trans_up_in, R.anim.trans_up_out, R.anim.trans_down_in, R.anim.trans_down_out)
                    .add(R.id.flContainer, TourObjectDetailFragment.newInstance(tourModel.getId(), objectId, type, stateFlags), TourObjectDetailFragment.class.getSimpleName());
            fClass = TourObjectDetailFragment.class;
        }
        fTransaction.addToBackStack(fClass.getSimpleName()).commit();
    }

    @Override
    public void setPlaylist(ArrayList<String> imageUrls) {
        AppLogger.logAction("openImageViewFragment");
        // Adds the full-screen image viewer with the given URLs on top of the stack.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, FullImageFragment.newInstance(imageUrls), FullImageFragment.class.getSimpleName())
                .addToBackStack(FullImageFragment.class.getSimpleName())
                .commit();
    }

    /*
     **************************** TOUR QUEST LOGIC FUNCTION ***********************************
     */

    //path
    @Override
    public List<TourPointsModel> getTourPoints() {
        // Quests get the live visiblePoints list, seeded on first use with the first ordered item,
        // so add calls made by callers grow what the map shows. The seed throws if the tour has no
        // ordered items. Non-quest tours get the model's ordered items.
        if (tourModel.isQuest()) {
            //showed station and transition count
            if (visiblePoints.isEmpty()) visiblePoints.add(tourModel.getOrderedItems().get(0));
            return visiblePoints;
        }
        //get linear or walking quests points
        return tourModel.getOrderedItems();
    }

    /**
     * Builds a new list each call, so reversing never changes the visible points themselves.
     */
    public List<TourPointsModel> getReversedPoints() {
        List<TourPointsModel> reversedList = new ArrayList<>();
        for (int i = getTourPoints().size() - 1; i >= 0; i--) {
            reversedList.add(getTourPoints().get(i));
        }
        return reversedList;
    }

    @Override
    public void onEvent(String message) {
        // Forwards the message to the tour screen's marquee; if no TourPlayFragment is tagged, the
        // message is dropped.
        TourPlayFragment f = (TourPlayFragment) getSupportFragmentManager()
                .findFragmentByTag(TourPlayFragment.class.getSimpleName());
        if (f != null) {
            f.showMarquee(message);
        }
    }

    @Override
    public void onStop2() {
        // Hides the tour screen's marquee. Both disclose paths call it after appending a station.
        TourPlayFragment f = (TourPlayFragment) getSupportFragmentManager()
                .findFragmentByTag(TourPlayFragment.class.getSimpleName());
        if (f != null) {
            f.hideMarquee();
        }
    }


    /**
     * Forwards the flag unchanged to setQuizNotificationEnabled; playbackManager must already be
     * bound.
     */
    public void setPlaybackPaused(boolean pause) {
        playbackManager.setQuizNotificationEnabled(pause);
    }

    /**
     * background disclose linear quest point or next station if quest complete,
     * or all quest disclose after in progress quest activate
     *
     * @param allStationsDisclose  all passed station before skip;
     * @param silentTransitionPlay silent disclose transition
     */
    @Override
    public void setPlaybackFlags(boolean allStationsDisclose, boolean silentTransitionPlay) {
        Log.d(TAG, "**discloseNextStation: " + silentTransitionPlay);
        AppLogger.logAction("discloseNextStation");
        // All points are marked done before anything is appended, so the progress save inside
        // covers them and the new points start undone.
        if (allStationsDisclose) markAllObjectsAsPassed();
        if (!silentTransitionPlay) {
            int stationCount = TourUtils.QuestTourUtils.countStations(getTourPoints());
            Log.d(TAG, "**discloseNextStation openedStationCount: " + stationCount);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // The camera bounds start from the last visible point if it is a station, so the
            // animation frames both where the user was and the newly opened station.
            TourPointsModel pointItem = getTourPoints().get(getTourPoints().size() - 1);
            if (pointItem.isStantionItem()) {
                StantionItem stantionItem = (StantionItem) pointItem.getObject();
                builder.include(stantionItem.getLocation());
            }

            // Walking quests append the transition that leads out of the last open station, with
            // all of its audio parts queued by index. Example: 2 open stations and 3 transitions
            // adds transition index 1 with type 2.
            if (tourModel.isTourByWays() && stationCount <= tourModel.getTransitions().size()) {
                TransitionItem transitionItem = tourModel.getTransitions().get(stationCount - 1);
                Log.d(TAG, "**discloseNextStation: add transitionItem " + transitionItem.getId());
                getTourPoints().add(new TourPointsModel(transitionItem, 2));
                for (int i = 0; i < transitionItem.getAudiosUrl().size(); i++) {
                    getAudioPlayer().queueNextAudio(new AudioItem(transitionItem, this, tourModel, i));
                }
                RxBus.getInstance().send(new DiscloseNextTransitionEvent(transitionItem.getId()));
            }

            // Opens the station at index stationCount while stations remain. Example: 2 open of 5
            // appends station index 2, queues its audio, hides the marquee, animates the camera
            // and scrolls the carousel. With every station open, no station is added.
            if (stationCount < tourModel.getStantions().size()) {
                Log.i(TAG, "**discloseNextStation: openedStationCount=" + stationCount);
                StantionItem stantionItem = tourModel.getStantions().get(stationCount);
                getTourPoints().add(new TourPointsModel(stantionItem, 8));
                getAudioPlayer().queueNextAudio(new AudioItem(stantionItem, this, tourModel));
                onStop2();

                RxBus.getInstance().send(new StationDataChangedEvent());

                builder.include(stantionItem.getLocation());
                RxBus.getInstance().send(new AnimateCameraEvent(builder.build()));

                //scroll carousel
                RxBus.getInstance().send(new ScrollCarouselEvent(getTourPoints().size()));
                getAudioPlayer().updateViewPlayAudio();
            }
        }
    }


    //next destination
    @Override
    public void setPlaybackSource(String stationId, boolean needToCalculatePoints) {
        // Marks every visible point done, which saves progress once per changed point, then
        // appends the chosen station with type 8 and queues its audio.
        markAllObjectsAsPassed();
        AppLogger.logAction("discloseStationById");
        StantionItem stantionItem = tourModel.getStantionById(stationId);
        getTourPoints().add(new TourPointsModel(stantionItem, 8));
        getAudioPlayer().queueNextAudio(new AudioItem(stantionItem, this, tourModel));
        onStop2();
        // Only non-linear no-GPS quests score here, and only when the caller asks. Key stations
        // add 50 points; other stations add the hint penalty that TourUtils computes for them.
        if (tourModel.isTourNonLinearNoGps() && needToCalculatePoints)
            tourModel.addPoints(stantionItem.isKeyStation() ? 50 : TourUtils.getHintPenalty(stantionItem));
        RxBus.getInstance().send(new StationDataChangedEvent());
        getAudioPlayer().updateViewPlayAudio();
    }

    @Override
    public void setCurrentObject(String objectId) {
        // Shows the exhibit in the museum fragment; nothing happens if that fragment is not tagged
        // in the manager.
        MuseumPlayFragment f = (MuseumPlayFragment) getSupportFragmentManager()
                .findFragmentByTag(MuseumPlayFragment.class.getSimpleName());
        if (f != null) {
            f.showExhibitById(objectId);
        }

    }

    //new quest function
    @Override
    public void setObjectName(String objectName) {
        Log.d(TAG, "**setSelectedAnswer: " + objectName);
        AppLogger.logAction("setSelectedAnswer " + objectName);
        // Kept only in memory and returned as is by getCurrentTourId.
        selectedAnswer = objectName;
    }

    @Override
    public String getCurrentTourId() {
        return selectedAnswer;
    }

    /**
     * @return used hints
     */
    @Override
    public int getProgressHints() {
        return tourModel.getProgressHints();
    }

    /**
     * Counts the non-key stations whose chosen answer id equals the right answer. Example: a key
     * station, one right and one wrong answer give 1. finishTour passes this count to the feedback
     * screen.
     */
    @Override
    public int getDuration() {
        int correctAnswers = 0;
        for (StantionItem item : tourModel.getStantions()) {
            if (item.isKeyStation()) continue;
            if (item.getRight_answer().equals(item.getAnswerId())) {
                correctAnswers++;
            }
        }
        Log.d(TAG, "**getRightAnswers: " + correctAnswers);
        AppLogger.logAction("getRightAnswers " + correctAnswers);
        return correctAnswers;
    }

    //MUSEUM FRAGMENT
    @Override
    public void play() {
        AppLogger.logAction("openMuseumEnterCodeFragment");
        // Adds the museum code entry fragment; the entered code comes back through loadTour to the
        // museum fragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, EnterCodeFragment.newInstance(), EnterCodeFragment.class.getSimpleName())
                .addToBackStack(EnterCodeFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void loadTour(String tourCode) {
        MuseumPlayFragment f = (MuseumPlayFragment) getSupportFragmentManager()
                .findFragmentByTag(MuseumPlayFragment.class.getSimpleName());
        if (f != null) {
            f.onExhibitCodeEntered(tourCode);
        }
    }

    /**
     * Audio is paused before the popup appears. The popup covers android.R.id.content, not the
     * fragment container, and is not on the back stack, so back never removes it; only onPause2
     * does.
     */
    @Override
    public void onComplete() {
        AppLogger.logAction("showBlockingPopup");
        getAudioPlayer().pause();
        BlockingPopupFragment fragment = new BlockingPopupFragment();
        try {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment, BlockingPopupFragment.class.getSimpleName())
                    .commit();
        } catch (IllegalStateException ex) {
            Log.e(TAG, "showBlockingPopup: ", ex);
        }
    }

    @Override
    public void onPause2() {
        AppLogger.logAction("closeBlockingPopup");
        Fragment popupFragment = getSupportFragmentManager()
                .findFragmentByTag(BlockingPopupFragment.class.getSimpleName());
        if (popupFragment != null) {
            // While the activity is stopped, the removal is deferred through popupPending and
            // onResume calls this method again.
            if (!isStopped) {
                getSupportFragmentManager().beginTransaction()
                        .remove(popupFragment)
                        .commit();
                popupPending = false;
            } else
                popupPending = true;
        }
    }

    @Override
    public boolean isPlaying() {
        return isTourRunning;
    }

    @Override
    public void setMuted(boolean muted) {
        isTourRunning = false;
    }

    @Override
    public void bindService2(AudioView audioView, PlaybackReadyCallback playbackReadyCallback) {
        // The connection is kept in a field so onDestroy can unbind it; BIND_AUTO_CREATE starts
        // the service if it is not running.
        playbackConnection = createPlaybackConnection(audioView, playbackReadyCallback);
        Intent playIntent = new Intent(this, PlaybackService.class);
        bindService(playIntent, playbackConnection, Context.BIND_AUTO_CREATE);
    }

    public ServiceConnection createPlaybackConnection(AudioView audioView, PlaybackReadyCallback playbackReadyCallback) {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AppLogger.logAction("initPlayBackService onServiceConnected");
                Log.d(TAG, "****onServiceConnected: ");
                // The local binder hands over the controller object directly. The playlist is
                // filled and the view and callback registered before the ready callback runs, so
                // initStartData can queue audio at once.
                playbackManager = ((PlaybackService.LocalBinder) service).getController();
                playbackManager.initPlaylist(getStringProvider(), getTour(), getBaseContext());
                playbackManager.registerView(audioView);
                playbackManager.setViewCallback(TourPlayTourDetailsActivity.this);
                if (playbackReadyCallback != null)
                    playbackReadyCallback.onReady();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only logs; playbackManager keeps its last reference after a disconnect.
                AppLogger.logAction("initPlayBackService onServiceDisconnected");
            }
        };
    }

    @Override
    public AudioService getAudioPlayer() {
        // Returns null until the service connects. onBackPressed checks for that; the disclose
        // methods do not.
        return playbackManager;
    }


    @Override
    public TourModel getTour() {
        // Loaded once from local storage and cached. Integer.parseInt throws NumberFormatException
        // if the tour_id extra is missing or not a decimal integer.
        if (tourModel == null) {
            String tourId = getIntent().getStringExtra("tour_id");
            AppLogger.logAction("getActiveTourItem tourId = " + tourId);
            tourModel = QwixiApp.getInstance().getLocalStorage().getTourById(Integer.parseInt(tourId));
        }
        return tourModel;
    }

    @Override
    public void setTourName(String action) {
        // Sends a log item with the tour id, the stored user location and the action text; it is
        // skipped before the tour is loaded.
        if (tourModel == null) return;
        QwixiApp.getInstance().getRepository()
                .sendLog(new LogDbItem(tourModel.getId(), TourPreferences.getInstance().getUserLocation(), action));
    }

    @Override
    public void pause() {
        AppLogger.logAction("saveCurrentProgress");
        UpdateTourProgressRequest request = TourUtils.createProgressRequest(tourModel);
        // Nothing is saved when TourUtils builds no request or the request lists no object
        // progress.
        if (request == null || request.getTourObjectProgressRequest().isEmpty()) return;
        tourModel.setDeferredProgress(true);
        boolean tourCompletedOn33Percent = TourUtils.isCompletedOn33Percent(tourModel);
        Log.d(TAG, "**saveCurrentProgress tourCompletedOn33Percent: " + tourCompletedOn33Percent);

        // The listening count drops only on the first save that reaches 33 percent for an
        // uncompleted tour whose listen value is not "1". Example: listen "2", not completed, 33
        // percent reached: decrease, mark completed and save. Later calls see isCompleted and only
        // save. Both branches then send the progress update.
        if (!tourModel.isCompleted() && !tourModel.getListen().equals("1") && tourCompletedOn33Percent) {
            TourUtils.decreaseListen(tourModel);
            tourModel.setIsCompleted(1);
            QwixiApp.getInstance().getLocalStorage().save(tourModel);
            QwixiApp.getInstance().getRepository().decreaseListenings(tourModel.getId());
        } else {
            Log.d(TAG, "**saveCurrentProgress isCompleted request: " + request.toString());
            AppLogger.logAction("saveCurrentProgress " + request.toString());
            QwixiApp.getInstance().getLocalStorage().save(tourModel);
        }
        QwixiApp.getInstance().getRepository().updateTourProgress(Integer.parseInt(tourModel.getId()), request);
    }

    /*
     **************************** EVENT CALLBACK OVERRIDE ************************************
     */
    @Override
    protected void onDecreaseListeningSuccess(DecreaseListeningSuccessEvent event) {
        // These repository result handlers only call the base handler and log; they change no tour
        // state.
        super.onDecreaseListeningSuccess(event);
        Log.d(TAG, "**handleDecreaseListeningSuccessEvent: ");
        AppLogger.logAction("handleDecreaseListeningSuccessEvent ");
    }

    @Override
    protected void onDecreaseListeningFailure(DecreaseListeningFailureEvent event) {
        super.onDecreaseListeningFailure(event);
        Log.d(TAG, "**handleDecreaseListeningFailureEvent: " + event.getMessage());
        AppLogger.logAction("handleDecreaseListeningFailureEvent ");
    }

    @Override
    protected void onUpdateProgressSuccess(UpdateProgressSuccessEvent event) {
        super.onUpdateProgressSuccess(event);
        Log.d(TAG, "**handleUpdateProgressSuccessEvent: ");
        AppLogger.logAction("handleUpdateProgressSuccessEvent");
    }

    @Override
    protected void onUpdateProgressFailure(UpdateProgressFailureEvent event) {
        super.onUpdateProgressFailure(event);
        Log.d(TAG, "**handleUpdateProgressFailureEvent: ");
        AppLogger.logAction("handleUpdateProgressFailureEvent ");
    }

    @Override
    protected void onNoConnection(NoConnectionEvent event) {
        super.onNoConnection(event);
        Log.d(TAG, "**handleNoConnectionEvent: ");
        AppLogger.logAction("handleNoConnectionEvent");
    }

    @Override
    protected void onDiscloseNewStation(DiscloseNewStationEvent event) {
        Log.d(TAG, "**handleDiscloseNewStationEvent: ");
        AppLogger.logAction("handleDiscloseNewStationEvent");
        // Discloses first, with all points marked done, so that the last station among the visible
        // points is the new one whose audio then plays.
        setPlaybackFlags(true, false);
        getAudioPlayer().play(TourUtils.QuestTourUtils.getLastStationItem(getTourPoints()).getAudioItem(tourModel));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on every start, so pops and popup removals are allowed again before onResume.
        isStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "***onResume: ");
        // Both are null for museum tours and before the first connection, and then the resume work
        // is skipped.
        if (playbackManager != null && playAudioView != null) {
            checkActiveObjectFragment();

            // Registered again on each resume to pair with the unregister in onPause, so the
            // service updates the view only while it is in the foreground.
            playbackManager.registerView(playAudioView);

            if (popupPending) onPause2();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playbackManager != null && playAudioView != null) {
            playbackManager.unregisterView(playAudioView);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set after super.onStop; from here until onStart, back pops and popup removal wait.
        isStopped = true;
    }

    /**
     * Run once per connection, after the service has been set up. A null callback, as in the
     * recreation path, is allowed and skipped.
     */
    public interface PlaybackReadyCallback {
        void onReady();
    }

}
