/*
 * Plays a YouTube video fullscreen, starting from the position and play state passed in the
 * launching intent's extras. Each onResume builds a new player fragment. After initialization it
 * cues the url and, one second later, seeks to startPosition and resumes play if wasPlaying.
 * onPause cancels that pending restore and, once the restore has run, records the live position so
 * the next resume continues there. Leaving fullscreen or pressing back writes the position and
 * play state to TourPreferences and finishes.
 */
package com.telvafen.audioguide.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.support.TourPreferences;

import com.telvafen.audioguide.R;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class YoutubeFullscreenPlayActivity extends YouTubeBaseActivity {
    private static final String TAG = YoutubeFullscreenPlayActivity.class.getSimpleName();

    private YouTubePlayer player;
    private FrameLayout container;
    /**
     * Position in milliseconds to seek to once the player is ready. It is seeded from the
     * "current_player_position" extra (default 0) and refreshed in onPause.
     */
    private int startPosition;
    private boolean wasPlaying;
    /**
     * Set by onBackPressed so that a later exit from fullscreen neither stores the state again nor
     * calls finish again.
     */
    private boolean finishing;
    private String url;
    private final Handler handler = new Handler();
    /** True while the delayed restore of the start position has not run yet. */
    private boolean restorePending;

    @Override
    public void onBackPressed() {
        if (player != null) {
            // State is saved only if a player is bound; after onPause player is null, so nothing
            // is written.
            TourPreferences.getInstance().setYoutubePlayerCurrentTime(player.getCurrentTimeMillis());
            TourPreferences.getInstance().setYoutubePlayerIsPlaying(player.isPlaying());
        }
        finishing = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_fullscreen_play);
        container = (FrameLayout) findViewById(R.id.lFullScreenContainer);
        startPosition = getIntent().getIntExtra("current_player_position", 0);
        wasPlaying = getIntent().getBooleanExtra("is_playing", false);
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPlayer();
    }

    @Override
    protected void onPause() {
        // Drops the delayed restorePlayback so it cannot run against a player that is being
        // released.
        handler.removeCallbacksAndMessages(null);
        // While the restore is pending the player has not yet seeked, so its time would not
        // reflect startPosition. Keeping the old values lets the next resume restore the same
        // point.
        if (player != null && !restorePending) {
            startPosition = player.getCurrentTimeMillis();
            wasPlaying = player.isPlaying();
        }
        // Clearing the field makes restorePlayback and onBackPressed skip the released player.
        player = null;
        super.onPause();
    }

    private void initPlayer() {
        // A fresh fragment replaces any previous one in the container on every resume.
        YouTubePlayerFragment playerFragment = YouTubePlayerFragment.newInstance();
        getFragmentManager().beginTransaction()
                .replace(container.getId(), playerFragment)
                .commit();

        playerFragment.initialize(getString(R.string.google_client_id), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                player.setFullscreenControlFlags(5);
                player.setFullscreen(true);
                // A restored player is not bound or cued here, so the player field stays null in
                // that case.
                if (!wasRestored) {
                    YoutubeFullscreenPlayActivity.this.player = player;
                    YoutubeFullscreenPlayActivity.this.player.setOnFullscreenListener(this::onFullscreenChanged);
                    YoutubeFullscreenPlayActivity.this.player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    YoutubeFullscreenPlayActivity.this.player.cueVideo(url);
                    restorePending = true;
                    // Seeking and playing happen 1000 ms after cueing; restorePending marks that
                    // window for onPause.
                    handler.postDelayed(this::restorePlayback, 1000);
                }
            }

            private void onFullscreenChanged(boolean isFullscreen) {
                Log.i(TAG, "onFullscreen: ");
                // Only an exit from fullscreen not started by onBackPressed saves the state and
                // finishes.
                if (!isFullscreen && !finishing) {
                    int currentPlayerPosition = player.getCurrentTimeMillis();
                    boolean isPlaying = player.isPlaying();
                    TourPreferences.getInstance().setYoutubePlayerCurrentTime(currentPlayerPosition);
                    TourPreferences.getInstance().setYoutubePlayerIsPlaying(isPlaying);
                    YoutubeFullscreenPlayActivity.this.finish();
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Log.e(TAG, "Youtube Player View initialization failed");
                // Recoverable failures show the library's error dialog with request code 222;
                // other failures show a short toast with the result text.
                if (youTubeInitializationResult.isUserRecoverableError()) {
                    youTubeInitializationResult.getErrorDialog(YoutubeFullscreenPlayActivity.this, 222).show();
                } else {
                    String errorMessage = String.format("ERROR REASONE: %s", youTubeInitializationResult.toString());
                    Toast.makeText(YoutubeFullscreenPlayActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            private void restorePlayback() {
                // Cleared first, so any pause after this point records the live position.
                restorePending = false;
                if (YoutubeFullscreenPlayActivity.this.player != null) {
                    YoutubeFullscreenPlayActivity.this.player.seekToMillis(startPosition);
                    if (wasPlaying) {
                        YoutubeFullscreenPlayActivity.this.player.play();
                    }

                } else {
                    Log.e(TAG, "run: PLAYER WAS RELEASED", null);
                }
            }
        });
    }
}
