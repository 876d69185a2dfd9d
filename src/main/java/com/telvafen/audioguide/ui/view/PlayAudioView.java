/*
 * Mini player bar that shows what an audio service reports and sends the user's taps back to it.
 * The service pushes state through updateState and position through updateProgress, and both
 * methods also rebroadcast their values on the RxBus event bus. Seek drags and the next,
 * play/pause and skip taps go to the registered MediaControlListener. Hiding and showing go
 * through the overridden setVisibility, so a hidden bar keeps its space in the layout.
 */
package com.telvafen.audioguide.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.support.TourHelper;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateProgressEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.model.ObjectItem;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;
import com.telvafen.audioguide.service.audio.AudioView;

import com.bumptech.glide.Glide;

import audio.AudioItem;

import androidx.core.content.res.ResourcesCompat;

public class PlayAudioView extends RelativeLayout implements AudioView {


    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.rlAudio)
    RelativeLayout rlAudio;
    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.ivPausePlay)
    ImageView ivPausePlay;

    @BindView(R.id.llObject)
    LinearLayout llObject;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStep)
    TextView tvStep;

    @BindView(R.id.tvSkip)
    TextView tvSkip;

    private AudioView.MediaControlListener mediaControlListener;
    /**
     * Only read when updateState receives no audio item, in which case the bar hides itself.
     */
    private boolean autoClose;

    private SeekBar seekBar;

    public PlayAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_play_audio, this, true);
        // This must run after inflation, because the generated binding looks up each @BindView
        // field among the inflated children and throws if one is missing.
        ButterKnife.bind(this);

        seekBar = view.findViewById(R.id.sbAudio);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are forwarded. The setProgress call in updateProgress
                // reports fromUser as false, so service updates do not loop back as seeks.
                if (fromUser && mediaControlListener != null) {
                    mediaControlListener.onSeek(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBar.setPadding(0,0,0,0);
        Log.d("vvv", "init: " + this.seekBar.getHeight());
    }


    // Implements AudioView.

    @Override
    public void setMediaControlListener(AudioView.MediaControlListener listener) {
        this.mediaControlListener = listener;
    }

    @Override
    public void updateState(
            StringProvider stringProvider,
            AudioItem audioItem, boolean isPlaying, boolean isCompleted, boolean canPlayNext, boolean isError) {

        // The raw state is broadcast before any view changes, so bus listeners see every update,
        // including ones with a null item.
        RxBus.getInstance().send(new AudioViewUpdateStateEvent(audioItem, isPlaying, isCompleted, isError));

        // The next button is disabled whenever nothing can play next.
        updateNextButton(!canPlayNext);

        if (isPlaying) {
            show();
            showPauseButton();
        } else {
            showPlayButton();
            if (isCompleted) {
                // Completion clears the seek bar and the time text, and an item can also ask for
                // the bar to be hidden at that point.
                updateProgress(0, 0); // Reset progress if playback reached the end.

                if (audioItem != null && audioItem.shouldHideOnComplete()) {
                    resetView();
                }
            }
        }

        if (audioItem != null) {
            setObjectText(stringProvider, audioItem.getName(), audioItem.getStepName());
            setTitle(audioItem.getName());
            String type;
            // The four known type strings pass through unchanged, and any other type reaches the
            // wrapper as "stantion".
            switch (audioItem.getType()){
                case "way":
                    type ="way";
                    break;
                case "tour":
                    type ="tour";
                    break;
                case "object":
                    type ="object";
                    break;
                case "quiz_variant":
                    type ="quiz_variant";
                    break;
                default:
                    type ="stantion";
            }
            TourElementWrapper tourElementWrapper = new TourElementWrapper(audioItem, type, audioItem.getElementId(), getContext());
            String imagePath = tourElementWrapper.getImage().getPath();
            // Glide loads the wrapper's image path into the header image and shows the drawer
            // header drawable if loading fails.
            Glide.with(getContext()).load(imagePath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .error(R.drawable.bg_drawer_header).into(image);
        } else if (autoClose){
            resetView();
        }
    }


    @Override
    public void updateProgress(int progress, int duration) {
        // The max is set before the progress because SeekBar clamps progress to the current max;
        // with an old max of 0, a new progress of 30 would be clamped to 0.
        seekBar.setMax(duration);
        // Shows elapsed and remaining time: progress 30 of duration 90 shows formatTimer(30) and
        // then formatTimer(60).
        tvTime.setText(TourHelper.formatTimer(progress) + " / " + TourHelper.formatTimer(duration - progress));
        seekBar.setProgress(progress);
        RxBus.getInstance().send(new AudioViewUpdateProgressEvent(progress, duration));
    }

    @Override
    public void resetView() {
        // GONE goes through the setVisibility override below and ends up as INVISIBLE.
        setVisibility(GONE);
    }

    // End of AudioView impl.


    public void updateNextButton(boolean disabled) {
        ivNext.setClickable(!disabled);
        ivNext.setEnabled(!disabled);
        ivNext.setBackground(ResourcesCompat.getDrawable(getResources(),
                disabled ? R.drawable.ic_next_inactive_24dp : R.drawable.ic_next_grey_24dp, null));
    }

    public void setObjectText(StringProvider stringProvider, String nameObject, String nameStep) {
        tvName.setText(nameObject);
        tvStep.setText(stringProvider.getText("open_obj_obj").concat(" ").concat(nameStep));
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }


    @OnClick(R.id.ivNext)
    void nextClicked() {
        if (mediaControlListener != null) {
            mediaControlListener.onNext();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) rlAudio.getLayoutParams();
        // The margin is set only while it is still 0, so later layouts do not shift it again. For
        // example, a 40-pixel seek bar gives -20. If the seek bar has no height yet, 0 is stored
        // and the next layout tries again, and setLayoutParams itself requests that layout.
        if (layoutParams.topMargin == 0) {
            layoutParams.topMargin = -seekBar.getHeight() / 2;
            rlAudio.setLayoutParams(layoutParams);
        }
    }

    @OnClick(R.id.ivPausePlay)
    void pausePlayClicked() {

        if (mediaControlListener != null) {
            mediaControlListener.onPlayPause();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Any value other than VISIBLE, including GONE, becomes INVISIBLE, so the hidden bar still
        // takes up its space.
        super.setVisibility(visibility == VISIBLE ? VISIBLE : INVISIBLE);
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void showPlayButton() {
        // The tag records which icon is showing, as the string "play" or "pause".
        ivPausePlay.setTag("play");
        ivPausePlay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_arrow_grey));
    }

    public void showPauseButton() {
        ivPausePlay.setTag("pause");
        ivPausePlay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_pause_black_24dp));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setSkipAction(ObjectItem objectItem) {
        // The skip label is shown again on every call and is hidden once tapped; the tap sends the
        // given object item to the listener.
        tvSkip.setVisibility(VISIBLE);
        tvSkip.setText("Пропустить");
        tvSkip.setOnClickListener(v -> onSkipClicked(objectItem, v));
    }

    private void onSkipClicked(ObjectItem item, View view) {
        tvSkip.setVisibility(INVISIBLE);
        if (mediaControlListener != null) {
            mediaControlListener.onObjectSelected(item);
        }
    }
}
