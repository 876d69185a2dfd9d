/*
 * Four playback event callbacks; only onEvent passes data, a tour id.
 */
package app.support;

public interface PlaybackCallback {
    void onPause2();

    void onStop2();

    void onComplete();

    void onEvent(String tourId);

}
