/*
 * Museum tour player. Its ViewPager holds one image page per exhibit, in tour order, so the
 * pager's current index is the current exhibit. Every page selection calls showExhibit, which
 * refreshes the title, the numbered name, the text and the play/pause buttons. Tour data, the
 * audio service and navigation come from the host activity, captured as a PlayerController in
 * onAttach. Audio state reaches updateAudioState from onResume, through the service's last event,
 * and from onAudioViewUpdateState. It toggles the buttons, follows the exhibit that is playing, or
 * ends the tour after the last exhibit's audio completes. QR scans, typed exhibit numbers and the
 * prev/next buttons all work by moving the pager.
 */
package app.guide.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import adapter.TagFragmentStateAdapter;
import app.support.HeightAnimator;
import app.support.PlayerController;
import app.support.TourUtils;
import audio.AudioItem;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.model.ImageLoadItem;
import com.telvafen.audioguide.model.new_version_model.Exhibit;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.service.audio.AudioService;
import com.telvafen.audioguide.ui.activity.FinishedTourFeedbackActivity;
import com.telvafen.audioguide.ui.fragment.BaseAudioFragment;
import com.telvafen.audioguide.ui.fragment.ScannerActivity;
import com.telvafen.audioguide.ui.view.PlayMuseumAudioView;

import java.util.ArrayList;
import java.util.List;

public class MuseumPlayFragment extends BaseAudioFragment {

    /**
     * Milliseconds for the full-description panel's height animation, both opening and closing.
     */
    private static final int FADE_DURATION = 700;

    private final String TAG = MuseumPlayFragment.class.getSimpleName();

    /**
     * Cached measured height of the full-description panel; 0 means it has not been captured yet.
     */
    private int panelHeight = 0;
    /**
     * Set in onAttach only when the host activity implements PlayerController.
     */
    private PlayerController host;
    private TextView titleText;
    private TextView descriptionText;
    private TextView fullDescriptionText;
    private TextView aboutText;
    private ViewPager imagePager;
    private LinearLayout fullDescriptionPanel;

    private PlayMuseumAudioView audioView;
    private ImageView playButton;
    private ImageView pauseButton;

    public static MuseumPlayFragment newInstance() {
        return new MuseumPlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_museum_play, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleText = (TextView) view.findViewById(R.id.titleTv);
        descriptionText = (TextView) view.findViewById(R.id.descriptionTv);
        TextView numbersButton = (TextView) view.findViewById(R.id.exponentNumbersBtn);
        TextView scanQrButton = (TextView) view.findViewById(R.id.scanQrBtn);
        imagePager = (ViewPager) view.findViewById(R.id.imageViewPager);
        LinearLayout descriptionPanel = (LinearLayout) view.findViewById(R.id.descriptionPanel);
        fullDescriptionPanel = (LinearLayout) view.findViewById(R.id.fullDescriptionPanel);
        fullDescriptionText = (TextView) view.findViewById(R.id.descriptionTvFull);
        aboutText = (TextView) view.findViewById(R.id.aboutTvFull);
        audioView = (PlayMuseumAudioView) view.findViewById(R.id.museumAudioView);
        playButton = (ImageView) view.findViewById(R.id.playBtn);
        pauseButton = (ImageView) view.findViewById(R.id.pauseBtn);

        ControlsClickListener clickListener = new ControlsClickListener();

        view.findViewById(R.id.closeBtn).setOnClickListener(clickListener);
        view.findViewById(R.id.tourListBtn).setOnClickListener(clickListener);
        view.findViewById(R.id.prevBtn).setOnClickListener(clickListener);
        view.findViewById(R.id.nextBtn).setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        pauseButton.setOnClickListener(clickListener);
        descriptionPanel.setOnClickListener(clickListener);
        fullDescriptionPanel.setOnClickListener(clickListener);

        // onAttach has already run at this point, so the host is available.
        TourModel tour = host.getTour();

        if (TourUtils.MuseumTourUtils.hasQrCodes(tour.getExhibits())) {
            scanQrButton.setText(stringProvider.getText("scan_qr"));
            scanQrButton.setOnClickListener(clickListener);
        } else {
            scanQrButton.setVisibility(View.GONE);
        }

        if (TourUtils.MuseumTourUtils.hasMuseumIds(tour.getExhibits())) {
            numbersButton.setText(stringProvider.getText("num_input"));
            numbersButton.setOnClickListener(clickListener);
        } else {
            numbersButton.setVisibility(View.GONE);
        }

        // Fills in exhibit 0 directly, because setting the adapter does not report page 0 through
        // onPageSelected.
        showExhibit(0);

        // Must come before jumpToNextUnplayedExhibit, which eventually moves this pager.
        setupPager();

        jumpToNextUnplayedExhibit();
    }

