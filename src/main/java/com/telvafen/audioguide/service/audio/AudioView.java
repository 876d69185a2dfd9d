package com.telvafen.audioguide.service.audio;

import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.ObjectItem;

import audio.AudioItem;

/**
 * interface for View layer. Every View that represent audioPlayer or
 * just show some info about playback, must extends this interface
 */
public interface AudioView {
    void updateState(StringProvider stringProvider, AudioItem audioItem, boolean isCurrentlyPlaying, boolean isPlaybackCompleted, boolean canPlayNext, boolean controlsEnabled);

    /**
     * Called about once a second while playing. duration may be capped below the media length.
     */
    void updateProgress(int currentPosition, int duration);

    void resetView();

    void setMediaControlListener(MediaControlListener listener);

    /**
     * AudioService sets one shared instance on register and null on unregister.
     */
    interface MediaControlListener{
        void onPrevious();
        void onNext();
        void onPlayPause();
        void onSeek(int progress);
        void onObjectSelected(ObjectItem objectItem);
    }

}
