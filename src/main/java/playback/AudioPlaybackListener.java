/*
 * Callbacks from a player: when an item is ready to play and when playback finishes.
 */
package playback;

import audio.AudioItem;

public interface AudioPlaybackListener {
    void onAudioPrepared(AudioItem item);

    void onPlaybackEnded();
}
