/*
 * Lists the answer options of a quiz question using the item_quiz_answer layout. Each answer
 * appears either as a plain text card or as a media row with image, audio controls and a text
 * button. Three pieces of adapter state are read by every holder during bind: the mode, the
 * selected answer id and the playing answer id. Taps go through private handlers that first notify
 * the QuizAnswerListener and then update the playing id. That update redraws every row, so only
 * the tapped row shows its stop button.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.QuizAnswer;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;

import java.util.ArrayList;
import java.util.List;

public class QuizAnswerAdapter extends RecyclerView.Adapter<QuizAnswerAdapter.QuizAnswerHolder> {

    private LayoutInflater inflater;
    private List<QuizAnswer> answers;
    private Context context;
    /**
     * In mode 0, tapping an answer's text asks the listener to play it. Any other mode disables
     * that tap and colours each answer green or red by comparing it with selectedAnswerId.
     */
    private int mode;
    /**
     * Compared with each answer's id when mode is not 0. The initial "0" matches only an answer
     * whose id is "0".
     */
    private String selectedAnswerId = "0";
    /**
     * Empty means no answer audio is playing. It is set on play and cleared on stop or by
     * clearPlayingId.
     */
    private String playingAnswerId = "";
    private String tourId;

    public QuizAnswerAdapter(Context context, String tourId) {
        inflater = LayoutInflater.from(context);
        answers = new ArrayList<>();
        this.context = context;
        this.tourId = tourId;
    }

    /**
     * The listener is told first, and then the playing id is set. The resulting
     * notifyDataSetChanged flips the tapped row to its stop button and any previously playing row
     * back to play.
     */
    private void onAnswerClicked(QuizAnswer answer, View view) {
        if (listener != null) listener.onAnswerClicked(answer);
        setPlayingId(answer.getId());
    }

    private void onStopClicked(View view) {
        if (listener != null) listener.onStopClicked();
        setPlayingId("");
    }

    /**
     * In any mode other than 0, tapping the text does nothing.
     */
    private void onPlayClicked(int position, View view) {
        if (mode == 0) {
            if (listener != null) listener.onPlayClicked(position);
        }
    }

    private QuizAnswerListener listener;

    @Override
    public void onBindViewHolder(final QuizAnswerHolder holder, int position) {
        Log.d("QuizAnswAda", "**onBindViewHolder position: " + position);
        QuizAnswer answer = answers.get(position);
        // A null entry leaves the recycled row with its previous content and click listeners.
        if (answer == null) {
            Log.d("QuizAnswAda", "***answer == null: ");
            return;
        }
        // bind must run before the listeners are attached, because it decides whether answerText
        // is the plain text view or the button. The text listener goes on whichever view this
        // answer uses.
        holder.bind(answer);
        holder.playButton.setOnClickListener(view -> onAnswerClicked(answer, view));
        holder.stopButton.setOnClickListener(view -> onStopClicked(view));
        holder.answerText.setOnClickListener(view -> onPlayClicked(position, view));
    }

    @Override
    public QuizAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_quiz_answer, parent, false);
        return new QuizAnswerHolder(view);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Replaces the list reference without notifying. The caller has to redraw, for example through
     * setPlayingId or notifyDataSetChanged.
     */
    public void setAnswers(List<QuizAnswer> answers) {
        this.answers = answers;
    }

    /**
     * Does not notify either; the new colouring appears on the next bind.
     */
    public void setSelectedId(String id) {
        this.selectedAnswerId = id;
    }

    public void setPlayingId(String playingAnswerId) {
        this.playingAnswerId = playingAnswerId;
        notifyDataSetChanged();
    }

    public void setListener(QuizAnswerListener listener) {
        this.listener = listener;
    }

    public void clearPlayingId() {
        setPlayingId("");
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public class QuizAnswerHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private Button button;
        private TextView listenLabel;
        private LinearLayout audioLayout;
        private ImageView playButton;
        private ImageView stopButton;
        private TextView emptyMediaText;
        private RelativeLayout container;
        private CardView card;
        private TextView answerText;

        /**
         * answerText is not looked up here; bind assigns it for each answer.
         */
        QuizAnswerHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.img_quiz_answer);
            listenLabel = (TextView) v.findViewById(R.id.txt_quiz_answer_listen);
            button = (Button) v.findViewById(R.id.btn_quiz_answer);
            audioLayout = (LinearLayout) v.findViewById(R.id.layout_quiz_audio);
            playButton = (ImageView) v.findViewById(R.id.img_btn_quiz_answer_play);
            stopButton = (ImageView) v.findViewById(R.id.img_btn_quiz_answer_audio_stop);
            emptyMediaText = (TextView) v.findViewById(R.id.txt_quiz_answer_empty_media);
            container = (RelativeLayout) v.findViewById(R.id.quiz_answer_container);
            card = (CardView) v.findViewById(R.id.card_quiz_answer);
        }

        public void bind(QuizAnswer answer) {
            // An answer with neither image nor audio becomes a text-only card. The media container
            // is hidden, and the answer text goes into emptyMediaText, which then serves as the
            // tappable text.
            if (TextUtils.isEmpty(answer.getImage()) && TextUtils.isEmpty(answer.getAudio())) {
                container.setVisibility(View.GONE);
                emptyMediaText.setVisibility(View.VISIBLE);
                emptyMediaText.setText(answer.getText());
                answerText = emptyMediaText;

                card.setCardBackgroundColor(context.getResources().getColor(R.color.color_quiz_button_bg));

            } else {
                container.setVisibility(View.VISIBLE);
                emptyMediaText.setVisibility(View.GONE);
                // With an image, the listen label is hidden. Without one, the label takes the
                // image's place, so an audio-only answer shows just the label and the audio
                // controls.
                if (!TextUtils.isEmpty(answer.getImage())) {
                    image.setVisibility(View.VISIBLE);

                    // The wrapper resolves this answer's image under the "quiz_answer" element
                    // type and the tour id. Glide loads whatever path it returns.
                    TourElementWrapper<QuizAnswer> elementWrapper = new TourElementWrapper<>(answer, "quiz_answer", tourId, context);

                    com.bumptech.glide.Glide.with(context)
                            .load(elementWrapper.getImage().getPath())
                            .into(image);
                    listenLabel.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.GONE);
                    listenLabel.setVisibility(View.VISIBLE);
                }
                audioLayout.setVisibility(TextUtils.isEmpty(answer.getAudio()) ? View.GONE : View.VISIBLE);
                answerText = button;
            }
            answerText.setText(answer.getText());
            // In mode 0 the background stays as the layout set it.
            if (mode != 0) {
                answerText.setBackground(
                        answer.getId().equals(selectedAnswerId) ?
                                context.getResources().getDrawable(R.drawable.btn_green_bg) :
                                context.getResources().getDrawable(R.drawable.btn_red_bg)
                );
            }
            // Only answers with audio update the play/stop buttons and the label. For example,
            // with playingAnswerId "7", answer 7 shows stop and the pause text, and every other
            // answer with audio shows play and the listen text.
            if (!TextUtils.isEmpty(answer.getAudio())) {
                boolean isPlaying = answer.getId().equals(playingAnswerId);
                playButton.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                stopButton.setVisibility(isPlaying ? View.VISIBLE : View.GONE);

                StringProvider stringProvider = QwixiApp.getInstance().getStringProvider();
                listenLabel.setText(isPlaying ? stringProvider.getText("qst_pause") : stringProvider.getText("qst_listen_2"));
            }

        }
    }

    public interface QuizAnswerListener {
        void onAnswerClicked(QuizAnswer answer);

        void onStopClicked();

        void onPlayClicked(int position);
    }

}
