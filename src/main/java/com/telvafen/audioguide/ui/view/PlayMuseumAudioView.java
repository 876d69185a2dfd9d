/*
 * Player controls for museum audio that show the state and position pushed by an audio service.
 * updateState rebroadcasts the state on the RxBus event bus and swaps which of the play and pause
 * buttons is visible. It also clears the position when there is no item or playback has completed.
 * updateProgress sets the seek bar and the elapsed and remaining time labels, then rebroadcasts
 * the position, and user seek drags go to the MediaControlListener.
 */
package com.telvafen.audioguide.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.support.TourHelper;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateProgressEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.service.audio.AudioView;

import audio.AudioItem;

public class PlayMuseumAudioView extends LinearLayout implements AudioView {

    private static final String TAG = PlayMuseumAudioView.class.getSimpleName();

    private SeekBar seekBar;
    private TextView timeText;
    private TextView totalTimeText;
    private ImageView playButton;
    private ImageView pauseButton;

    private AudioView.MediaControlListener mediaControlListener;

    public PlayMuseumAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_play_museum_audio, this, true);
        ButterKnife.bind(this);

        // The child views are found by id here after the layout is inflated into this view.
        seekBar = view.findViewById(R.id.sbAudio);
        timeText = view.findViewById(R.id.tvTime);
        totalTimeText = view.findViewById(R.id.tvTotalTime);
        playButton = view.findViewById(R.id.playBtn);
        pauseButton = view.findViewById(R.id.pauseBtn);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags reach the listener. The setProgress call in updateProgress
                // reports fromUser as false, so service updates are not sent back as seeks.
                if (fromUser && mediaControlListener != null) {
                    mediaControlListener.onSeek(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    @Override
    public void setMediaControlListener(AudioView.MediaControlListener listener) {
        Log.d(TAG, "****setMediaControlListener: ");
        this.mediaControlListener = listener;
    }

    @Override
    public void updateState(
            StringProvider stringProvider,
            AudioItem audioItem, boolean isPlaying, boolean isCompleted, boolean canPlayNext, boolean isError) {

        RxBus.getInstance().send(new AudioViewUpdateStateEvent(audioItem, isPlaying, isCompleted, isError));

        // Exactly one of the two buttons is visible: play while paused, and pause while playing.
        playButton.setVisibility(isPlaying ? GONE : VISIBLE);
        pauseButton.setVisibility(isPlaying ? VISIBLE : GONE);

        Log.d(TAG, "****updateState: " + audioItem + "  playing = " + isPlaying +  "   completed = " + isCompleted);
        // A null item is treated like completion, so the seek bar and both labels are set for
        // progress 0 of 0.
        if (audioItem == null || isCompleted) updateProgress(0, 0); // Reset progress if playback reached the end.
    }


    @Override
    public void updateProgress(int progress, int max) {
        // The max is set before the progress because SeekBar clamps progress to the current max.
        seekBar.setMax(max);
        timeText.setText(TourHelper.formatTimer(progress));
        // The second label shows the remaining time: progress 30 of max 90 shows formatTimer(60).
        totalTimeText.setText(TourHelper.formatTimer(max - progress));
        seekBar.setProgress(progress);
        RxBus.getInstance().send(new AudioViewUpdateProgressEvent(progress, max));
    }

    @Override
    public void resetView() {
        // This only logs, so the view stays visible and keeps its content.
        Log.d(TAG, "****hide: ");
    }
}
