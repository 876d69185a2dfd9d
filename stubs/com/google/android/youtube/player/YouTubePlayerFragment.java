// Stand-in for the YouTube Android Player API (not served by any registry; binds to the YouTube app): initialization succeeds with a player that only keeps its state; nothing is fetched or shown.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * initialize ignores the developer key and cannot fail, unlike the real API, which can report key
 * or service errors; playback time counts elapsed realtime from play() or a seek and, with no
 * video length, never stops.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    private static class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;
        private int positionMillis;
        private long playStartedAt;
        private boolean fullscreen;
        private int controlFlags;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private OnFullscreenListener onFullscreenListener;

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
            positionMillis = 0;
            playing = false;
        }

        @Override
        public void play() {
            if (videoId != null && !playing) {
                playStartedAt = SystemClock.elapsedRealtime();
                playing = true;
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public int getCurrentTimeMillis() {
            return playing ? positionMillis + (int) (SystemClock.elapsedRealtime() - playStartedAt) : positionMillis;
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            positionMillis = Math.max(0, milliSeconds);
            playStartedAt = SystemClock.elapsedRealtime();
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                if (onFullscreenListener != null) {
                    onFullscreenListener.onFullscreen(fullscreen);
                }
            }
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            this.onFullscreenListener = listener;
        }

        @Override
        public void setFullscreenControlFlags(int controlFlags) {
            this.controlFlags = controlFlags;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }
    }
}
