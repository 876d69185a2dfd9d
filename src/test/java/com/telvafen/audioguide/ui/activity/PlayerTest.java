/*
 * Robolectric tests for TourPlayTourDetailsActivity playing tour 101, which the @Before method
 * buys and downloads for the logged-in user with GPS and network location enabled. openTour builds
 * the activity, waits until the TourPlayFragment's map shows five markers, and then lets the main
 * looper settle. The helpers after it read the fragment, its MapboxMap, the AudioService player
 * and carousel rows, so they are only usable after openTour. Tests feed location fixes, taps,
 * notification intents, broadcasts and alarms, then wait on player state, backend request counts,
 * notifications and started activities.
 */
package com.telvafen.audioguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.guide.fragment.BlockingPopupFragment;
import app.guide.fragment.CalibrationPopupFragment;
import app.support.TourPreferences;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.service.audio.AudioService;
import com.telvafen.audioguide.ui.fragment.TourPlayFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Running tour 101 (bought by anna and downloaded from the backend replacement) in TourPlayTourDetailsActivity. */
public class PlayerTest extends AppTestBase {

    /**
     * Four coordinate pairs in route order. Marker lookups match them within 1e-6 degrees, and
     * fixes are placed on them or offset from the first.
     */
    private static final double[][] OBJECTS = {{56.95149, 24.11330}, {56.95118, 24.10889}, {56.94902, 24.10471}, {56.94744, 24.10696}};

    /**
     * Kept so tests can pause, stop, destroy or recreate the activity; after recreate, activity
     * must be read again from it.
     */
    private ActivityController<TourPlayTourDetailsActivity> controller;
    private TourPlayTourDetailsActivity activity;

    private static long requests(String path) {
        // Counts requests to /api2/<path> over the whole run, so tests take a count before acting
        // and compare the difference afterwards.
        return server.requests().stream().filter(r -> r.path.equals("/api2/" + path)).count();
    }

    @Before
    public void buyAndDownloadTour() throws Exception {
        gpsOn();
        // Network location is enabled as well as GPS before the tour is bought and downloaded.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        logInAsAnna();
        buyAndDownload(101);
    }

    private void openTour() {
        controller = openTourPlayer("101");
        activity = controller.get();
        // Five markers, one more than OBJECTS, mark the map and tour data as loaded; map() returns
        // null until the fragment has a view.
        waitFor(() -> map() != null && map().getMarkers().size() == 5);
        settle();
    }

    private TourPlayFragment fragment() {
        return (TourPlayFragment) activity.getSupportFragmentManager().findFragmentByTag(TourPlayFragment.class.getSimpleName());
    }

    private MapboxMap map() {
        if (fragment() == null || fragment().getView() == null) return null;
        // getMapAsync answers through a callback; idling the main looper lets it run, so the array
        // holds the map, or null if no callback came.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) fragment().getView().findViewById(R.id.tour_list_map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private AudioService player() {
        return activity.getAudioPlayer();
    }

    private String currentId() {
        // Null when no item is loaded, so waits that compare an id with it simply keep polling.
        return player().getCurrentItem() == null ? null : player().getCurrentItem().getId();
    }

