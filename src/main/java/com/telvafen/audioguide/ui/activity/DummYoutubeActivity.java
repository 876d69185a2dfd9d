/*
 * Shows a YouTube player fragment for the video id passed in the "video_id" intent extra. The
 * player only cues the video, not plays it. On success it sets the playing flag in
 * TourPreferences, then presses Back after 300 ms and calls finish after 400 ms. On initialization
 * failure it finishes at once. A new player fragment replaces the container on every onResume.
 */
package com.telvafen.audioguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import app.support.TourPreferences;

import com.telvafen.audioguide.R;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class DummYoutubeActivity extends Activity {

	private static final String TAG = YoutubeFullscreenPlayActivity.class.getSimpleName();
	private String videoId;
	private FrameLayout container;

	private void loadYoutubePlayer() {

		YouTubePlayerFragment playerFragment = YouTubePlayerFragment.newInstance();
		getFragmentManager().beginTransaction().replace(container.getId(), playerFragment).commit();

		// The string resource google_client_id is passed as the key the YouTube player requires to
		// initialize.
		playerFragment.initialize(getString(R.string.google_client_id), new YouTubePlayer.OnInitializedListener() {

			@Override
			public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
				youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

				// cueVideo loads the video without starting playback. The preference flag is set
				// to true regardless.
				youTubePlayer.cueVideo(videoId);
				Handler handler = new Handler();
				TourPreferences.getInstance().setYoutubePlayerIsPlaying(true);
				// Back fires first at 300 ms, and finish follows at 400 ms in case Back has not
				// already closed the activity.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						onBackPressed();
					}
				}, 300);
				handler.postDelayed(this::finishActivity, 400);

			}

			private void finishActivity() {
				finish();
			}

			@Override
			public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_youtube_fullscreen_play);
		container = (FrameLayout) findViewById(R.id.lFullScreenContainer);
		// The id is null when the extra is missing. It is read here, before onResume loads the
		// player.
		videoId = getIntent().getStringExtra("video_id");
	}


	@Override
	protected void onResume() {
		super.onResume();
		loadYoutubePlayer();
	}

}
