/*
 * Plays the audio of a guided tour on one MediaPlayer and keeps registered AudioView objects and a
 * system notification in step with it. It picks what plays next from the tour model, the item type
 * and the user's location. Call initPlaylist first to attach a TourModel; without one,
 * next/previous navigation and location-driven auto-start do nothing. play resets the player and
 * prepares it asynchronously; onPrepared starts playback and a once-per-second progress ticker on
 * the main-thread handler, and onPlaybackCompleted chooses the next way segment, quest station
 * step or museum exhibit. A lazily created inner player plays answer clips and pauses the main
 * player whenever it starts one.
 */
package com.telvafen.audioguide.service.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.support.NotificationHelper;
import app.support.PlaybackCallback;
import app.support.TourPreferences;
import app.support.TourUtils;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.DiscloseNewStationEvent;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.model.ObjectItem;
import com.telvafen.audioguide.model.new_version_model.Exhibit;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Set;

import audio.AudioItem;
import playback.AudioPlaybackListener;
import playback.AudioPlayerController;

/**
 * Plays tour audio and keeps registered views and notifications in sync.
 */
public class AudioService {
    private static final String TAG = AudioService.class.getSimpleName();

    /**
     * Bound to the main looper, so the progress ticker runs on the UI thread; stopUpdateTime
     * clears everything queued on it.
     */
    private final Handler handler;
    /**
     * The only main player, reused for every item through reset in play rather than recreated.
     */
    private final MediaPlayer mediaPlayer;
    private PlaybackCallback viewCallback;

    /**
     * Views receiving state and progress; each loop over it catches
     * ConcurrentModificationException, so a view that registers or unregisters from inside a
     * callback ends that round of updates for the views after it.
     */
    private final Set<AudioView> views;
    /**
     * Assigned by play before the item is validated, so it can hold a null or pathless item while
     * the player keeps its previous state.
     */
    private AudioItem currentItem;
    private TourModel tourModel;
    private Context context;
    private NotificationHelper notificationManager;
    /**
     * Last reported location, stored only while a tour is attached and cleared by stopPlayer;
     * tryPlayNearestAudio and isInRadius read it.
     */
    private Location location = null;
    /**
     * Cleared when a completion happens before any playlist was initialized, and set back to true
     * by the next play once initPlaylist has run.
     */
    private boolean controlsEnabled = true;
    /**
     * Set by initPlaylist and never cleared in this class.
     */
    private boolean playlistInitialized = false;
    /**
     * Marks a user pause, as distinct from idle, so onLocationChanged does not auto-start the
     * nearest audio over it; stop and resetPlayer clear it.
     */
    private boolean paused = false;
    /**
     * Set only on the default completion path; play, playOrPause and stopPlayer clear it, and it
     * reaches views as the completed state.
     */
    private boolean completed = false;
    /**
     * False while the last location is more than 5000 m from the tour location; isPlayingPossible
     * reads it.
     */
    private boolean inTourArea = true;
    /**
     * Written only by isInRadius for tours where isFrlprot() is true; while false,
     * onLocationChanged keeps checking whether a held way segment can resume.
     */
    private boolean inRadius = true;

    private boolean quizNotificationEnabled = true;
    /**
     * Created on first use by getAnswersAudioPlayer and kept afterwards.
     */
    private AnswersAudioPlayer answersPlayer;

    /**
     * One listener shared by every registered view; previous and next choose their target from the
     * kind of the attached tour.
     */
    private AudioView.MediaControlListener mediaControlListener = new AudioView.MediaControlListener() {
        @Override
        public void onPrevious() {
            // Only museum tours go back; other tour kinds ignore previous.
            if (tourModel != null && tourModel.isMuseum()) {
                AudioItem previousAudio = TourUtils.MuseumTourUtils.getPreviousExhibit(context, tourModel, currentItem);
                if (previousAudio != null) {
                    play(previousAudio);
                }
            }
        }

        @Override
        public void onSeek(int position) {
            // Seeks the main player directly; MediaPlayer positions are milliseconds.
            mediaPlayer.seekTo(position);
        }

        @Override
        public void onObjectSelected(ObjectItem item) {
        }

        @Override
        public void onNext() {
            if (tourModel != null) {
                // When playing is not possible (outside the tour area), the view callback gets
                // onComplete instead of an advance. isPlayingPossible also consumes the tour's
                // first-launch flag.
                if (tourModel.isFrlprot() && !isPlayingPossible() && viewCallback != null) {
                    viewCallback.onComplete();
                    return;
                }

                // Museum tours take the next exhibit from the utilities; nothing happens when
                // there is none.
                if (tourModel.isMuseum()) {
                    AudioItem nextAudio = TourUtils.MuseumTourUtils.getNextExhibit(context, tourModel, currentItem);
                    if (nextAudio != null) {
                        play(nextAudio);
                    }
                    return;
                }

                // Non-linear quests without GPS move to the next station; any answer clip is
                // stopped first so the two players do not overlap.
                if (tourModel.isTourNonLinearNoGps()) {
                    AudioItem nextAudio = TourUtils.QuestTourUtils.getNextStation(context, tourModel, currentItem);
                    if (nextAudio != null) {
                        getAnswersAudioPlayer().stop();
                        play(nextAudio);
                    }
                    return;
                }

                // Every other tour kind follows the ordered playlist.
                AudioItem nextAudioItem = tourModel.getOrderedNextAfter(currentItem);
                if (nextAudioItem != null) {
                    getAnswersAudioPlayer().stop();
                    play(nextAudioItem);
                }
            }
        }

        @Override
        public void onPlayPause() {
            playOrPause();
        }
    };