    private View carouselRow(int position) {
        // Scrolls so the row is bound, waits for its view holder and returns the row view;
        // position is an adapter index.
        RecyclerView carousel = fragment().getView().findViewById(R.id.snapRecyclerView);
        carousel.scrollToPosition(position);
        waitFor(() -> carousel.findViewHolderForAdapterPosition(position) != null);
        return carousel.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    private static int imageRes(View root, int id) {
        // Returns the resource id the image's drawable was created from, so icons can be compared
        // by drawable id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // Each fix inside an object's radius plays that object (the sub-object next to the cathedral follows it), progress
    // goes to excursion/progress, the 33 % mark spends a listen, and the last object opens the feedback screen.
    @Test
    public void routeOfFixesPlaysEachObjectInItsRadiusAndPostsProgress() {
        // Counts are taken before opening, because earlier downloads and tests may already have
        // hit these paths.
        long progress = requests("excursion/progress/101");
        long listens = requests("excursion/listen/101");
        openTour();
        // Ids expected per fix: the third fix plays 1013 and then 1015, and each id in a row must
        // end as done with the player stopped.
        String[][] played = {{"1011"}, {"1012"}, {"1013", "1015"}, {"1014"}};
        for (int i = 0; i < OBJECTS.length; i++) {
            fix(OBJECTS[i][0], OBJECTS[i][1]);
            String first = played[i][0];
            // The wait needs the first id of the row playing before the inner loop waits for each
            // id to finish.
            waitFor(() -> first.equals(currentId()) && player().isPlaying());
            for (String id : played[i]) {
                waitFor(() -> activity.getTour().getObjectById(id).isDone() && !player().isPlaying());
            }
        }
        // At least four progress posts over the four objects, but exactly one listen over the
        // whole route.
        assertTrue(requests("excursion/progress/101") - progress >= 4);
        assertEquals(1, requests("excursion/listen/101") - listens);
        // The last object finishing starts the feedback screen and finishes the player.
        Intent feedback = shadowOf(app()).getNextStartedActivity();
        assertEquals(FinishedTourFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // A marker tap plays that point and the player bar shows it.
    @Test
    public void markerTapPlaysThatPoint() {
        openTour();
        // Finds the marker at the second object's coordinates; get throws if no marker matches
        // within the tolerance.
        Marker tower = map().getMarkers().stream()
                .filter(m -> Math.abs(m.getPosition().getLatitude() - OBJECTS[1][0]) < 1e-6
                        && Math.abs(m.getPosition().getLongitude() - OBJECTS[1][1]) < 1e-6).findFirst().get();
        // Centring the camera on the marker puts it under the view's centre, where the down and up
        // events, 10 ms apart, form a tap.
        map().animateCamera(CameraUpdateFactory.newLatLngZoom(tower.getPosition(), 16));
        MapView mapView = fragment().getView().findViewById(R.id.tour_list_map);
        float x = mapView.getWidth() / 2f;
        float y = mapView.getHeight() / 2f;
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> "1012".equals(currentId()) && player().isPlaying());
        assertEquals("Powder Tower", text(activity.findViewById(R.id.playAudioView), R.id.tvTitle).getText().toString());
        // The start is also checked in the backend logs through the object id.
        assertTrue(server.logs().toString().contains("object start id1012"));
    }

    // Play from the carousel, then the bar's pause, seek and next act on the player.
    @Test
    public void playerBarShowsTheItemAndPauseSeekNextMoveIt() {
        // Every media source reports a duration of 60000 ms, so a seek to 30000 lands halfway and
        // the time label reads "00:3x".
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        openTour();
        carouselRow(0).findViewById(R.id.playObjectIcon).performClick();
        waitFor(() -> "1011".equals(currentId()) && player().isPlaying());
        View bar = activity.findViewById(R.id.playAudioView);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Freedom Monument", text(bar, R.id.tvTitle).getText().toString());
        // The tag of the play/pause button follows the state: "pause" while playing and "play"
        // once paused.
        assertEquals("pause", bar.findViewById(R.id.ivPausePlay).getTag());

        bar.findViewById(R.id.ivPausePlay).performClick();
        settle();
        assertFalse(player().isPlaying());
        assertEquals("play", bar.findViewById(R.id.ivPausePlay).getTag());

        SeekBar seekBar = bar.findViewById(R.id.sbAudio);
        // The listener is called as a user change (fromUser true) to 30000, and the wait after
        // play needs the progress to reach at least that.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        bar.findViewById(R.id.ivPausePlay).performClick();
        waitFor(() -> player().isPlaying() && seekBar.getProgress() >= 30000);
        assertTrue(text(bar, R.id.tvTime).getText().toString().startsWith("00:3"));

        bar.findViewById(R.id.ivNext).performClick();
        // Next after object 1011 moves to item 1101, whose type is "way".
        waitFor(() -> "1101".equals(currentId()) && player().isPlaying());
        assertEquals("way", player().getCurrentItem().getType());
        assertEquals("To the Powder Tower", text(bar, R.id.tvTitle).getText().toString());
    }

    // The player notification mirrors the state; its buttons reach PlaybackService; unplugging headphones pauses.
    @Test
    public void notificationMirrorsStateItsButtonsActAndBecomingNoisyPauses() {
        openTour();
        fix(OBJECTS[0][0], OBJECTS[0][1]);
        waitFor(() -> "1011".equals(currentId()) && player().isPlaying());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The player notification is posted under id 502, and its big RemoteViews are inflated
        // into a spare FrameLayout to read its texts and icons.
        waitFor(() -> shadowOf(nm).getNotification(502) != null);
        Notification notification = shadowOf(nm).getNotification(502);
        View big = notification.bigContentView.apply(app(), new FrameLayout(app()));
        assertEquals("Riga Old Town Walk", text(big, R.id.txt__notification_tour_name).getText().toString());
        assertEquals("Freedom Monument", text(big, R.id.txt_object_name).getText().toString());
        assertEquals(R.drawable.ic_pause_24dp_light, imageRes(big, R.id.img_btn_player_stop_play));

        // Drains the services queued earlier, so the next one read is the one the button click
        // starts.
        while (shadowOf(app()).getNextStartedService() != null) {
            // services the app started before
        }
        big.findViewById(R.id.img_btn_player_stop_play).performClick();
        Intent play = shadowOf(app()).getNextStartedService();
        assertEquals("notification_action_play", play.getAction());
        // The intent is sent straight to the base class's playback service. The same play action
        // pauses here and resumes on the second delivery with start id 2.
        playback.onStartCommand(play, 0, 1);
        assertFalse(player().isPlaying());
        // Each poll inflates the notification again, because a change of state posts a new one
        // under the same id.
        waitFor(() -> imageRes(shadowOf(nm).getNotification(502).bigContentView.apply(app(), new FrameLayout(app())),
                R.id.img_btn_player_stop_play) == R.drawable.ic_play_arrow_light);

        playback.onStartCommand(play, 0, 2);
        waitFor(() -> player().isPlaying());
        // Becoming noisy pauses a playing tour, and the second broadcast checks that it does not
        // toggle playback back on.
        app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle();
        assertFalse(player().isPlaying());
        // and a paused tour stays paused
        app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        settle();
        assertFalse(player().isPlaying());

        big.findViewById(R.id.img_btn_player_next).performClick();
        // The notification's next button queues a service intent, which is delivered with start id
        // 3 and must move to 1101 and play.
        playback.onStartCommand(shadowOf(app()).getNextStartedService(), 0, 3);
        waitFor(() -> "1101".equals(currentId()) && player().isPlaying());
    }

    // On a protected tour, a fix 10 km away locks playback behind the blocking popup (after the free first call);
    // coming back into the area removes it.
    @Test
    public void fixFarAwayOnProtectedTourShowsBlockingPopupAndComingBackRemovesIt() {
        TourModel tour = local().getTourById(101);
        // The tour is marked protected in local storage before opening, so the activity loads it
        // with the flag set.
        tour.setFrlprot(1);
        local().saveWithUpdateTime(tour);
        openTour();
        fix(OBJECTS[0][0] + 0.09, OBJECTS[0][1]);
        settle();
        // The first play from the carousel still starts far away; the play of row 2 is the one
        // that must show the popup and leave the player stopped.
        carouselRow(0).findViewById(R.id.playObjectIcon).performClick();
        waitFor(() -> "1011".equals(currentId()) && player().isPlaying());
        carouselRow(2).findViewById(R.id.playObjectIcon).performClick();
        settle();
        BlockingPopupFragment popup = (BlockingPopupFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BlockingPopupFragment.class.getSimpleName());
        assertNotNull(popup);
        assertFalse(player().isPlaying());
        assertEquals(label("zone_popap_txt"),
                text(popup.getView(), R.id.txtBlockingPopup).getText().toString());

        // A fix back on the first object must remove the popup without any tap.
        fix(OBJECTS[0][0], OBJECTS[0][1]);
        settle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(BlockingPopupFragment.class.getSimpleName()));
    }

    // Leaving below 33 % keeps the tour and its listens; past 33 % "finish" opens the feedback screen.
    @Test
    public void leavingBelowAThirdKeepsTheTourFinishingAfterItOpensFeedback() {
        long listens = requests("excursion/listen/101");
        openTour();
        // With nothing played, back shows a dialog whose negative button reads "No"; its positive
        // button leaves without opening feedback.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Leaving early keeps the tour bought and sends no listen.
        assertTrue(local().getTourById(101).isBought());
        assertEquals(listens, requests("excursion/listen/101"));
        // Destroyed before reopening, so a fresh activity replaces the first.
        controller.pause().stop().destroy();

        openTour();
        fix(OBJECTS[0][0], OBJECTS[0][1]);
        // Waits until the first object is done, which this test expects to switch back to the
        // finishing dialog.
        waitFor(() -> activity.getTour().getObjectById("1011").isDone());
        activity.onBackPressed();
        AlertDialog finish = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", finish.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // In this dialog the positive button reads "Yes" and the negative one finishes the tour
        // and opens feedback.
        finish.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        Intent feedback = shadowOf(app()).getNextStartedActivity();
        assertEquals(FinishedTourFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // The compass buttons swap (turning it off shows the calibration popup) and the settings dialog hides the map controls.
    @Test
    public void compassButtonsSwapAndSettingsHideMapControls() {
        openTour();
        View root = fragment().getView();
        // Clicking the compass off button shows the on button and leaves the camera bearing at 0.
        root.findViewById(R.id.img_btn_compass_off).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_btn_compass_on).getVisibility());
        assertEquals(0.0, map().getCameraPosition().bearing, 0.0);
        // Clicking the on button brings back the off button and puts CalibrationPopupFragment in
        // flContainer; its OK button removes it.
        root.findViewById(R.id.img_btn_compass_on).performClick();
        settle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_btn_compass_off).getVisibility());
        Fragment calibration = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertTrue(calibration instanceof CalibrationPopupFragment);
        calibration.getView().findViewById(R.id.txt_btn_calibration_ok).performClick();
        settle();
        assertFalse(calibration.isAdded());

        shadowOf(activity).clickMenuItem(R.id.menu_tour_settings);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = settings.getListView();
        // Item 1 is clicked using the view its adapter builds for it, then OK is pressed; after
        // that both the compass block and the map buttons are gone.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.compass_block).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.block_map_settings_btns).getVisibility());
    }

