// Stand-in for the YouTube Android Player API (not served by any registry; binds to the YouTube app): the player controls the app uses.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void cueVideo(String videoId);

    void play();

    boolean isPlaying();

    int getCurrentTimeMillis();

    void seekToMillis(int milliSeconds);

    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setFullscreenControlFlags(int controlFlags);

    void setPlayerStyle(PlayerStyle style);

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    enum PlayerStyle {
        DEFAULT
    }
}