    //------------------------------------------------------------------------------------------------------------------
    AudioService(final Context context, NotificationHelper notificationManager) {
        Log.d(TAG, "***AudioService create: ");

        this.context = context;
        this.notificationManager = notificationManager;
        // prepareAsync in play finishes through onPrepared, which starts playback, so playback
        // never begins inside play itself.
        this.handler = new Handler(Looper.getMainLooper());
        this.views = new HashSet<>();
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnPreparedListener(this::onPrepared);
        this.mediaPlayer.setOnCompletionListener(player -> onPlaybackCompleted(context, player));
        // Returning false tells MediaPlayer the error was not handled, so it also calls the
        // completion listener, and an error runs the same auto-advance logic in
        // onPlaybackCompleted.
        this.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Log.e(TAG, "onError: " + what);
                return false;
            }
        });
    }

    /**
     * Acts only when something is playing, so paused is set only if audio was actually
     * interrupted.
     */
    public void pause() {
        Log.d(TAG, "***pause: ");
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            paused = true;
            updateViewPlayPause(false);
            stopUpdateTime();
            // isPlaying is false right after pause, so the notification shows the paused state.
            sendPlayerNotification(mediaPlayer.isPlaying());
        }
    }

    /**
     * Runs the view refresh even when pause did nothing; views get the current item as not
     * playing, completed, with no next and controls disabled.
     */
    public void pauseAndRefreshViews() {
        pause();
        updateViewsCurrentItem();
    }

    public void play(final AudioItem item) {
        Log.d(TAG, "***play: ");

        // Re-enables controls that a completion before playlist initialization had disabled.
        if (playlistInitialized) {
            controlsEnabled = true;
        }

        this.paused = false;
        this.currentItem = item;

        // A null or pathless item stops here with currentItem already replaced; the player is not
        // touched.
        if (item == null || TextUtils.isEmpty(item.getPath())) {
            Log.i("passcrash", "play: item = null || item.getPath=null");
            return;
        }
        Log.i("passcrash", "play: id=" + item.getId());

        try {
            // stop and reset return the player to the idle state, where setDataSource is allowed
            // whatever state it was in before.
            if (this.mediaPlayer.isPlaying()) this.mediaPlayer.stop();
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(item.getPath());
            this.mediaPlayer.prepareAsync();

            this.completed = false;
            // Just after reset and prepareAsync the player is not yet playing, so this is true and
            // the notification shows playing ahead of onPrepared starting it.
            final boolean notificationPlaying = !this.mediaPlayer.isPlaying();
            sendPlayerNotification(notificationPlaying);

            if (tourModel == null) {
                return;
            }

            // Museum exhibits are marked done when playback starts, not when it completes.
            if (tourModel.isMuseum()) {
                Exhibit exhibit = tourModel.getExhibitById(item.getId());
                if (exhibit != null) {
                    exhibit.setIsDone(true);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "play: ", e);
        }
    }

    /**
     * Follows exactly the same rules as a view's next button.
     */
    public void playNext() {
        Log.d(TAG, "***playNext: ");
        mediaControlListener.onNext();
    }

    /**
     * Toggles the main player and clears the completed flag either way.
     */
    public void playOrPause() {
        Log.d(TAG, "***playOrPause: ");
        this.completed = false;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;

            updateViewPlayPause(false);
            stopUpdateTime();
            sendPlayerNotification(mediaPlayer.isPlaying());
        } else {
            // Resumes from the current position; after a completion onPlaybackCompleted seeked to
            // 0, so the item replays from its start.
            mediaPlayer.start();

            startUpdateTime();
            updateViewPlayPause(mediaPlayer.isPlaying());

            paused = false;
            sendPlayerNotification(mediaPlayer.isPlaying());

            // Stopping the answer clip after resuming keeps only one of the two players audible.
            getAnswersAudioPlayer().stop();
        }
    }

    /**
     * An item equal to the current one toggles pause and resume; any other item starts from the
     * beginning through play.
     */
    public void playOrPauseItem(AudioItem item) {
        Log.d(TAG, "***playOrPause: ");
        if (item.equals(currentItem)) {
            playOrPause();
        } else {
            play(item);
        }
    }

    public void playPrev() {
        Log.d(TAG, "***playPrev: ");
        mediaControlListener.onPrevious();
    }

    public void setViewCallback(PlaybackCallback callback) {
        this.viewCallback = callback;
    }

    /**
     * The view gets the shared control listener and an immediate state update, so it never shows
     * stale state after registering.
     */
    public void registerView(AudioView view) {
        Log.d(TAG, "***registerView: ");
        view.setMediaControlListener(mediaControlListener);
        this.views.add(view);
        updateViewPlayPause(this.mediaPlayer.isPlaying());
    }

    /**
     * Besides stopping, clears paused so location updates can auto-start audio once a tour is
     * attached again.
     */
    public void resetPlayer() {
        Log.d(TAG, "***resetPlayer: ");
        stopPlayer();
        paused = false;
    }

    public void setQuizNotificationEnabled(boolean quizNotificationEnabled) {
        this.quizNotificationEnabled = quizNotificationEnabled;
    }

    public void stopPlayer() {
        if (mediaPlayer == null) {
            return;
        }
        Log.d(TAG, "***stopPlayer: ");
        // Must run before tourModel is cleared below, because quiz push notifications are found
        // through the tour's objects.
        cancelQuizNotifications();
        stopUpdateTime();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        completed = false;
        // Leaves the player stopped; the reset in the next play makes it usable again.
        mediaPlayer.stop();
        // With the tour detached, next/previous and location-driven auto-start do nothing until
        // initPlaylist runs again.
        tourModel = null;
        location = null;

        currentItem = null;
        // Views receive a state with a null item and not playing.
        updateViewPlayPause(mediaPlayer.isPlaying());
    }

    public void detachViewCallback() {
        viewCallback = null;
    }

    /**
     * Removing the listener stops a view that is going away from driving the player.
     */
    public void unregisterView(AudioView view) {
        Log.d(TAG, "***unregisterView: ");
        view.setMediaControlListener(null);
        this.views.remove(view);
    }

    public void updateViewPlayAudio() {
        Log.d(TAG, "***updateViewPlayAudio: ");
        updateViewPlayPause(this.mediaPlayer.isPlaying());
    }

    /**
     * Requires a tour attached by initPlaylist; the item goes into that tour's playlist.
     */
    public void queueNextAudio(AudioItem next) {
        tourModel.addNextAudioItemToPlaylist(next);
    }

    /**
     * The player notification is cancelled for every tour; push notifications are cancelled per
     * object id only for excursions, and only for objects that have a quiz.
     */
    public void cancelQuizNotifications() {
        notificationManager.cancelPlayerNotification();

        if (tourModel != null && tourModel.isExcursion()) {
            for (NewObjectItem item : tourModel.getObjects()) {
                if (item.getQuiz() != null) {
                    notificationManager.cancelPushNotification(item.getId());
                }
            }
        }
    }


    /**
     * Callers check that currentItem is non-null; the image may be null. Museum tours show the
     * exhibit number label, other tours show the item title.
     */
    private void preparePlayerNotification(boolean playing, Bitmap image) {
        Log.d(TAG, "***preparePlayerNotification: ");
        if (tourModel == null) return;

        if (tourModel.isMuseum()) {
            notificationManager.showPlayerNotification(
                    tourModel.getId(),
                    tourModel.getName(),
                    TourUtils.MuseumTourUtils.getExhibitNumberLabel(tourModel, currentItem.getId()), playing, image);
            return;
        }

        notificationManager.showAudioNotification(
                tourModel.getId(),
                tourModel.getName(),
                currentItem.getTitle(),
                playing,
                image);
    }

    /**
     * Reveals a quest station only in order. For step "3" it looks up step 2 and fires the
     * disclose event if that station is done; step 1 fires it regardless of any previous station.
     */
    private void processStationPlaying(AudioItem item) {
        Log.d(TAG, "**proccessStantionPlaying: ");
        StantionItem currentStantion = tourModel.getStantionById(item.getId());
        int currentStep = Integer.parseInt(currentStantion.getStep());
        StantionItem previousStantion = tourModel.getStantionByStep(currentStep - 1);
        Log.i("passcrash", "tryPlayNearestAudio: now will checking: currentStantion id=" + currentStantion.getId());
        boolean isPreviousStationDone = previousStantion != null
                && TourUtils.QuestTourUtils.isStationDone(previousStantion.getId(), tourModel.getStantions());

        if (isPreviousStationDone || currentStep == 1) {
            Log.d(TAG, "**********proccessStantionPlaying: ACTION_OPEN_PLAYING_OBJECT");
            RxBus.getInstance().send(new DiscloseNewStationEvent());
        }
    }

    /**
     * Does nothing below Lollipop, or when there is no current item.
     */
    private void sendPlayerNotification(final boolean playing) {
        Log.d(TAG, "***sendPlayerNotification: ");
        if (currentItem == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without an image URL the notification is built at once with no bitmap.
            if (TextUtils.isEmpty(currentItem.getImageUrl())) {
                preparePlayerNotification(playing, null);
                return;
            }

            // new Handler() binds to the calling thread's looper; the image load is deferred to a
            // later message, and the notification is built only when the bitmap arrives.
            new Handler().post(() -> loadNotificationImage(playing));
        }
    }

    /**
     * Skipped for quests and when disabled; otherwise it fires only for a current item with a quiz
     * whose tour object is already done. Needs a non-null tourModel, which tryPlayNextAudio
     * checks.
     */
    private void sendQuizNotification() {
        Log.d(TAG, "***sendQuizNotification: ");
        if (!tourModel.isQuest() && quizNotificationEnabled) {
            if (currentItem != null && currentItem.hasQuiz()) {
                NewObjectItem object = tourModel.getObjectById(currentItem.getId());
                if (object != null && object.isDone()) {
                    notificationManager.sendQuizNotification(
                            tourModel.getId(),
                            currentItem.getTitle(),
                            currentItem.getId());
                }
            }
        }
    }

    private void startUpdateTime() {
        Log.d(TAG, "***startUpdateTime: ");
        // Posts every 1000 ms and reposts itself even while the player is not playing, until
        // stopUpdateTime removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer.isPlaying()) {
                    for (final AudioView view : views) {
                        int duration = mediaPlayer.getDuration();
                        int currentPosition = mediaPlayer.getCurrentPosition();

                        // For the last, restricted segment of a way, progress is capped at the
                        // item's own length: with getDurationSeconds 30 the views see 30000 ms,
                        // and once the position reaches that the player jumps to the end of the
                        // file.
                        if (currentItem != null && currentItem.getType().equals("way") && currentItem.isLastSegment() && currentItem.isRestricted()) {
                            duration = currentItem.getDurationSeconds() * 1000;
                            if (currentPosition >= duration) {
                                mediaPlayer.seekTo(mediaPlayer.getDuration());
                            }
                        }
                        view.updateProgress(currentPosition, duration);
                    }
                }
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    private void stopUpdateTime() {
        Log.d(TAG, "***stopUpdateTime: ");
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Plays the audio nearest to the last known location.
     */
    private void tryPlayNearestAudio() {
        Log.d(TAG, "***tryPlayNearestAudio: ");

        // Needs both an attached tour and a stored location.
        boolean lastLocationSet = tourModel != null & location != null;
        if (lastLocationSet) {
            AudioItem nearestAudio = TourUtils.getNearestAudio(tourModel, location);
            if (nearestAudio != null) {
                Log.d(TAG, "tryPlayNearestAudio: ");
                String nearestUrl = nearestAudio.getPath();
                // A nearest item without a path is not played; a log entry goes to the repository
                // with the tour id and the user location, and quests run the station-reveal check
                // instead.
                if (!TextUtils.isEmpty(nearestUrl)) {
                    Log.i(TAG, "tryPlayNearestAudio: play");
                    play(nearestAudio);
                } else {
                    Log.i(TAG, "tryPlayNearestAudio: dont play play id=" + nearestAudio.getId());
                    QwixiApp.getInstance().getRepository().sendLog(new LogDbItem(
                            tourModel.getId(),
                            TourPreferences.getInstance().getUserLocation(),
                            "object auto-start id".concat(nearestAudio.getId())));
                    if (tourModel.isQuest()) {
                        processStationPlaying(nearestAudio);
                    }
                }
            }
        }
    }

    /**
     * Called after a default completion: it sends notifications, then plays the next item, or the
     * nearest one if there is none.
     */
    private void tryPlayNextAudio() {
        Log.d(TAG, "***tryPlayNextAudio: ");
        if (tourModel != null) {
            sendQuizNotification();
            // Marks the notification as paused before the next item, if any, restarts it.
            sendPlayerNotification(false);

            // Uses getNextAfter, not the ordered lookup used by onNext.
            AudioItem nextItem = tourModel.getNextAfter(currentItem);
            if (nextItem != null) {
                Log.d(TAG, "tryPlayNextAudio");

                // Only the first audio (index 0) of a way item can be gated. Divided segment 4
                // with a segment size of 3 needs the user in radius; segment 2 of 3 plays at once.
                if (nextItem.getType().equals("way") && nextItem.getAudioIndex() == 0) {
                    TransitionItem currentTransition = tourModel.getTransitionById(nextItem.getId());
                    int nextAudioSegmentNumber = nextItem.getDividedSegment();
                    int currentTransitionLastSegmentNumber = currentTransition.getDividedSegmentSize();

                    if (nextAudioSegmentNumber > currentTransitionLastSegmentNumber) {
                        if (isInRadius(currentTransition)) {
                            play(nextItem);
                        } else {// user is not in radius
                            // Outside the radius the user gets a text event and nothing plays;
                            // onLocationChanged later resumes once inRadius turns true.
                            viewCallback.onEvent(QwixiApp.getInstance().getStringProvider().getText("intour_info_path"));
                            Log.i(TAG, "tryPlayNextAudio: cannot play. You aren't in trigger zone");
                            return;
                        }
                    } else {
                        play(nextItem);
                    }
                } else {
                    play(nextItem);
                }

            } else {
                // With no next item, location decides what plays.
                tryPlayNearestAudio();
            }
        }
    }

    private void updateViewsCurrentItem() {
        try {
            for (final AudioView view : views) {
                view.updateState(
                        QwixiApp.getInstance().getStringProvider(),
                        currentItem,
                        false,
                        true,
                        false,
                        false);
            }
        } catch (ConcurrentModificationException ex) {
        }

    }

    /**
     * Museum tours always report no next item; excursions check the playlist end and other tours
     * ask canPlayNextAudio.
     */
    private void updateViewPlayPause(final boolean playing) {
        Log.d(TAG, "***updateViewPlayPause: " + playing);
        try {
            for (final AudioView view : views) {
                boolean hasNext = false;
                AudioItem stantionInfoAudioItem = null;
                if (tourModel != null) {
                    if (tourModel.isExcursion()) {
                        hasNext = !tourModel.isLastInPlaylist(currentItem);
                    } else if (!tourModel.isMuseum()) {
                        hasNext = tourModel.canPlayNextAudio(currentItem);
                    }
                }
                // For station intro and task audio, views get an item rebuilt from the station
                // with the same type; this path needs an attached tour.
                if (currentItem != null && (currentItem.getType().equals("stantion_intro") ||
                        currentItem.getType().equals("stantion_task"))) {
                    StantionItem stantionItem = tourModel.getStantionById(currentItem.getId());
                    stantionInfoAudioItem = new AudioItem(stantionItem, currentItem.getType(), context, QwixiApp.getInstance().getStringProvider(), tourModel);
                }

                // Side effect: when the tour has nothing after the current item, currentItem
                // itself is marked as last, as is the station-built copy.
                if (currentItem != null && tourModel != null && tourModel.getNextAfter(currentItem) == null) {
                    currentItem.setLast(true);
                    if (stantionInfoAudioItem != null) {
                        stantionInfoAudioItem.setLast(true);
                    }
                }
                Log.d(TAG, "***updateState: ->");
                view.updateState(
                        QwixiApp.getInstance().getStringProvider(),
                        stantionInfoAudioItem != null ? stantionInfoAudioItem : currentItem,
                        playing,
                        completed,
                        hasNext,
                        controlsEnabled);
            }
        } catch (ConcurrentModificationException ex) {
        }

    }

    /**
     * Releases the answer player's MediaPlayer and creates the wrapper first if none exists yet.
     */
    public void destroyPlayers() {
        stopPlayer();
        getAnswersAudioPlayer().release();
    }

    /**
     * The same wrapper is returned on every call; its inner MediaPlayer can be released and is
     * created again on the next play.
     */
    public AudioPlayerController getAnswersAudioPlayer() {
        if (answersPlayer == null) {
            Log.d(TAG, "****new AnswersAudioPlayer(): ");
            answersPlayer = new AnswersAudioPlayer();
        }
        return answersPlayer;
    }

    /**
     * Plays answer clips on its own MediaPlayer with a synchronous prepare and reports start and
     * end to an optional AudioPlaybackListener.
     */
    private class AnswersAudioPlayer implements AudioPlayerController {

        private AudioPlaybackListener listener;
        /**
         * Created on the first playAudio, released by destroyAudio, and created again on the next
         * playAudio.
         */
        private MediaPlayer player;

        @Override
        public void setListener(AudioPlaybackListener listener) {
            this.listener = listener;
        }

        @Override
        public void play(AudioItem item) {
            playAudio(item);
        }

        @Override
        public void stop() {
            stopAudio();
        }

        @Override
        public void release() {
            destroyAudio();
        }

        private void destroyAudio() {
            Log.d(TAG, "****destroyAudio");
            if (player != null) {
                player.release();
                player = null;
            }
        }

        private void playAudio(AudioItem item) {
            Uri uri = Uri.parse(item.getPath());
            // Pauses the outer service player, so an answer clip never plays over tour audio.
            pause();
            // A clip still playing is stopped and reported as ended before the new one is loaded.
            stopAudio();
            if (player == null) {
                Log.d(TAG, "****new MediaPlayer()");
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }

            // reset allows setDataSource on a reused player whatever its previous state.
            player.reset();
            try {
                player.setDataSource(context, uri);
                // Synchronous prepare. A failure is printed and reported to the listener as the
                // end of playback.
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onPlaybackEnded();
                }
                return;
            }

            // Playback begins only in onPrepared; these listeners carry the item into that
            // callback and route completion and errors to the listener.
            player.setOnPreparedListener((mp) -> this.onPrepared(item, mp));
            player.setOnCompletionListener(this::onCompletion);
            player.setOnErrorListener(AnswersAudioPlayer::onError2);
        }

        /**
         * Starts the clip before telling the listener which item is now playing.
         */
        private void onPrepared(AudioItem audioItem, MediaPlayer mediaPlayer) {
            Log.d(TAG, "****onPrepared: " + mediaPlayer.getTrackInfo());
            player.start();
            if (listener != null) {
                listener.onAudioPrepared(audioItem);
            }
        }

        private void onCompletion(MediaPlayer mediaPlayer) {
            Log.d(TAG, "****onCompletion");
            if (listener != null) {
                listener.onPlaybackEnded();
            }
        }

        /**
         * Returning false makes MediaPlayer also call onCompletion, so an error reaches the
         * listener as onPlaybackEnded.
         */
        private static boolean onError2(MediaPlayer mediaPlayer, int i, int i2) {
            Log.d(TAG, "***onError: " + i + " " + i2);
            return false;
        }


        /**
         * Stops and reports onPlaybackEnded only when a clip is actually playing; on an idle
         * player no callback fires.
         */
        private void stopAudio() {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                Log.d(TAG, "****stopAudio");
                player.stop();
                if (listener != null) {
                    listener.onPlaybackEnded();
                }
            }
        }
    }

    /**
     * Sets the current tour and initializes its playlist.
     *
     * @param tour model of current tour
     */
    public void initPlaylist(StringProvider sp, TourModel tour, Context context) {
        Log.d(TAG, "***initPlaylist: ");
        this.tourModel = tour;
        // The tour builds its own playlist; afterwards playlistInitialized lets play re-enable
        // controls.
        tour.initPlaylist(context, sp);
        playlistInitialized = true;
    }

    public AudioItem getCurrentItem() {
        return currentItem;
    }

    public boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    /**
     * Same check as isPlayingPossible, including consuming the first-launch flag.
     */
    public boolean isAllowed() {
        return isPlayingPossible();
    }

    /**
     * Unlike pause, clears paused so location updates may auto-start audio again.
     */
    public void stop() {
        pause();
        paused = false;
    }

    /**
     * The first call on a tour with the first-launch flag set clears the flag and returns true.
     * After that, playing is possible only inside the tour area, and always when no tour is
     * attached.
     */
    public boolean isPlayingPossible() {
        Log.d(TAG, "***isPlayingPossible: ");
        if (tourModel != null) {
            if (tourModel.isFirstLounch()) {
                tourModel.setFirstLounch(false);
                return true;
            } else if (!inTourArea) {
                return false;
            }
        }
        return true;
    }

    public void onLocationChanged(Location location) {
        // Without an attached tour the location is neither stored nor used.
        if (tourModel != null) {
            this.location = location;
            Log.i(TAG, "**onLocationChanged: " + location.getLatitude() + " " + location.getLongitude());
            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            double distance = currentLatLng.distanceTo(tourModel.getLocation());
            // Distance is in metres. At 5200 m the user is out of the area and the radius check is
            // skipped, but auto-start below still runs.
            if (distance > 5000) {
                inTourArea = false;
            } else {
                // Coming back into the area calls onPause2 once, on that transition only.
                if (!inTourArea) {
                    inTourArea = true;
                    if (viewCallback != null) {
                        viewCallback.onPause2();
                    }
                }
                // Resumes a way held for being out of radius: once back in radius, the views are
                // stopped and the next audio of the same transition plays, for example index 2
                // after index 1.
                if (!inRadius && currentItem != null) {
                    if (currentItem.getType().equals("way")) {
                        TransitionItem transition = tourModel.getTransitionById(currentItem.getId());
                        if (isInRadius(transition)) {
                            viewCallback.onStop2();
                            this.play(new AudioItem(transition, context, tourModel, currentItem.getAudioIndex() + 1));
                        }
                    }
                }
            }
            // Auto-starts only when the player is idle and the user did not pause it.
            if (!mediaPlayer.isPlaying() && !paused) {
                tryPlayNearestAudio();
            }
        }

    }

    public AudioViewUpdateStateEvent getViewUpdateStateEvent() {
        return new AudioViewUpdateStateEvent(getCurrentItem(), isPlaying(), completed, controlsEnabled);
    }

    /**
     * Tours where isFrlprot() is false never restrict and leave inRadius untouched; otherwise no
     * stored location counts as outside.
     */
    private boolean isInRadius(TransitionItem transitionItem) {
        Log.d(TAG, "***isInRadius: ");
        if (!tourModel.isFrlprot()) {
            return true;
        } else {
            inRadius = location != null && transitionItem.isInRadiusNextAudio(location.getLatitude(), location.getLongitude());
            return inRadius;
        }
    }

    /**
     * Completes the asynchronous start that play began with prepareAsync.
     */
    private void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
        startUpdateTime();
        updateViewPlayPause(this.mediaPlayer.isPlaying());
    }

    private void onPlaybackCompleted(Context context, MediaPlayer player) {
        AudioItem nextItem;
        // Without a tour or a current item only the controls check at the end runs.
        if (tourModel != null && currentItem != null) {
            // Rewinds so a later play/pause toggle replays the item from its start.
            mediaPlayer.seekTo(0);
            stopUpdateTime();
            Log.d(TAG, "***OnCompletion: " + currentItem.getType());


            if (currentItem.getType().equals("way")) {
                TransitionItem transitionItem = tourModel.getTransitionById(currentItem.getId());
                if (transitionItem != null) {
                    // Records progress through the transition. With 3 audios, index 0 or 1
                    // continues to the next index; index 2 falls through to the logic below.
                    int audiosCount = transitionItem.getAudiosUrl().size();
                    transitionItem.setLastPlayedAudioIndex(currentItem.getAudioIndex());
                    if (currentItem.getAudioIndex() < audiosCount - 1) {//can play next
                        // Close audios chain automatically; distant ones need the user inside the
                        // trigger radius.
                        if (!transitionItem.isDistanseToNextAudioTooBig()) {//default
                            Log.i(TAG, "onCompletion: distance between audios <= DEFAULT");
                            nextItem = new AudioItem(transitionItem, context, tourModel, currentItem.getAudioIndex() + 1);
                            play(nextItem);
                            return;
                        } else {//to restrict transition
                            Log.i(TAG, "onCompletion: distance between audios > DEFAULT");
                            if (isInRadius(transitionItem)) {
                                Log.i(TAG, "onCompletion: in Radius");
                                nextItem = new AudioItem(transitionItem, context, tourModel, currentItem.getAudioIndex() + 1);
                                play(nextItem);
                                return;
                            } else {
                                Log.e(TAG, "onCompletion: user is not in trigger zone! Cannot play next audio");
                                // Shows a message and falls through to the quest, museum and
                                // default handling below instead of returning.
                                viewCallback.onEvent(QwixiApp.getInstance().getStringProvider().getText("intour_info_path"));
                            }
                        }
                    }
                }
            }

            //-----------------------------------------------------------------------auto-play and  auto-next for questTour
            if (tourModel.isQuest()) {
                // Quest chain: intro leads to the station audio, then the task if it has audio,
                // then the quiz if it has question audio; a clue leads to the final audio if
                // present.
                StantionItem stantionItem = tourModel.getStantionById(currentItem.getId());


                if (currentItem.getType().equals("stantion_intro")) {
                    nextItem = new AudioItem(stantionItem, "stantion", context, QwixiApp.getInstance().getStringProvider(), tourModel);
                    play(nextItem);
                    return;
                } else if (currentItem.getType().equals("stantion")) {
                    if (!TextUtils.isEmpty(stantionItem.getTask_audio())) {
                        nextItem = new AudioItem(stantionItem, "stantion_task", context, QwixiApp.getInstance().getStringProvider(), tourModel);
                        play(nextItem);
                        return;
                    }
                    // An answer status other than 1 prompts the user to take the station quiz.
                    if (stantionItem.getAnswerStatus() != 1) {
                        viewCallback.onEvent(QwixiApp.getInstance().getStringProvider().getText("intour_info_q_quiz"));
                    }
                } else if (currentItem.getType().equals("stantion_task")) {
                    if (stantionItem.getAnswerStatus() != 1) {
                        viewCallback.onEvent(QwixiApp.getInstance().getStringProvider().getText("intour_info_q_quiz"));
                    }
                    if (!TextUtils.isEmpty(stantionItem.getQuestion_audio())) {
                        nextItem = new AudioItem(stantionItem, "quiz", context, QwixiApp.getInstance().getStringProvider(), tourModel);
                        play(nextItem);
                        return;
                    }
                } else if (currentItem.getType().equals("quiz_clue")) {
                    if (!TextUtils.isEmpty(stantionItem.getFinal_audio())) {
                        nextItem = new AudioItem(stantionItem, "stantion_final", context, QwixiApp.getInstance().getStringProvider(), tourModel);
                        play(nextItem);
                        return;
                    }
                    // Views get the completed state; if isTransitionCanBeAudible returns true
                    // nothing further happens, otherwise the service advances as a next press
                    // would.
                    pauseAndRefreshViews();
                    boolean previousAutoPlayed = TourUtils.QuestTourUtils.isTransitionCanBeAudible(tourModel, tourModel.getOrderedItems(), stantionItem);
                    if (previousAutoPlayed) {
                        return;
                    }
                    playNext();
                    return;
                }
            }

            //-----------------------------------------------------------------------------------------------
            if (tourModel.isMuseum()) {
                // Museum tours move to the next exhibit or stop with refreshed views; completed is
                // not set on this path.
                nextItem = TourUtils.MuseumTourUtils.getNextExhibit(context, tourModel, currentItem);
                if (nextItem != null) {
                    play(nextItem);
                } else {
                    pauseAndRefreshViews();
                }
                return;
            }

            // Default path: views see the completed state before tryPlayNextAudio may start the
            // next item.
            completed = true;
            updateViewPlayPause(this.mediaPlayer.isPlaying());
            tryPlayNextAudio();// play next audio if it exists
        }

        // Before any playlist is initialized, each completion disables controls and pushes the
        // completed state to views.
        if (!playlistInitialized) {
            controlsEnabled = false;
            updateViewsCurrentItem();
        }
    }

    private void loadNotificationImage(boolean playing) {
        if (currentItem == null) {
            return;
        }
        Log.d(TAG, "**sendPlayerNotification: " + currentItem.getType());

        String selectedType = currentItem.getType();
        // Station intro, task, quiz and clue audio all use the station's image: "quiz_clue"
        // becomes "stantion".
        if (currentItem.getType().equals("stantion_intro") || currentItem.getType().equals("stantion_task")) {
            selectedType = "stantion";
        }
        if (currentItem.getType().equals("quiz") || currentItem.getType().equals("quiz_clue")) {
            selectedType = "stantion";
        }

        final TourElementWrapper element = new TourElementWrapper(currentItem, selectedType, currentItem.getSubtype(), context);
        // Glide loads the image as a bitmap asynchronously, center-cropped, with a placeholder
        // drawable; the notification is built in the callback with the loaded bitmap.
        Glide.with(context).load(element.getImage().getPath()).asBitmap()
                .centerCrop()
                .placeholder(R.drawable.bg_drawer_header)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        preparePlayerNotification(playing, bitmap);
                    }
                });
    }

}