    // A 30 s wake-up alarm runs while the tour is open (each one reaches PlaybackService), and is cancelled after.
    @Test
    public void keepAliveAlarmIsSetWhileTourIsOpenAndCancelledAfter() {
        openTour();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // The alarm set on open wakes the device on elapsed time and repeats every 30000 ms.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(30000, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(OnAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // The log is cleared so only lines from this receiver call count; PlaybackService must log
        // a line that starts with "***onReceive".
        ShadowLog.clear();
        new OnAlarmReceiver().onReceive(app(), fired);
        settle();
        assertTrue(ShadowLog.getLogsForTag("PlaybackService").stream().anyMatch(l -> l.msg.startsWith("***onReceive")));

        // Destroying the activity must leave no scheduled alarms.
        controller.pause().stop().destroy();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    // Turning the phone recreates the player: the wake-up alarm is set again and back still asks before leaving.
    @Test
    public void recreatedPlayerKeepsTheAlarmAndBackAsksBeforeLeaving() {
        openTour();
        // recreate builds a new activity instance, so the field is read again before the alarm and
        // back checks.
        controller.recreate();
        activity = controller.get();
        settle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        assertEquals(30000, alarms.getNextScheduledAlarm().getIntervalMs());
        activity.onBackPressed();
        assertEquals("No", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    // The details' play button of a bought, downloaded tour starts the tour player for it.
    @Test
    public void detailsPlayButtonStartsTheTourPlayer() {
        // not the first start after the app's audio-format change, which wipes downloads once
        TourPreferences.getInstance().setFirstTimeAfterTransitions(false);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class,
                new Intent(app(), MainActivityNew.class).putExtra("tour_id", "101")).setup().get();
        waitFor(() -> main.findViewById(R.id.btnDownloadOrPlayTour) != null
                && main.findViewById(R.id.btnDownloadOrPlayTour).getVisibility() == View.VISIBLE);
        settle();
        // Drains the activities the main screen started while loading, so only the button's
        // launches are read below.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what the main screen started on its own
        }
        main.findViewById(R.id.btnDownloadOrPlayTour).performClick();
        Intent[] started = new Intent[1];
        // Each poll takes one started activity and keeps waiting until one targets the tour
        // player; the others read on the way are dropped.
        waitFor(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(TourPlayTourDetailsActivity.class.getName()));
        assertEquals("101", started[0].getStringExtra("tour_id"));
    }
}
