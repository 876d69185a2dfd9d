/*
 * Runs the map screen of a tour in progress. It shows a Mapbox map with markers and route lines
 * for the tour's points, a horizontal snapping carousel of the same points, and quest progress
 * widgets, and keeps all of them in step with audio playback owned by the host activity. The host
 * activity must implement PlayerController and PlaybackCallback, and the tour model, point list
 * and audio player are always read through it. onCreateView binds the views; onViewCreated builds
 * the adapter and requests the map; markers, location tracking and resumed playback start only
 * once the map callback fires. After that, event hooks, location fixes, marker taps and carousel
 * taps mark points active or passive, move the camera and scroll the carousel.
 */
package com.telvafen.audioguide.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.support.AppLogger;
import app.support.DialogUtils;
import app.support.LocationUtils;
import app.support.PermissionHelper;
import app.support.PlaybackCallback;
import app.support.PlayerController;
import app.support.StateFlags;
import app.support.TourHelper;
import app.support.TourUtils;
import app.support.UiUtils;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.CompassListener;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.new_api_events.AnimateCameraEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateProgressEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.DiscloseNextTransitionEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.OnCloseQuestSplashEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.ResetQuestIndicatorEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.ScrollCarouselEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.StationDataChangedEvent;
import com.telvafen.audioguide.model.new_version_model.Advertising;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.FinishedTourFeedbackActivity;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;
import com.telvafen.audioguide.ui.view.SnapRecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import adapter.TourPointsAdapter;

import audio.AudioItem;

import app.guide.fragment.CalibrationPopupFragment;
import app.guide.fragment.QuestSplashFragment;

/**
 * Reacts to playback, camera, quest and station events through the protected hooks it overrides
 * from BaseAudioFragment, and uses the inherited stringProvider for every localized dialog and
 * label text.
 */
public class TourPlayFragment extends BaseAudioFragment {

    private static final String TAG = "TourPlayFragment";
    /**
     * Request code passed when asking for location permission; onRequestPermissionsResult restarts
     * location setup only when this code comes back with the first result granted.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 22;
    /**
     * Request code that onActivityResult matches before checking again whether location services
     * are on and retrying location setup.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1001;

    /**
     * Single tap handler handed to the adapter; its methods check the premium gate and then play
     * the tapped item through the audio player.
     */
    private final TourItemTapHandler itemClickListener = new TourItemTapHandler();
    /**
     * Stays null until the sub-objects dialog is first built and is never cleared, so it also acts
     * as a flag that limits that dialog to one showing per fragment instance.
     */
    private AlertDialog.Builder mDialog;
    private View rootView;
    private ViewGroup detailBackground;

