/*
 * Player contract: register a listener, play an item, stop, and release when done.
 */
package playback;

import audio.AudioItem;

public interface AudioPlayerController {
    void setListener(AudioPlaybackListener listener);

    void play(AudioItem item);

    void stop();

    void release();
}
