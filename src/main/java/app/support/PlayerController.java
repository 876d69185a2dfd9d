/*
 * Defines control of tour audio: loading a tour and reading its points, transport, repeat, shuffle
 * and mute controls, playlist and position queries, binding to the audio service, and setting the
 * tour and object names shown to the user.
 */
package app.support;

import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.service.audio.AudioService;
import com.telvafen.audioguide.service.audio.AudioView;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public interface PlayerController {

    TourModel getTour();

    List<TourPointsModel> getTourPoints();

    void loadTour(String tourId);

    void play();

    void pause();

    void stop2();

    void setRepeat(boolean isRepeated);

    void setShuffle(boolean isShuffled);

    void skipToPrevious();

    void skipToNext();

    /**
     * Unlike playObject, which takes only an id, this also receives a list position and the
     * current StateFlags.
     */
    void playTourPoint(String pointId, int currentPos, StateFlags mPlaybackState);

    void playObject(String objectId);

    void setPlaylist(ArrayList<String> playlistRealm);

    int getProgressHints();

    int getDuration();

    boolean isPlaying();

    void bindService2(AudioView audioView, TourPlayTourDetailsActivity.PlaybackReadyCallback callback);

    void setPlaybackSource(String id, boolean isLocal);

    void setPlaybackFlags(boolean isLast, boolean isFirst);

    void setCurrentObject(String name);

    void setTourName(String text);

    AudioService getAudioPlayer();

    void setMuted(boolean isMuted);

    String getCurrentTourId();

    void setObjectName(String text);
}