    @BindView(R.id.snap_recycler_view)
    SnapRecyclerView snapRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_quest_passed)
    TextView txtQuestPassed;
    @BindView(R.id.txt_quest_score)
    TextView txtQuestScore;

    @BindView(R.id.txt_passed_menu)
    TextView txtPassedMenu;
    @BindView(R.id.txt_myscore_menu)
    TextView txtMyScoreMenu;

    @BindView(R.id.marquee_text)
    TextView marqueeText;
    @BindView(R.id.layout_marquee_scrolling)
    FrameLayout layoutMarqueeText;

    @BindView(R.id.quest_indicator)
    View questIndicator;
    @BindView(R.id.layout_quest_indicator)
    FrameLayout layoutQuestIndicator;
    @BindView(R.id.empty_indicator)
    View emptyIndicator;

    @BindView(R.id.img_btn_compass_off)
    ImageView btnCompassOff;
    @BindView(R.id.img_btn_compass_on)
    ImageView btnCompassOn;

    @BindView(R.id.img_menu_btn_close)
    View btnCloseQuest;
    @BindView(R.id.img_menu_tour_list)
    ImageView btnQuestInfo;
    @BindView(R.id.img_menu_tour_settings)
    ImageView btnQuestSettings;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.block_compass)
    FrameLayout blockCompass;
    @BindView(R.id.block_map_settings_btns)
    View blockMapSettingsBtns;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    @BindView(R.id.what_to_do_toolbar)
    CardView questToolbar;

    private LocationEngine locationEngine;
    private LocationComponent locationComponent;
    private PlayerController tourHost;
    private PlaybackCallback premiumHost;
    private IconFactory annotationManager;
    private LinearLayoutManager layoutManager;
    private TourPointsAdapter objectsAdapter;

    /**
     * Usable pixel height of the quest indicator, measured one second after view creation; it
     * stays 0 until then, so distance updates before that produce a zero-height filler.
     */
    private int questIndicatorHeight;
    /**
     * Reference distance for the quest indicator, supplied by ResetQuestIndicatorEvent;
     * updateDistanceToNextStation divides it by the live distance to the next station.
     */
    private double distanceBetweenStations;
    /**
     * Mirrors the notification checkbox; it is handed to the activity only when the full settings
     * dialog is confirmed.
     */
    private boolean notificationsEnabled = true;
    /**
     * Becomes true on the first ResetQuestIndicatorEvent and is never cleared, so
     * showQuestIndicator does nothing before that event.
     */
    private boolean questIndicatorEnabled = false;
    private boolean showMapControls = true;
    /**
     * Gates forwarding of location fixes to the audio player for tours that are not excursions; it
     * is set by startTourPlayback or when the quest splash closes.
     */
    private boolean tourStarted;
    /**
     * Most recent fix from the location engine; moveToMe and the quest distance bar read it, and
     * it stays null until the first fix arrives.
     */
    private Location lastLocation;

    private MapboxMap mapboxMap;
    /**
     * Set only inside the getMapAsync callback; the compass buttons and the three-second check
     * read it to tell whether mapboxMap is usable.
     */
    boolean mapReady = false;

    /**
     * Stacks the calibration popup over flContainer with add rather than replace and without a
     * back-stack entry.
     */
    private void showMapFragment() {
        CalibrationPopupFragment mCalibrationPopup = new CalibrationPopupFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.flContainer, mCalibrationPopup).commit();
    }

    /**
     * Map-controls toggle: the compass block and the settings buttons appear and disappear
     * together.
     */
    private void setCompassMode(boolean setOn) {
        blockCompass.setVisibility(setOn ? View.VISIBLE : View.GONE);
        blockMapSettingsBtns.setVisibility(setOn ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback the adapter uses to ask for a point to be played by id; only quests played by
     * objects or without GPS receive an implementation.
     */
    public interface PlayRequestListener {
        void playById(String id);
    }

    /**
     * Non-cancelable, so the only way out is OK, which finishes the host activity.
     */
    private void showMapAlertDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(stringProvider.getText("map_alert_title"))
                .setMessage(stringProvider.getText("map_alert_text"))
                .setPositiveButton(stringProvider.getText("ok"), (dialog, button) ->
                        onMapAlertOk(dialog, button))
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Attached to the compass engine when the compass-off button is pressed and removed by the
     * compass-on button; each heading turns the map camera and the button icon.
     */
    private CompassListener compassListener = new CompassListener() {

        // Heading from the previous callback, used to work out how far to rotate the button; it
        // starts at 0, so the first callback rotates by minus the full heading.
        float lastHeading = 0f;

        @Override
        public void onCompassChanged(float heading) {
            Log.d(TAG, "**onCompassChanged: " + heading);
            // Only the bearing is set, so the camera update leaves target, zoom and tilt
            // unchanged.
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition
                    (new CameraPosition.Builder()
                            .bearing(heading)
                            .build()));
            // Animates the icon by the change in heading, for example from 30 to 45 degrees it
            // rotates by -15 over 400 ms at constant speed; the next lines then record the new
            // heading and set the rotation to it directly.
            btnCompassOff.animate().rotationBy((lastHeading - heading)).setDuration(400).setInterpolator(new LinearInterpolator()).start();
            lastHeading = heading;
            btnCompassOff.setRotation(heading);
        }

        @Override
        public void onCompassAccuracyChange(int i) {
            Log.d(TAG, "**onCompassAccuracyChange: " + i);
        }
    };

    /**
     * Sends the localized indicator hint to the host activity and reveals the indicator, but only
     * after a ResetQuestIndicatorEvent has enabled it; the cast requires the host to be
     * TourPlayTourDetailsActivity.
     */
    private void showQuestIndicator() {
        if (questIndicatorEnabled) {
            ((TourPlayTourDetailsActivity) getActivity()).onEvent(QwixiApp.getInstance().getStringProvider().getText("intour_info_q_scale"));
            layoutQuestIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Quest variant of the settings dialog with a single checkbox at position 0 for map controls,
     * pre-checked from showMapControls; changes apply as soon as the box is toggled.
     */
    private void showQuestSettingsDialog() {
        AppLogger.logAction("showQuestSettingsPopup");
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.settings_title))
                .setMultiChoiceItems(new CharSequence[]{stringProvider.getText("show_map_ctrl")},
                        new boolean[]{showMapControls},
                        (dialog, pos, isChecked) -> {
                            onQuestSettingChanged(dialog, pos, isChecked);
                        })
                .setPositiveButton(getString(R.string.ok), (dialog, pos) -> {
                    dismissDialog(dialog, pos);
                })
                .create()
                .show();
    }

    /**
     * Positive-button handler for the quest settings dialog; the only thing it has to do is close
     * the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int pos) {
        dialog.dismiss();
    }

    /**
     * Full settings dialog: position 0 is notifications and position 1 is map controls, and the
     * two boolean entries must stay in that order to line up with the labels.
     */
    private void showSettingsDialog() {
        AppLogger.logAction("showSettingsPopup");
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.settings_title))
                .setMultiChoiceItems(new CharSequence[]{stringProvider.getText("tour_settings_notification"), stringProvider.getText("show_map_ctrl")},
                        new boolean[]{notificationsEnabled, showMapControls},
                        (dialog, pos, isChecked) -> {
                            onSettingChanged(dialog, pos, isChecked);
                        })
                .setPositiveButton(getString(R.string.ok), (dialog, pos) -> {
                    onSettingsConfirmed(dialog, pos);
                })
                .create()
                .show();
    }

    /**
     * Maps the single checkbox of the quest dialog; there is no other position, so anything else
     * is ignored.
     */
    private void onQuestSettingChanged(DialogInterface dialog, int pos, boolean isChecked) {
        switch (pos) {
            case 0:
                showMapControls = isChecked;
                setCompassMode(isChecked);
                break;
        }
    }

    /**
     * Called 200 ms after a station's intro or body audio starts playing, through the delayed post
     * in updatePlaybackState.
     */
    private void playStation(StantionItem stationItem) {
        tourHost.playObject(stationItem.getId());
    }

    /**
     * The notification choice reaches the activity only here, on OK; the map-controls choice has
     * already been applied while the box was toggled.
     */
    private void onSettingsConfirmed(DialogInterface dialog, int pos) {
        ((TourPlayTourDetailsActivity) getActivity()).setPlaybackPaused(notificationsEnabled);
        dialog.dismiss();
    }

    /**
     * Positions must match the label order in showSettingsDialog; notifications only update the
     * field, while map controls change visibility at once.
     */
    private void onSettingChanged(DialogInterface dialog, int pos, boolean isChecked) {
        switch (pos) {
            case 0:
                notificationsEnabled = isChecked;
                break;
            case 1:
                showMapControls = isChecked;
                setCompassMode(isChecked);
                break;
        }
    }

    /**
     * Resumes a tour that already has progress. Tours by objects replay the audio of the last
     * station reached, tours by ways play the transition after the last unfinished object, and a
     * tour that is both runs both calls in that order.
     */
    private void startTourPlayback() {
        TourModel tour = tourHost.getTour();
        if (tour.isTourByObjects()) {
            // A missing last station or missing audio returns before tourStarted is set, so
            // location fixes stay unforwarded for non-excursion tours.
            TourPointsModel lastStation = TourUtils.QuestTourUtils.getLastStationItem(getTourPoints());
            if (lastStation == null) {
                return;
            }
            AudioItem intro = lastStation.getAudioItem(tour);
            if (intro == null) {
                return;
            }
            tourHost.getAudioPlayer().play(intro);
        }

        if (tour.isTourByWays()) {
            AudioItem transitionAudio = TourUtils.getTransitionAudioByLastNotDoneObject(tour);
            if (transitionAudio != null) {
                tourHost.getAudioPlayer().play(transitionAudio);
            }
        }

        // From here on, onLocationChanged forwards fixes to the audio player even for tour types
        // that are not excursions.
        tourStarted = true;
    }

    public static TourPlayFragment newInstance() {
        return new TourPlayFragment();
    }

    /**
     * Runs from onDestroy; locationEngine and locationComponent are assigned together in
     * initLocationComponent, so a non-null engine means the component exists too.
     */
    @SuppressLint("MissingPermission")
    private void stopLocationUpdates() {
        AppLogger.logAction("stopLocation");
        if (locationEngine != null) {
            Log.d(TAG, "**stopLocation: ");
            locationEngine.removeLocationUpdates(locationCallback);
            locationComponent.setLocationComponentEnabled(false);
        }
    }

    /**
     * Handles each location fix: null fixes and a missing tour are ignored; otherwise the fix is
     * stored, the quest distance bar is updated, the fix goes to the audio player if allowed, and
     * nearby advertising is checked.
     */
    private void onLocationChanged(Location location) {
        if (location != null) {
            Log.i(TAG, "***onLocationChanged: " + location.getLatitude() + " " + location.getLongitude());
            TourModel tour = getTourModel();
            if (tour == null) {
                return;
            }
            lastLocation = location;
            if (tour.isQuest()) {
                updateDistanceToNextStation();
            }
            // Excursions always receive fixes; other tour types only after playback has started or
            // the quest splash has closed.
            if (tourStarted || tour.isExcursion()) {
                tourHost.getAudioPlayer().onLocationChanged(location);
            }
            checkAdvertisingNearby(location);
        }
    }

    /**
     * Wired to the tour-list button for quests; it only asks the host to move to the next item.
     */
    private void resetTour() {
        tourHost.skipToNext();
    }

    /**
     * Marks the carousel point that matches the player's current item as done and scrolls to it;
     * it does nothing when nothing is loaded in the player.
     */
    private void markCurrentDone() {
        AudioItem audioItem = tourHost.getAudioPlayer().getCurrentItem();
        if (audioItem == null) {
            return;
        }
        int index = TourHelper.indexOfPoint(audioItem.getId(), getTourPoints());
        TourPointsModel tourPoint = getTourPoints().get(index);
        tourPoint.setIsDone(true);
        scrollCarouselTo(index);
    }

    /**
     * Defers the carousel scroll by 300 ms on the calling thread's looper; each call posts its own
     * scroll, so several calls in a row scroll in turn and the last one posted decides where the
     * carousel ends up.
     */
    private void scrollCarouselTo(final int index) {
        new Handler().postDelayed(() -> scrollToPositionNow(index), 300);
    }

    private void setMarkerClickListener() {
        AppLogger.logAction("setMarkerClickListener");
        // Replaces any earlier marker listener; onMarkerClick always returns true, so Mapbox's
        // default marker handling never runs.
        mapboxMap.setOnMarkerClickListener(marker -> onMarkerClick(marker));
    }

    /**
     * Resizes the empty part of the quest indicator from the distance between lastLocation and the
     * next station not yet done. The number of done stations is used as the index of the next
     * station, and when every station is done the method returns early.
     */
    private void updateDistanceToNextStation() {
        Log.d(TAG, "**updateDistanceToNextObject: ");
        TourModel model = getTourModel();

        if (!model.isTourByObjects()) {
            return;
        }
        if (lastLocation == null) {
            return;
        }
        int stationsDone = TourUtils.QuestTourUtils.countStations(getTourPoints());
        if (stationsDone >= model.getStantions().size()) {
            return;
        }

        StantionItem nextStantionItem = model.getStantions().get(stationsDone);
        if (nextStantionItem == null) {
            return;
        }
        Log.d(TAG, "**updateDistanceToNextObject stantionItem: " + nextStantionItem.getName());
        // Station coordinates arrive as strings and are parsed here, so a non-numeric value makes
        // parseDouble throw; the distance comes back in metres from LatLng.distanceTo.
        double distanceTo = new LatLng(lastLocation).distanceTo(new LatLng(Double.parseDouble(nextStantionItem.getLat()), Double.parseDouble(nextStantionItem.getLng())));
        // Worked example: with questIndicatorHeight 400 and a reference distance of 500 m, a
        // station 250 m away gives coefficient 4 and a height of 200/4 = 50 px, and 1000 m away
        // gives coefficient 1 and 200 px.
        double coefficient = (distanceBetweenStations / distanceTo) * 2;
        Log.d(TAG, "**updateDistanceToNextObject distanceTo: " + distanceTo + "  coefficient: " + coefficient);
        ViewGroup.LayoutParams layoutParams = emptyIndicator.getLayoutParams();
        // The filler grows linearly with distance (height = questIndicatorHeight × distanceTo / (4
        // × distanceBetweenStations)); a reference distance of 0 gives an infinite quotient, which
        // the int cast turns into Integer.MAX_VALUE before the cap.
        layoutParams.height = (int) ((questIndicatorHeight / 2) / coefficient);
        // Caps the filler at the full bar; in the example, 2000 m away would compute 400 px, which
        // already equals the cap.
        if (layoutParams.height > questIndicatorHeight) {
            layoutParams.height = questIndicatorHeight;
        }
        emptyIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Type "0" gets the close icon as the navigation button and hides the quest toolbar and its
     * shadow; type "2" hides the main toolbar instead, and any other type keeps both.
     */
    private void setupToolbar() {
        if (getTourModel().getType().equals("0")) {
            Drawable navIcon = getResources().getDrawable(R.drawable.tp_closetour);
            if (navIcon == null) {
                return;
            }
            toolbar.setNavigationIcon(navIcon);
            questToolbar.setVisibility(View.GONE);
            toolbarShadow.setVisibility(View.GONE);
        } else if (getTourModel().getType().equals("2")) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Location updates are removed before the map view is destroyed and before locationEngine is
     * nulled, because stopLocationUpdates skips everything once the engine is null; tourHost is
     * dropped too, so getters that read through it must not run after this.
     */
    @Override
    public void onDestroy() {
        stopLocationUpdates();
        mapView.onDestroy();
        super.onDestroy();
        Log.d(TAG, "***onDestroy: ");
        locationEngine = null;
        tourHost = null;
        premiumHost = null;
    }

    /**
     * Prepends a run of spaces so the text starts off to one side; setSelected(true) is what makes
     * a marquee-ellipsized TextView start scrolling.
     */
    public void showMarquee(String text) {
        layoutMarqueeText.setVisibility(View.VISIBLE);
        marqueeText.setText("               ".concat(text));
        marqueeText.setSelected(true);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_marquee_text);
        layoutMarqueeText.setAnimation(anim);
    }

    /**
     * These ids come from the menu that onCreateOptionsMenu inflates only for type "0" tours; any
     * other id falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_tour_list:
                openTourList();
                return true;
            case R.id.menu_tour_settings:
                showSettingsDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies only while the current item has type "way"; it marks that transition done on first
     * progress and passes the played fraction, for example 30000 of 120000 ms gives 0.25, so the
     * route line can be drawn as partly passed.
     */
    public void updateTransitionProgress(int progress, int duration) {
        AudioItem mediaMetadata = tourHost.getAudioPlayer().getCurrentItem();
        if (mediaMetadata != null && mediaMetadata.getType().equals("way")) {
            TransitionItem currentTransition = getTourModel().getTransitionById(mediaMetadata.getId());
            if (currentTransition == null) {
                return;
            }
            if (!currentTransition.isDone()) {
                currentTransition.setIsDone(1);
            }
            getTourModel().markPassive(currentTransition, (double) progress / (double) duration, mediaMetadata.getProgress(), getResources());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "***onPause: ");
        mapView.onPause();
    }

    /**
     * Only the location request code with the first permission granted restarts initLocation; a
     * denial leaves location tracking off without any message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "**onRequestPermissionsResult: ");
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }
    }

    /**
     * A missing audio player finishes the activity before the map view resumes. Otherwise the
     * player's last known state is replayed into updatePlaybackState, which does nothing until the
     * map is ready.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "***onResume: ");
        if (tourHost.getAudioPlayer() == null) {
            Log.e(TAG, "***onResume: audioPlayer = null");
            getActivity().finish();
            return;
        }
        mapView.onResume();
        AudioViewUpdateStateEvent event = tourHost.getAudioPlayer().getViewUpdateStateEvent();
        updatePlaybackState(event.getAudioItem(), event.isPlaying(), event.isCompleted(), event.isTourMapOpen());
    }

    /**
     * Forwards the bundle to the map view, which needs its lifecycle calls mirrored from the
     * fragment.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "***onSaveInstanceState: ");
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Full setup runs only on a fresh creation; when a saved state is present, toolbar, adapter,
     * map request, button listeners, indicator and the three-second map check are all skipped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage("TourPlayFragment");
        ((BaseActivity) getActivity()).setToolbarTitle("");
        if (savedInstanceState != null) {
            AppLogger.logAction("onViewCreated savedInstanceState != null");
            return;
        }

        // setupToolbar and fillData both read the tour model through tourHost, which onAttach set
        // earlier in the lifecycle.
        setupToolbar();
        fillData();

        // One listener instance handles all five buttons and tells them apart by view id.
        ButtonClickListener buttonClickListener = new ButtonClickListener();
        btnCompassOff.setOnClickListener(buttonClickListener);
        btnCompassOn.setOnClickListener(buttonClickListener);
        btnCloseQuest.setOnClickListener(buttonClickListener);
        btnQuestInfo.setOnClickListener(buttonClickListener);
        btnQuestSettings.setOnClickListener(buttonClickListener);

        // Three-stop top-to-bottom gradient with rounded corners, used as the background of the
        // quest indicator bar.
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFF5722, 0xFFEEFF41, 0xFF00E5FF});
        drawable.setCornerRadius(15f);
        questIndicator.setBackgroundDrawable(drawable);

        // Needs layoutQuestIndicator to be bound already, because it schedules a height
        // measurement and sets the initial visibility.
        setupQuestIndicator();

        // Three seconds after creation, a map that has not reported ready triggers the blocking
        // alert dialog, unless the fragment has been detached by then.
        new Handler().postDelayed(() -> {
            checkMapReady();
        }, 3000);
    }

    /**
     * Fits the event's bounds with padding of 50, 100, 50 and 220 dp for left, top, right and
     * bottom, animated over 2000 ms; mapboxMap must be ready, because it is used without a null
     * check.
     */
    @Override
    protected void onAnimateCamera(AnimateCameraEvent event) {
        Log.d(TAG, "**handleAnimateCameraEvent: ");
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(event.getLatLngBounds(),
                dpToPx(50f), dpToPx(100f), dpToPx(50f), dpToPx(220f)), 2000);
    }

    /**
     * Progress events only matter for transitions; updateTransitionProgress drops anything that is
     * not of type "way".
     */
    @Override
    protected void onAudioViewUpdateProgress(AudioViewUpdateProgressEvent event) {
        updateTransitionProgress(event.getProgress(), event.getDuration());
    }

    public void hideMarquee() {
        layoutMarqueeText.setVisibility(View.GONE);
    }

    /**
     * Live playback state changes take the same path as the state replayed in onResume.
     */
    @Override
    protected void onAudioViewUpdateState(AudioViewUpdateStateEvent event) {
        Log.d(TAG, "*****handleAudioViewUpdateStateEvent: " + event.toString());
        updatePlaybackState(event.getAudioItem(), event.isPlaying(), event.isCompleted(), event.isTourMapOpen());
    }

    /**
     * Linear scan that stops at the first point whose id equals the argument; the id is compared
     * with equals, so a null point id would throw.
     */
    public boolean hasTourPoint(String id) {
        boolean ret = false;
        for (TourPointsModel point : getTourPoints()) {
            if (point.getId().equals(id)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Draws the route line of the transition named by the event; an unknown id is ignored.
     */
    @Override
    protected void onDiscloseNextTransition(DiscloseNextTransitionEvent event) {
        Log.d(TAG, "**handleDiscloseNextTransitionEvent: ");
        TransitionItem transitionItem = getTourModel().getTransitionById(event.getTransitionId());
        if (transitionItem != null) {
            transitionItem.prepareAndAddTransitionPolyline(mapboxMap, getContext());
        }
    }

    /**
     * Closing the quest splash starts the quest even without progress, so location fixes reach the
     * audio player from then on.
     */
    @Override
    protected void onCloseQuestSplash(OnCloseQuestSplashEvent event) {
        Log.d(TAG, "**handleOnCloseQuestSplashEvent: ");
        tourStarted = true;
    }

    /**
     * Stores the new reference distance, enables and shows the indicator, sets the filler to half
     * the bar as a neutral start, and then recomputes it at once from lastLocation if a fix is
     * known.
     */
    @Override
    protected void onResetQuestIndicator(ResetQuestIndicatorEvent event) {
        Log.d(TAG, "**handleResetQuestIndicatorEvent: ");
        distanceBetweenStations = event.getDistanceBetweenStations();
        questIndicatorEnabled = true;
        showQuestIndicator();
        ViewGroup.LayoutParams layoutParams = emptyIndicator.getLayoutParams();
        layoutParams.height = questIndicatorHeight / 2;
        emptyIndicator.setLayoutParams(layoutParams);
        updateDistanceToNextStation();
    }

    @Override
    protected void onScrollCarousel(ScrollCarouselEvent event) {
        Log.d(TAG, "**handleScrollCarouselEvent: " + event.getPosition());
        scrollCarouselTo(event.getPosition());
    }

    /**
     * After station data changes, the carousel, percent and score labels are refreshed, the
     * indicator is hidden until the next reset event, and markers are restyled with no transition
     * excluded from greying.
     */
    @Override
    protected void onStationDataChanged(StationDataChangedEvent event) {
        Log.d(TAG, "**handleStationDataChangedEvent: ");
        objectsAdapter.notifyDataSetChanged();
        txtQuestPassed.setText(TourUtils.QuestTourUtils.getDonePercent(getTourModel().getStantions()));
        txtQuestScore.setText(getTourModel().getPoints());
        layoutQuestIndicator.setVisibility(View.GONE);
        refreshMarkerStates("");
    }

    /**
     * OK on the map alert closes the whole screen.
     */
    private void onMapAlertOk(DialogInterface dialog, int pos) {
        getActivity().finish();
    }

    /**
     * Dispatches by tour kind; the id only matters for excursions, where it keeps the transition
     * with that id from being greyed out.
     */
    private void refreshMarkerStates(String id) {
        if (getTourModel().isExcursion()) {
            updateExcursionMarkers(id);
        } else if (getTourModel().isQuest()) {
            updateQuestMarkers();
        }
    }

    /**
     * Restyles quest points. Stations without a marker get a disabled-style marker and done
     * stations become passive. Transitions that are done are filled grey; the others are marked
     * active and scrolled to, so with several unfinished transitions the last one posted decides
     * where the carousel ends up.
     */
    private void updateQuestMarkers() {
        List<TourPointsModel> tourPoints = getTourPoints();
        for (TourPointsModel point : tourPoints) {
            Log.d(TAG, "***updateMarkerStates: " + point.isDone() + "  Type:" + point.getType() + "   Id:" + point.getId());
            if (point.isStantionItem()) {
                StantionItem stationItem = (StantionItem) point.getObject();
                if (stationItem.getMarker() == null) {
                    stationItem.addAsMarkerToMap(mapboxMap, annotationManager, R.drawable.tp_obj_dis, getResources(), false);
                } else if (stationItem.isDone()) {
                    getTourModel().markPassive(stationItem, mapboxMap, annotationManager, getResources());
                }
            }
            if (point.isTransitionItem()) {
                TransitionItem transition = (TransitionItem) point.getObject();
                if (transition.isDone()) {
                    transition.fillTransitionAsPassed(ContextCompat.getColor(getContext(), R.color.grey_way_color));
                } else {
                    // The transition's own audio item supplies its playback progress, so the
                    // active route line reflects how far it has been played.
                    getTourModel().markActive(transition, point.getAudioItem(getTourModel()).getProgress(), true, getResources());
                    scrollCarouselTo(tourPoints.indexOf(point));
                }
            }
        }
    }

    /**
     * Converts density-independent pixels using the current display metrics; used for camera
     * padding.
     */
    private int dpToPx(float dp) {
        return UiUtils.dpToPx(dp, getResources().getDisplayMetrics());
    }

    /**
     * First drawing of an excursion: done objects are drawn passive and the rest get a
     * step-labelled marker. Every transition gets a route line, and done ones are drawn fully
     * passed; finally the point being played is marked done and scrolled to.
     */
    private void addExcursionMarkers(TourModel model) {
        List<TourPointsModel> tourPoints = getTourPoints();
        for (int i = 0; i < tourPoints.size(); i++) {
            TourPointsModel point = tourPoints.get(i);
            Log.d(TAG, "***addExcursionsMarkers: " + point.isDone() + "  Type:" + point.getType() + "   Id:" + point.getId());
            if (point.isNewObjectItem()) {
                NewObjectItem objectItem = (NewObjectItem) point.getObject();
                if (objectItem.isDone()) {
                    getTourModel().markPassive(objectItem, mapboxMap, annotationManager, getResources());
                } else {
                    objectItem.addAsMarkerToMap(mapboxMap, TourHelper.getStepLabel(objectItem, model.getObjects()), annotationManager, R.drawable.tp_obj_dis, R.drawable.dopolnenie_ic, getResources(), false);
                }
            }
            if (point.isTransitionItem()) {
                TransitionItem transitionItem = (TransitionItem) point.getObject();
                // The route line is added before the done check because markPassive styles a line
                // that must already exist on the map.
                transitionItem.prepareAndAddTransitionPolyline(mapboxMap, getContext());
                if (transitionItem.isDone()) {
                    Log.d(TAG, "---addExcursionsMarkers: transitionItem.isDone() " + transitionItem.getId());
                    getTourModel().markPassive(transitionItem, 1.0D, point.getAudioItem(model).getProgress(), getResources());
                }
            }

        }
        markCurrentDone();
    }

    /**
     * First drawing of a quest: stations become passive or disabled markers, every transition gets
     * a route line, and done transitions are drawn passive, except the one at the second-to-last
     * position.
     */
    private void addQuestMarkers(TourModel model) {
        List<TourPointsModel> tourPoints = getTourPoints();
        for (int i = 0; i < tourPoints.size(); i++) {
            TourPointsModel point = tourPoints.get(i);
            if (point.isStantionItem()) {
                StantionItem stationItem = (StantionItem) point.getObject();
                if (stationItem.isDone()) {
                    getTourModel().markPassive(stationItem, mapboxMap, annotationManager, getResources());
                } else {
                    stationItem.addAsMarkerToMap(mapboxMap, annotationManager, R.drawable.tp_obj_dis, getResources(), false);
                }
            }
            if (point.isTransitionItem()) {
                TransitionItem transitionItem = (TransitionItem) point.getObject();
                transitionItem.prepareAndAddTransitionPolyline(mapboxMap, getContext());
                if (transitionItem.isDone()) {
                    Log.d(TAG, "---addQuestsMarkers: transitionItem.isDone() " + transitionItem.getId());
                    // With 5 points this is index 3: a done transition there is shown as active
                    // and scrolled to instead of greyed.
                    if (i == tourPoints.size() - 2) {
                        getTourModel().markActive(transitionItem, point.getAudioItem(model).getProgress(), true, getResources());
                        scrollCarouselTo(i);
                    } else {
                        getTourModel().markPassive(transitionItem, 1.0D, point.getAudioItem(model).getProgress(), getResources());
                    }
                }
            }

        }
    }

    /**
     * Unlike the first drawing, this pass only pushes done objects to passive and fills done
     * transitions grey; unfinished items are left as they are.
     */
    private void updateExcursionMarkers(String id) {
        for (TourPointsModel point : getTourPoints()) {
            Log.d(TAG, "***updateExcursionsMarkers: " + point.isDone() + "  Type:" + point.getType() + "   Id:" + point.getId());

            if (point.isNewObjectItem()) { // excursions
                NewObjectItem objectItem = (NewObjectItem) point.getObject();
                if (objectItem.isDone()) {
                    getTourModel().markPassive(objectItem, mapboxMap, annotationManager, getResources());
                }
            }
            if (point.isTransitionItem()) {
                TransitionItem transitionItem = (TransitionItem) point.getObject();
                // The transition whose id was passed in is spared from grey so it can stay
                // highlighted as the active one.
                if (transitionItem.isDone() && !transitionItem.getId().equals(id)) {
                    transitionItem.fillTransitionAsPassed(ContextCompat.getColor(getContext(), R.color.grey_way_color));
                }
            }
        }
    }

    /**
     * Checks every advertising entry that still has a trigger radius against the fix. Inside the
     * radius it reports the id through setTourName and clears the radius, so the empty check skips
     * that entry on later fixes and each one fires only once.
     */
    private void checkAdvertisingNearby(Location location) {
        for (Advertising advertising : getTourModel().getAdv()) {
            if (!TextUtils.isEmpty(advertising.getTriggerZona())) {
                float distance = TourUtils.distanceToPoint(location, advertising.getLat(), advertising.getLng());

                Log.d(TAG, "***checkAdvNearby  id: " + advertising.getId() + "   distance = " + distance);
                // The radius is stored as a string and parsed per check; for example a radius of
                // "150" fires when the fix is 120 m away and not when it is 180 m away.
                if (distance < Float.valueOf(advertising.getTriggerZona())) {

                    Log.d(TAG, "***checkAdvNearby sendLog id: " + advertising.getId() + "   distance = " + distance);
                    tourHost.setTourName("advertising id".concat(advertising.getId()));
                    advertising.setTriggerZona("");
                }
            }
        }
    }

    /**
     * Applies one playback state to the map and carousel. Nothing happens until the map is ready;
     * otherwise the point behind the audio item is styled by its kind, scrolled to when the tour
     * map is open, and a finished excursion may open the feedback screen.
     */
    private void updatePlaybackState(AudioItem audioItem, boolean isPlaying, boolean isCompleted, boolean isTourMapOpen) {

        if (mapboxMap == null) {
            return;
        }
        AppLogger.logAction("updateState");
        if (audioItem != null) {
            Log.d(TAG, "***updateState " + audioItem.getId() + "   playing: " + isPlaying + "  completed: " + isCompleted + "   isTourMapOpen: " + isTourMapOpen);
            // The audio item's id is resolved to a carousel index, and that index also drives the
            // scroll further down.
            int pointNo = TourHelper.indexOfPoint(audioItem.getId(), getTourPoints());
            TourPointsModel point = getTourPoints().get(pointNo);
            if (point.getObject() instanceof NewObjectItem) {
                NewObjectItem objectItem = (NewObjectItem) point.getObject();
                Log.d(TAG, "***updateState NewObjectItem: " + objectItem.getId() + "   completed: " + isCompleted);
                // Objects are only restyled while the tour map is open: a finished object becomes
                // passive, and one still in progress becomes the active object.
                if (isTourMapOpen) {
                    if (isCompleted) {
                        getTourModel().markPassive(objectItem, mapboxMap, annotationManager, getResources());
                    } else {
                        // When the previous object is done, the transition leading into this
                        // object is also marked done; likewise for the transition leaving it when
                        // the next object is done.
                        TransitionItem incomingTransition = TourUtils.findTransitionByNextObject(objectItem.getId(), getTourModel().getTransitions());
                        if (incomingTransition != null) {
                            NewObjectItem previousObject = TourUtils.ExcursionTourUtils.getPreviousObject(getTourModel().getObjects(), objectItem);
                            if (previousObject != null && previousObject.isDone()) {
                                incomingTransition.setIsDone(1);
                            }
                        }
                        TransitionItem exitTransition = TourUtils.findTransitionByObject(objectItem.getId(), getTourModel().getTransitions());
                        if (exitTransition != null) {
                            NewObjectItem nextObject = TourUtils.ExcursionTourUtils.getNextObject(getTourModel().getObjects(), objectItem);
                            if (nextObject != null && nextObject.isDone()) {
                                exitTransition.setIsDone(1);
                            }
                        }
                        // Other markers are restyled first, excluding this id, and only then is
                        // the object flagged done and marked active, so the refresh does not
                        // override the active style; the host is then paused.
                        refreshMarkerStates(objectItem.getId());
                        objectItem.setIsDone(1);
                        getTourModel().markActive(objectItem, mapboxMap, annotationManager, getResources());
                        tourHost.pause();
                    }
                }
            } else if (point.getObject() instanceof TransitionItem) {
                TransitionItem transitionItem = (TransitionItem) point.getObject();
                Log.d(TAG, "***updateState TransitionItem: " + transitionItem.getId() + "   completed: " + isCompleted);
                // A finished transition is drawn fully passed; one that is playing becomes active
                // while all other done transitions are greyed; a paused, unfinished transition is
                // left alone.
                if (isCompleted) {
                    getTourModel().markPassive(transitionItem, 1.0D, audioItem.getProgress(), getResources());
                } else if (isPlaying) {
                    refreshMarkerStates(transitionItem.getId());
                    getTourModel().markActive(transitionItem, audioItem.getProgress(), isPlaying, getResources());
                }
            } else if (point.getObject() instanceof StantionItem) {
                StantionItem stationItem = (StantionItem) point.getObject();
                Log.d(TAG, "***updateState StantionItem: " + stationItem.getId() + "   completed: " + isCompleted);
                // A finished station becomes passive; otherwise it is made active and the host is
                // paused.
                if (isCompleted) {
                    getTourModel().markPassive(stationItem, mapboxMap, annotationManager, getResources());
                } else {
                    refreshMarkerStates(stationItem.getId());
                    getTourModel().markActive(stationItem, mapboxMap, annotationManager, getResources());
                    tourHost.pause();
                    // If the station's intro or body audio was reported as playing, it is played
                    // again through the host 200 ms later.
                    if (isPlaying &&
                            (audioItem.getType().equals("stantion_intro") || audioItem.getType().equals("stantion"))) {
                        Log.d(TAG, "**updateState isDone: " + stationItem.isDone() + "   isAutoPlayed: " + stationItem.isAutoPlayed());
                        new Handler().postDelayed(() -> {
                            playStation(stationItem);
                        }, 200);
                    }
                }
            }

            if (isTourMapOpen) {
                scrollCarouselTo(pointNo);
            }
            // Runs for every non-null state, but the dialog itself appears only while playing and
            // only once.
            showSubObjectsDialog();
        }
        // Checked even when the audio item is null; once a finished excursion counts as passed,
        // the feedback screen opens and this activity closes.
        if (isCompleted && getTourModel().getType().equals("0")) { // excursion
            if (TourUtils.ExcursionTourUtils.isTourPassed(getTourModel())) {
                openTourFeedback();
            }
        }
    }

    /**
     * Asks once, while audio is playing, whether to play sub-objects; it is skipped when the tour
     * has none.
     */
    private void showSubObjectsDialog() {
        if (tourHost.isPlaying()) {
            if (mDialog == null && getTourModel().hasSubObject()) {
                mDialog = new AlertDialog.Builder(getContext());
                mDialog.setMessage(stringProvider.getText("passing_subobjects_dialog_message"));
                mDialog.setCancelable(false);
                mDialog.setPositiveButton(stringProvider.getText("tour_subobj_play_yes"), (dialog, which) ->
                        onSubObjectsYes(dialog, which));
                mDialog.setNegativeButton(stringProvider.getText("tour_subobj_play_no"), (dialog, which) ->
                        onSubObjectsNo(dialog, which));
                mDialog.create();
                mDialog.show();
            }
        }
    }

    /**
     * Yes: mutes through the host.
     */
    private void onSubObjectsYes(DialogInterface dialog, int which) {
        tourHost.setMuted(true);
        dialog.dismiss();
    }

    /**
     * No: tells the model to skip sub-objects and unmutes.
     */
    private void onSubObjectsNo(DialogInterface dialog, int which) {
        getTourModel().enableSkipSubObjects();
        tourHost.setMuted(false);
        dialog.dismiss();
    }

    /**
     * Dispatches the toolbar and compass buttons by view id; the settings and list buttons do
     * nothing unless the tour is a quest.
     */
    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_menu_tour_settings:
                    AppLogger.logAction("onClick img_menu_tour_settings");
                    if (getTourModel().isQuest()) {
                        showQuestSettingsDialog();
                    }
                    break;

                case R.id.img_menu_tour_list:
                    AppLogger.logAction("onClick img_menu_tour_settings");
                    if (getTourModel().isQuest()) {
                        resetTour();
                    }
                    break;

                case R.id.img_menu_btn_close:
                    AppLogger.logAction("onClick img_menu_btn_close");
                    // Pops the back stack down to a single entry and then presses back once more;
                    // for example, with 3 entries two presses bring it to 1 and the final press
                    // leaves this screen.
                    if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        do {
                            getActivity().onBackPressed();
                        } while (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1);
                    }
                    getActivity().onBackPressed();
                    break;

                // Turns compass mode on once the map is ready. The listener is attached only if a
                // compass engine exists, the camera snaps to north, and the two buttons swap
                // visibility.
                case R.id.img_btn_compass_off:
                    AppLogger.logAction("onClick img_btn_compass_off");
                    if (mapReady) {
                        if (locationComponent != null && locationComponent.getCompassEngine() != null) {
                            mapboxMap.getUiSettings().setCompassFadeFacingNorth(true);
                            locationComponent.setCameraMode(8);
                            locationComponent.getCompassEngine().addCompassListener(compassListener);
                        }
                        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition
                                (new CameraPosition.Builder()
                                        .bearing(0.0)
                                        .build()));
                        btnCompassOff.setVisibility(View.GONE);
                        btnCompassOn.setVisibility(View.VISIBLE);
                    }
                    break;

                // Turns compass mode off once the map is ready. The buttons swap back, the
                // calibration popup is stacked on top, the compass listener is detached, and the
                // camera returns to the user.
                case R.id.img_btn_compass_on:
                    AppLogger.logAction("onClick img_btn_compass_on");
                    if (mapReady) {
                        btnCompassOff.setVisibility(View.VISIBLE);
                        btnCompassOn.setVisibility(View.GONE);
                        showMapFragment();
                        if (locationComponent != null && locationComponent.getCompassEngine() != null) {
                            locationComponent.getCompassEngine().removeCompassListener(compassListener);
                        }
                        moveToMe();
                    }

                    break;
            }
        }
    }

    /**
     * Centres on the last fix at zoom 15; without a fix it starts location setup instead, so the
     * camera does not move on that press.
     */
    @OnClick
    void moveToMe() {

        AppLogger.logAction("moveToMe");
        if (lastLocation != null) {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation), 15.0));
        } else {
            initLocation();
        }
    }

    /**
     * Frames the whole tour: a single point is centred at zoom 15, and more points are fitted into
     * bounds widened on every side with 35 dp padding over 2000 ms.
     */
    @OnClick
    void moveToTour() {
        AppLogger.logAction("moveToTour");
        LatLngBounds latLngBounds = getTourBounds();
        if (getTourBounds() == null) {
            return;
        }
        if (getTourPoints().size() == 1) { // one tourObject
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngBounds.getCenter(), 15.0));
            return;
        }

        // widen the bounds by half of their span on each side
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Despite the names, lat_n holds the north latitude, lon_n the east longitude, lat_s the
        // west longitude and lon_s the south latitude, and they are used in those roles below.
        double lat_n = latLngBounds.getLatNorth();
        double lon_n = latLngBounds.getLonEast();
        double lat_s = latLngBounds.getLonWest();
        double lon_s = latLngBounds.getLatSouth();

        // Example: north 50.0 and south 49.0 give delta 0.5, so the box runs from 48.5 to 50.5,
        // double the original span.
        if (lat_n > lon_s) {
            double delta_lat = (lat_n - lon_s) / 2;
            lat_n += delta_lat;
            lon_s -= delta_lat;
        } else {
            double delta_lat = (lon_s - lat_n) / 2;
            lat_n -= delta_lat;
            lon_s += delta_lat;
        }

        if (lon_n > lat_s) {
            double delta_lng = (lon_n - lat_s) / 2;
            lon_n += delta_lng;
            lat_s -= delta_lng;
        } else {
            double delta_lng = (lat_s - lon_n) / 2;
            lon_n -= delta_lng;
            lat_s += delta_lng;
        }

        // Each included point pairs a latitude with a longitude, giving the four corners of the
        // widened box.
        builder.include(new LatLng(lat_n, lon_n));
        builder.include(new LatLng(lat_n, lat_s));
        builder.include(new LatLng(lon_s, lat_s));
        builder.include(new LatLng(lon_s, lon_n));

        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                UiUtils.dpToPx(35f, getResources().getDisplayMetrics())), 2000);
    }

    /**
     * Passes low-memory signals on to the map view, as its lifecycle contract requires.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG, "***onLowMemory: ");
        mapView.onLowMemory();
    }

    /**
     * Only the settings request code retries location setup, and only if location services are now
     * on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "**onActivityResult: " + requestCode + "  " + resultCode);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (LocationUtils.isLocationEnabled(getContext())) {
                initLocation();
            }
        }
    }

    /**
     * Both casts require the host activity to implement PlayerController and PlaybackCallback;
     * otherwise attaching throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        tourHost = (PlayerController) activity;
        premiumHost = (PlaybackCallback) activity;
    }

    /**
     * Menu action for the tour list; it only calls stop2 on the host.
     */
    void openTourList() {
        tourHost.stop2();
    }

    /**
     * Only type "0" tours get a toolbar menu; other types show no items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getTourModel().getType().equals("0")) {
            inflater.inflate(R.menu.menu_tour_play, menu);
        }
    }

    /**
     * Binds the views, fades the detail background to invisible, installs the toolbar as the
     * activity's action bar with Up enabled, and opts into the options menu.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tour_play_map, container, false);
        ButterKnife.bind(this, rootView);
        detailBackground = (ViewGroup) rootView.findViewById(R.id.detail_background);
        detailBackground.setAlpha(0);
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).enableHomeUp();
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * Posted three seconds after creation; isAdded() prevents a dialog on a detached fragment.
     */
    private void checkMapReady() {
        if (!mapReady && isAdded()) {
            Log.d(TAG, "****!isMapReady");
            showMapAlertDialog();
        }
    }

    /**
     * Builds the carousel adapter and layout, then requests the map. Everything that needs
     * mapboxMap runs inside the async callback: location, advertising markers, tour markers,
     * camera placement and the resumption of playback.
     */
    private void fillData() {
        AppLogger.logAction("fillData");
        Log.d(TAG, "**fillData:");
        annotationManager = IconFactory.getInstance(getActivity());
        TourModel model = getTourModel();
        // The adapter receives two listeners: the tap handler, which plays audio directly, and an
        // action listener, which asks the host to play a point.
        objectsAdapter = new TourPointsAdapter(getContext(), ((BaseActivity) getActivity()).getStringProvider(), model, itemClickListener, new TourItemClickListener());
        objectsAdapter.setTourPoints(getTourPoints());
        objectsAdapter.setNewObjects(model.getObjects());
        // The play listener exists only for quests played by objects or without GPS, matching the
        // condition under which the quest indicator is set up.
        if (model.isQuest() && (model.isTourByObjects() || getTourModel().isTourNoGps())) {
            objectsAdapter.setPlayListener(new PlayRequestHandler());
        }
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        snapRecyclerView.setLayoutManager(layoutManager);
        // Type "2" lets the carousel shrink to its content width instead of its layout width.
        if (model.getType().equals("2")) {
            ViewGroup.LayoutParams params = snapRecyclerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            snapRecyclerView.setLayoutParams(params);
        }
        snapRecyclerView.setAdapter(objectsAdapter);
        mapView.getMapAsync((mapboxMap) -> {
            AppLogger.logAction("getMapAsync");
            Log.d(TAG, "**fillData: getMapAsync");
            // Marks the map usable before anything else, so the three-second check and the compass
            // buttons see it as ready.
            mapReady = true;
            TourPlayFragment.this.mapboxMap = mapboxMap;
            mapboxMap.getUiSettings().setRotateGesturesEnabled(false);
            TourPlayFragment.this.mapboxMap.getUiSettings().setCompassEnabled(false);
            // Starts tracking only if services are on and permission is already granted; otherwise
            // it waits for moveToMe or a result callback, without prompting.
            initLocationIfPermitted();
            // Advertising
            for (Advertising advertising : model.getAdv()) {
                // Each advertising entry gets a category icon and its marker is stored on it, so a
                // later marker tap can be matched back to the entry.
                Marker advertisingMarker = TourPlayFragment.this.mapboxMap.addMarker(new MarkerOptions()
                        .icon(annotationManager.fromResource(TourUtils.getAdvDrawable(advertising.getCategory())))
                        .position(advertising.getLocation())
                        .title(advertising.getName()));
                advertising.setMarker(advertisingMarker);
            }
            if (model.isExcursion()) {
                addExcursionMarkers(model);
                // Excursions are framed with 35 dp padding and resume playback only if there is
                // some progress already.
                if (getTourBounds() != null) {
                    TourPlayFragment.this.mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getTourBounds(),
                            UiUtils.dpToPx(35f, getResources().getDisplayMetrics())), 2000);
                }
                if (TourUtils.hasAnyProgress(model)) {
                    startTourPlayback();
                }

            } else if (model.isQuest()) {
                // Quests centre on the middle of the tour bounds at zoom 15 rather than fitting
                // them, then draw markers and fill the score and progress labels.
                TourPlayFragment.this.mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(getTourBounds().getCenter(), 15.0));
                addQuestMarkers(model);
                txtQuestScore.setText(model.getPoints());
                txtQuestPassed.setText(TourUtils.QuestTourUtils.getDonePercent(model.getStantions()));
                txtPassedMenu.setText(stringProvider.getText("qst_progress"));
                txtMyScoreMenu.setText(stringProvider.getText("qst_myscores"));
                // A quest with no progress gets the splash screen stacked on top; closing it sets
                // tourStarted through onCloseQuestSplash, otherwise playback resumes at once.
                if (!TourUtils.hasAnyProgress(model)) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.flContainer, new QuestSplashFragment()).commit();
                } else {
                    startTourPlayback();
                }
            }

            // Registered last, once every marker exists.
            setMarkerClickListener();
        });
    }

    /**
     * Keeps 95% of the container height with integer maths, for example 400 px gives 400 - 20 =
     * 380.
     */
    private void updateQuestIndicatorHeight(){
        questIndicatorHeight = layoutQuestIndicator.getHeight() - layoutQuestIndicator.getHeight() / 20;
        Log.i("layoutQuestIndicator", "run: layoutQuestIndicator = " + layoutQuestIndicator.getHeight() + ", questIndicatorHeight = " + questIndicatorHeight);
    }

    /**
     * For quests by objects or without GPS, the bar is made INVISIBLE rather than GONE so it keeps
     * its layout height, which is read one second later; for all other tours it is removed.
     */
    private void setupQuestIndicator() {
        if (getTourModel().isQuest() && (getTourModel().isTourByObjects() || getTourModel().isTourNoGps())) {
            new Handler().postDelayed(() -> updateQuestIndicatorHeight(), 1000);
            layoutQuestIndicator.setVisibility(View.INVISIBLE);
        } else {
            layoutQuestIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Passes guide, tour, type, score, duration, hints and station count to the feedback screen
     * and closes this activity; the score string must parse as an int, or parseInt throws.
     */
    private void openTourFeedback() {
        FinishedTourFeedbackActivity.start(getActivity(), getTourModel().getGuide().getId(),
                getTourModel().getId(), getTourModel().getType(), Integer.parseInt(getTourModel().getPoints()),
                tourHost.getDuration(),
                tourHost.getProgressHints(),
                getTourModel().getStantions().size()
        );
        getActivity().finish();
    }

    /**
     * Plays a point requested from the carousel, passing flags with loaded set to true.
     */
    private class PlayRequestHandler implements PlayRequestListener {
        @Override
        public void playById(String id) {
            StateFlags flags = new StateFlags();
            flags.setLoaded(true);
            tourHost.playTourPoint(id, 8, flags);
        }
    }


    /**
     * Bounds cover the tour's own location plus every station and object location; transitions add
     * no points.
     */
    private LatLngBounds getTourBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(tourHost.getTour().getLocation());
        for (TourPointsModel point : getTourPoints()) {
            if (point.isStantionItem()) {
                builder.include(((StantionItem) point.getObject()).getLocation());
            }
            if (point.isNewObjectItem()) {
                builder.include(((NewObjectItem) point.getObject()).getLocation());
            }
        }

        return builder.build();
    }

    /**
     * Reads through the host each time, so the model is always the host's current one and is
     * unavailable after onDestroy nulls tourHost.
     */
    private TourModel getTourModel() {
        return tourHost.getTour();
    }

    private List<TourPointsModel> getTourPoints() {
        return tourHost.getTourPoints();
    }

    /**
     * Location setup in three gated steps: it needs location services on, then permission, then a
     * ready map, and each failure stops the chain. It ends by loading a fixed Mapbox style whose
     * callback activates the location component.
     */
    @SuppressLint("MissingPermission")
    private void initLocation() {
        AppLogger.logAction("initLocation");
        // Services off: it shows the GPS alert and stops here; onActivityResult retries when the
        // settings request comes back.
        if (!LocationUtils.isLocationEnabled(getContext())) {
            DialogUtils.showGpsAlert(getActivity(), null);
            return;
        }
        // No permission: it asks for it, and onRequestPermissionsResult calls back into
        // initLocation when it is granted.
        if (!PermissionHelper.hasLocationPermission(requireContext())) {
            PermissionHelper.requestFragmentLocationPermissions(this);
            return;
        }

        if (mapboxMap == null) {
            return;
        }

        mapboxMap.setStyle("mapbox://styles/mapbox/light-v10", style -> initLocationComponent(style));

    }

    /**
     * Silent variant used on map load: it never shows the GPS alert and never asks for permission.
     */
    private void initLocationIfPermitted() {
        if (LocationUtils.isLocationEnabled(getContext()) && PermissionHelper.hasLocationPermission(getContext())) {
            initLocation();
        }
    }

    /**
     * Activating the component needs the loaded style, which is why this runs inside the setStyle
     * callback; the engine comes from the component so that stopLocationUpdates can detach the
     * same engine.
     */
    private void initLocationComponent(Style style) {
        locationComponent = mapboxMap.getLocationComponent();
        LocationComponentActivationOptions locationComponentActivationOptions =
                new LocationComponentActivationOptions.Builder(requireContext(), style)
                        .locationEngine(LocationEngineProvider.getBestLocationEngine(requireContext()))
                        .build();
        locationComponent.activateLocationComponent(locationComponentActivationOptions);
        locationComponent.setLocationComponentEnabled(true);
        locationEngine = locationComponent.getLocationEngine();

        // High-accuracy updates every 10 seconds, batched for at most 20 seconds, delivered on the
        // main looper so the callback can touch views directly.
        LocationEngineRequest request = new LocationEngineRequest.Builder(TimeUnit.SECONDS.toMillis(10))
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(TimeUnit.SECONDS.toMillis(20))
                .build();
        locationEngine.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    /**
     * Feeds only the first location of each result into onLocationChanged and ignores empty
     * results; failures are ignored.
     */
    private LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            Log.d(TAG, "***getLastLocation onSuccess: " + result.getLocations());
            if (result.getLocations().isEmpty()) {
                return;
            }
            onLocationChanged(result.getLocations().get(0));
        }

        @Override
        public void onFailure(Exception exception) {

        }
    };

    /**
     * Runs after the 300 ms delay, using the adapter's scroll helper with the carousel's layout
     * manager.
     */
    private void scrollToPositionNow(int index) {
        objectsAdapter.scrollTo(index, layoutManager);
    }

    /**
     * Advertising markers are handled first and play even before the premium check. A tour behind
     * the gate whose player is not allowed hands off to premiumHost; otherwise type "0" plays the
     * tapped object and type "2" the tapped station. Every path consumes the tap.
     */
    private boolean onMarkerClick(Marker marker) {
        Advertising advertising = getTourModel().getAdvertisingByMarker(marker);
        if (advertising != null) {
            Log.d(TAG, "****setMarkerClickListener: advertising");
            tourHost.playTourPoint(advertising.getId(), 13, new StateFlags());
            return true;
        }

        if (getTourModel().isFrlprot() && !tourHost.getAudioPlayer().isAllowed()) {
            premiumHost.onComplete();
            return true;
        }

        // The sub-objects prompt is offered before the object's audio starts, and the carousel
        // scrolls to the object's position.
        if (getTourModel().getType().equals("0")) {
            NewObjectItem objectItem = getTourModel().getObjectByMarker(marker);
            if (objectItem != null) {
                showSubObjectsDialog();
                int pointNo = TourHelper.indexOfItem(objectItem, getTourPoints());
                Log.d(TAG, "***scrollToPosition: EXCURSION" + pointNo);
                scrollCarouselTo(pointNo);
                AudioItem audioItem = getTourModel().getAudioItem(objectItem);
                tourHost.getAudioPlayer().play(audioItem);
                tourHost.setTourName("object start id".concat(objectItem.getId()));
            }
        } else if (getTourModel().getType().equals("2")) {
            StantionItem stationItem = getTourModel().getStantionByMarker(marker);
            int pointNo = TourHelper.indexOfStation(stationItem, getTourPoints());
            Log.d(TAG, "***scrollToPosition QUEST: " + pointNo);
            refreshMarkerStates(stationItem.getId());
            scrollCarouselTo(pointNo);
            AudioItem audioItem = getTourModel().getAudioItem(stationItem);
            tourHost.getAudioPlayer().play(audioItem);
            tourHost.setTourName("object start id".concat(stationItem.getId()));
            tourHost.playTourPoint(stationItem.getId(), 8, new StateFlags());
        }
        return true;
    }


    /**
     * Action listener for the carousel: each kind of point is played through the host with its own
     * mode number and reported by id, with no premium check.
     */
    private class TourItemClickListener implements TourPointsAdapter.TourPointActionListener {

        @Override
        public void onStationAction(StantionItem stantionItem) {
            AppLogger.logAction("onStantionClicked");
            tourHost.playTourPoint(stantionItem.getId(), 8, new StateFlags());
            tourHost.setTourName("object start id".concat(stantionItem.getId()));
        }

        @Override
        public void onTransitionAction(TransitionItem transitionItem) {
            AppLogger.logAction("onTransitionClicked");
            tourHost.playTourPoint(transitionItem.getId(), 2, new StateFlags());
            tourHost.setTourName("object start id".concat(transitionItem.getId()));
        }

        @Override
        public void onObjectAction(NewObjectItem objectItem) {
            AppLogger.logAction("onObjectClicked");
            tourHost.playTourPoint(objectItem.getId(), 0, new StateFlags());
            tourHost.setTourName("object start id".concat(objectItem.getId()));
        }
    }

    /**
     * Tap listener for the carousel: each kind of point goes through the premium gate first and,
     * if allowed, its audio item is played directly through the audio player.
     */
    private class TourItemTapHandler implements TourPointsAdapter.TourPointClickListener {

        @Override
        public void onStationSelected(StantionItem stantionItem) {
            AppLogger.logAction("onStantionClicked");
            if (getTourModel().isFrlprot() && !tourHost.getAudioPlayer().isAllowed()) {
                premiumHost.onComplete();
                return;
            }
            AudioItem audioItem = getTourModel().getAudioItem(stantionItem);
            tourHost.getAudioPlayer().play(audioItem);
            // Stations are reported by their intro audio id rather than by the station id that the
            // other handlers use.
            tourHost.setTourName("object start id".concat(stantionItem.getIntro_audio()));
        }

        @Override
        public void onTransitionSelected(TransitionItem transitionItem) {
            AppLogger.logAction("onTransitionClicked");
            if (getTourModel().isFrlprot() && !tourHost.getAudioPlayer().isAllowed()) {
                premiumHost.onComplete();
                return;
            }
            AudioItem audioItem = getTourModel().getAudioItem(transitionItem, 0);
            tourHost.getAudioPlayer().play(audioItem);
            tourHost.setTourName("object start id".concat(transitionItem.getId()));
        }

        @Override
        public void onObjectSelected(NewObjectItem objectItem) {
            AppLogger.logAction("onObjectClicked");
            if (getTourModel().isFrlprot() && !tourHost.getAudioPlayer().isAllowed()) {
                premiumHost.onComplete();
                return;
            }
            AudioItem audioItem = getTourModel().getAudioItem(objectItem);
            tourHost.getAudioPlayer().play(audioItem);
            tourHost.setTourName("object start id".concat(objectItem.getId()));
        }
    }
}
