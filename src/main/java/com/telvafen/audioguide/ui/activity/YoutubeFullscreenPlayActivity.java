package com.telvafen.audioguide.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.support.TourPreferences;

import com.telvafen.audioguide.R;

import s6.b_2;
import s6.c_2;
import s6.d_2;
import s6.e_2;

/**
 * Fullscreen player; on exit it writes the value read from a() and the playing state from c() to
 * TourPreferences.
 */
public class YoutubeFullscreenPlayActivity extends b_2 {
    private static final String TAG = YoutubeFullscreenPlayActivity.class.getSimpleName();

    private d_2 player;
    private FrameLayout container;
    private int startPosition;
    private boolean wasPlaying;
    /**
     * Set before finish() on back, so the fullscreen-change callback does not save state and
     * finish a second time.
     */
    private boolean finishing;
    private String url;

    @Override
    public void onBackPressed() {
        if (player != null) {
            TourPreferences.getInstance().setYoutubePlayerCurrentTime(player.a());
            TourPreferences.getInstance().setYoutubePlayerIsPlaying(player.c());
        }
        finishing = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_fullscreen_play);
        container = (FrameLayout) findViewById(R.id.lFullScreenContainer);
        // Defaults: position 0 and not playing when the extras are missing.
        startPosition = getIntent().getIntExtra("current_player_position", 0);
        wasPlaying = getIntent().getBooleanExtra("is_playing", false);
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the container fragment is replaced each time.
        initPlayer();
    }

    private void initPlayer() {
        e_2 playerFragment = e_2.c();
        getFragmentManager().beginTransaction()
                .replace(container.getId(), playerFragment)
                .commit();

        playerFragment.b(getString(R.string.google_client_id), new d_2.b_2() {
            @Override
            public void a(d_2.d_3 provider, d_2 player, boolean wasRestored) {
                player.h(5);
                player.f(true);
                // Only a fresh player gets the listener, the url and the delayed restore; a
                // restored one keeps its state.
                if (!wasRestored) {
                    YoutubeFullscreenPlayActivity.this.player = player;
                    YoutubeFullscreenPlayActivity.this.player.b(this::onFullscreenChanged);
                    YoutubeFullscreenPlayActivity.this.player.d(d_2.c_2.DEFAULT);
                    YoutubeFullscreenPlayActivity.this.player.g(url);
                    // Restore runs 1000 ms after loading the url.
                    new Handler().postDelayed(this::restorePlayback, 1000);
                }
            }

            private void onFullscreenChanged(boolean isFullscreen) {
                Log.i(TAG, "onFullscreen: ");
                // Only leaving fullscreen while not already finishing saves state and closes.
                if (!isFullscreen && !finishing) {
                    int currentPlayerPosition = player.a();
                    boolean isPlaying = player.c();
                    TourPreferences.getInstance().setYoutubePlayerCurrentTime(currentPlayerPosition);
                    TourPreferences.getInstance().setYoutubePlayerIsPlaying(isPlaying);
                    YoutubeFullscreenPlayActivity.this.finish();
                }
            }

            @Override
            public void b(d_2.d_3 provider, c_2 youTubeInitializationResult) {
                Log.e(TAG, "Youtube Player View initialization failed");
                if (youTubeInitializationResult.f()) {
                    youTubeInitializationResult.c(YoutubeFullscreenPlayActivity.this, 222).show();
                } else {
                    String errorMessage = String.format("ERROR REASONE", youTubeInitializationResult.toString());
                    Toast.makeText(YoutubeFullscreenPlayActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            private void restorePlayback() {
                // Null when initialization never assigned a player.
                if (YoutubeFullscreenPlayActivity.this.player != null) {
                    YoutubeFullscreenPlayActivity.this.player.i(startPosition);
                    if (wasPlaying) {
                        YoutubeFullscreenPlayActivity.this.player.e();
                    }

                } else {
                    Log.e(TAG, "run: PLAYER WAS RELEASED", null);
                }
            }
        });
    }
}