    /**
     * Jumps to the exhibit after the last one marked done, not to the first gap. With done flags
     * [true, false, true, false], lastCompleted is 2 and exhibit 3 is shown. With [true, true],
     * next would be 2, which is not below size, so nothing moves.
     */
    private void jumpToNextUnplayedExhibit() {
        TourModel tour = host.getTour();
        List<Exhibit> exhibits = tour.getExhibits();
        if (exhibits.isEmpty()) return;

        int lastCompleted = -1;
        for (int i = 0; i < exhibits.size(); i++) {
            Exhibit exhibit = exhibits.get(i);
            if (exhibit.isDone()) lastCompleted = i;
        }
        // With nothing done, the first exhibit stays shown.
        if (lastCompleted < 0) return;
        int nextUncompleted = lastCompleted + 1;
        if (nextUncompleted >= exhibits.size()) return;
        String nextExhibitId = exhibits.get(nextUncompleted).getId();
        // Goes through showExhibitById, so the pager moves after its one-second delay.
        showExhibitById(nextExhibitId);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "****onResume: ");
        // With no service bound yet, binding is requested with audioView. Otherwise the service's
        // last state is replayed, so the buttons match playback that changed while this fragment
        // was paused.
        AudioService player = host.getAudioPlayer();
        if (player == null) {
            host.bindService2(audioView, null);
        } else {
            AudioViewUpdateStateEvent updateStateEvent = host.getAudioPlayer().getViewUpdateStateEvent();
            AudioItem audioItem = updateStateEvent.getAudioItem();
            boolean playing = updateStateEvent.isPlaying();
            boolean completed = updateStateEvent.isCompleted();
            updateAudioState(audioItem, playing, completed);
        }
    }

    public void updateAudioState(AudioItem audioItem, boolean playing, boolean completed) {
        Log.d(TAG, "****updateState: ");
        if (audioItem == null) return;
        // Skip while more than one entry is on the back stack
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            return;
        }
        Log.d(TAG, "****updateState: " + audioItem.getId() + "  playing = " + playing + "   completed = " + completed);

        // The tour ends only when playback stopped because it completed and TourUtils reports the
        // item as the last exhibit's.
        if (completed && !playing && TourUtils.MuseumTourUtils.isLastExhibitCompleted(host.getTour(), audioItem.getId())) {
            finishTour();
            return;
        }

        // When nothing is playing, the play button shows no matter which exhibit is on screen.
        if (!playing) {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        } else {
            // The pager index maps directly to the exhibit list, because setupPager adds one page
            // per exhibit in order.
            int exhibitIndex = imagePager.getCurrentItem();
            Exhibit exhibit = host.getTour().getExhibits().get(exhibitIndex);
            if (audioItem.getId().equals(exhibit.getId())) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);
            } else {
                // Some other exhibit is playing, so the pager is sent to that exhibit (after a
                // delay) and host.pause() is called.
                showExhibitById(audioItem.getId());
                host.pause();
            }
        }
    }

    private void finishTour() {
        TourModel tour = host.getTour();
        // tour.getPoints() must be a decimal integer string, or parseInt throws
        // NumberFormatException before the feedback screen starts.
        FinishedTourFeedbackActivity.start(getActivity(),
                tour.getGuide().getId(), tour.getId(), tour.getType(), Integer.parseInt(tour.getPoints()),
                host.getDuration(), host.getProgressHints(), tour.getStantions().size());
        // Finishing here means back from the feedback screen does not return to this player.
        getActivity().finish();
    }

    private void setupPager() {
        TourModel tour = host.getTour();
        List<Exhibit> exhibits = tour.getExhibits();
        if (exhibits.isEmpty()) return;
        // Each exhibit contributes exactly one path, its wrapper's default image, which keeps page
        // i aligned with exhibit i.
        List<String> imagesList = new ArrayList<>();
        for (Exhibit exhibit : exhibits) {
            TourElementWrapper<Exhibit> exhibitWrapper = new TourElementWrapper<>(exhibit, "exhibit", tour.getId(), getContext());
            ImageLoadItem defaultImage = exhibitWrapper.getImage();
            imagesList.add(defaultImage.getPath());
        }
        TagFragmentStateAdapter adapter = new TagFragmentStateAdapter(getChildFragmentManager(), imagesList, this::openImageViewer);
        imagePager.setAdapter(adapter);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "***onPageSelected, position = " + position);
                // Fires for swipes and for setCurrentItem calls alike, so QR, code, prev/next and
                // delayed jumps all refresh the texts here.
                showExhibit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Collects every image path of the current exhibit and passes the list to the host through
     * setPlaylist.
     */
    private void openImageViewer() {
        int exhibitIndex = imagePager.getCurrentItem();
        TourModel tour = host.getTour();
        Exhibit exhibit = tour.getExhibits().get(exhibitIndex);
        TourElementWrapper<Exhibit> exhibitWrapper = new TourElementWrapper<>(exhibit, "exhibit", tour.getId(), getContext());
        List<ImageLoadItem> imageItems = exhibitWrapper.getImagesList();
        ArrayList<String> imagePaths = new ArrayList<>();
        for (ImageLoadItem image : imageItems) {
            imagePaths.add(image.getPath());
        }
        host.setPlaylist(imagePaths);
    }

    public void onQrScanned(String qrCode) {
        Log.d(TAG, "***onScanQr: " + qrCode);
        TourModel tour = host.getTour();
        List<Exhibit> exhibits = tour.getExhibits();
        if (exhibits.isEmpty()) return;
        for (int i = 0; i < exhibits.size(); i++) {
            Exhibit exhibit = exhibits.get(i);
            // The first exhibit whose QR code matches wins, and the pager moves at once, without
            // showExhibitById's delay.
            if (exhibit.getQrCod().equals(qrCode)) {
                hideFullDescriptionIfShown();
                imagePager.setCurrentItem(i);
                return;
            }
        }
        // Reached only when no exhibit matched; an empty exhibit list returns earlier and shows no
        // alert.
        showQrNotFoundAlert();
    }

    public void onExhibitCodeEntered(String exhibitCode) {
        Log.d(TAG, "***onEnterExhibitCode: " + exhibitCode);
        TourModel tour = host.getTour();
        List<Exhibit> exhibits = tour.getExhibits();
        if (exhibits.isEmpty()) return;
        for (int i = 0; i < exhibits.size(); i++) {
            Exhibit exhibit = exhibits.get(i);
            // Null entries are skipped here, unlike in the QR search.
            if (exhibit != null && exhibit.getMuseumId().equals(exhibitCode)) {
                hideFullDescriptionIfShown();
                imagePager.setCurrentItem(i);
                return;
            }
        }
        // Shown only after every exhibit was checked without a match.
        showNumberNotFoundAlert();
    }

    public void showExhibitById(String exhibitId) {
        Log.d(TAG, "***onChangeExhibit: " + exhibitId);
        TourModel tour = host.getTour();
        List<Exhibit> exhibits = tour.getExhibits();
        if (exhibits.isEmpty()) return;

        for (int i = 0; i < exhibits.size(); i++) {
            Exhibit exhibit = exhibits.get(i);
            if (exhibit.getId().equals(exhibitId)) {
                hideFullDescriptionIfShown();
                int exhibitIndex = i;
                // The index is copied to an effectively final local for the lambda. The pager
                // moves 1000 ms later on the Handler's looper. An unknown id does nothing.
                new Handler().postDelayed(()-> setPagerItem(exhibitIndex), 1000);
                return;
            }
        }
    }

    private void setPagerItem(int index) {
        imagePager.setCurrentItem(index);
    }

    private void hideFullDescriptionIfShown() {
        if (fullDescriptionPanel.getVisibility() == View.VISIBLE) {
            hideFullDescriptionPanel();
        }
    }

    private void nextExhibit() {
        int currentExhibit = imagePager.getCurrentItem();
        // At the last index this is a no-op, so neither the page nor the audio changes.
        if (currentExhibit == host.getTour().getExhibits().size() - 1) return;

        hideFullDescriptionIfShown();

        imagePager.setCurrentItem(currentExhibit + 1);
        // setCurrentItem has already updated the current index, so the audio started here belongs
        // to the new exhibit.
        playCurrentExhibit();
    }

    private void previousExhibit() {
        int currentExhibit = imagePager.getCurrentItem();
        // At index 0 this is a no-op.
        if (currentExhibit == 0) return;

        hideFullDescriptionIfShown();
        imagePager.setCurrentItem(currentExhibit - 1);
        playCurrentExhibit();
    }

    /**
     * True only when the service is bound, is playing, and its current item's id equals this
     * exhibit's id.
     */
    private boolean isExhibitPlaying(Exhibit exhibit) {
        AudioService audioPlayer = host.getAudioPlayer();
        if (audioPlayer == null) return false;
        if (!audioPlayer.isPlaying()) return false;
        AudioItem audioItem = audioPlayer.getCurrentItem();
        if (audioItem == null) return false;
        return exhibit.getId().equals(audioItem.getId());
    }

    @SuppressLint("SetTextI18n")
    private void showExhibit(int index) {
        TourModel tour = host.getTour();
        List<Exhibit> exhibits = tour.getExhibits();
        if (exhibits.isEmpty()) return;

        Exhibit exhibit = exhibits.get(index);
        if (exhibit == null) return;
        titleText.setText(tour.getName());
        // Numbering is 1-based: index + 1 is added as ints before concatenation, so index 2 with
        // name "Vase" gives "3. Vase".
        String description = index + 1 + ". " + exhibit.getName();
        descriptionText.setText(description);
        fullDescriptionText.setText(description);
        aboutText.setText(exhibit.getText());

        if (isExhibitPlaying(exhibit)) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    private void showFullDescriptionPanel() {
        // Measured once, on the first show, then reused for every later show.
        if (panelHeight == 0) panelHeight = fullDescriptionPanel.getMeasuredHeight();

        fullDescriptionPanel.setVisibility(View.VISIBLE);
        Animator animator = HeightAnimator.animateHeight(fullDescriptionPanel, 0, panelHeight, FADE_DURATION);
        animator.start();
    }

    private void hideFullDescriptionPanel() {
        // Shrinks from the current measured height to 0, then sets INVISIBLE, which keeps the
        // panel's layout space instead of freeing it as GONE would.
        Animator animator = HeightAnimator.animateHeight(fullDescriptionPanel, fullDescriptionPanel.getMeasuredHeight(), 0, FADE_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                fullDescriptionPanel.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {
            }
        });
        animator.start();
    }

    private void playCurrentExhibit() {
        int exhibitIndex = imagePager.getCurrentItem();
        TourModel tour = host.getTour();
        Exhibit exhibit = tour.getExhibits().get(exhibitIndex);
        if (exhibit == null) return;
        // playOrPauseItem toggles, so tapping play on the exhibit already playing pauses it.
        // Nothing happens while the service is unbound.
        AudioItem audioItem = new AudioItem(exhibit, getContext(), tour);
        AudioService audioPlayer = host.getAudioPlayer();
        if (audioPlayer == null) return;
        audioPlayer.playOrPauseItem(audioItem);
    }

    private void pausePlayback() {
        host.getAudioPlayer().pause();
    }

    private void showNumberNotFoundAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle(stringProvider.getText("num_alert_title"))
                .setMessage(stringProvider.getText("num_alert_text"))
                .setPositiveButton(stringProvider.getText("ok"), null)
                .create()
                .show();
    }

    private void showQrNotFoundAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle(stringProvider.getText("qr_alert_title"))
                .setMessage(stringProvider.getText("qr_alert_text"))
                .setPositiveButton(stringProvider.getText("ok"), null)
                .create()
                .show();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "****onPause: ");
        super.onPause();
    }

    @Override
    protected void onAudioViewUpdateState(AudioViewUpdateStateEvent event) {
        Log.d(TAG, "*****handleAudioViewUpdateStateEvent: " + event.toString());
        AudioItem audioItem = event.getAudioItem();
        boolean isPlaying = event.isPlaying();
        boolean isCompleted = event.isCompleted();
        updateAudioState(audioItem, isPlaying, isCompleted);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement PlayerController, host stays null.
        if (context instanceof PlayerController) host = (PlayerController) context;
    }

    private class ControlsClickListener implements View.OnClickListener {

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // Each control is recognised by view id. The exhibit-numbers button calls host.play(),
            // and the tour list button calls host.stop2().
            switch (v.getId()) {
                case R.id.closeBtn:
                    getActivity().onBackPressed();
                    break;
                case R.id.tourListBtn:
                    host.stop2();
                    break;
                case R.id.scanQrBtn:
                    ScannerActivity.start(getActivity());
                    break;
                case R.id.prevBtn:
                    previousExhibit();
                    break;
                case R.id.nextBtn:
                    nextExhibit();
                    break;
                case R.id.exponentNumbersBtn:
                    host.play();
                    break;
                case R.id.playBtn:
                    playCurrentExhibit();
                    break;
                case R.id.pauseBtn:
                    pausePlayback();
                    break;
                case R.id.descriptionPanel:
                    showFullDescriptionPanel();
                    break;
                case R.id.fullDescriptionPanel:
                    hideFullDescriptionPanel();
                    break;
            }
        }
    }
}
