/*
 * Lists the variants of a branching quiz step in the item_quiz_answer layout, each as a text card
 * or as a media row with image, audio controls and a text button. Every bind reads three pieces of
 * adapter state. The variant list supplies the rows, the playing id is matched against variant
 * ids, and the selected id is matched against each variant's next value. Tapping a variant's text
 * records its next value once and reports the position to the QuizVariantListener. Play and stop
 * taps notify the listener and then update the playing id, which redraws every row.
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
import com.telvafen.audioguide.model.QuizVariant;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;

import java.util.List;

public class QuizVariantAdapter extends RecyclerView.Adapter<QuizVariantAdapter.QuizVariantHolder> {

    private static final String TAG = "i0";
    private String playingVariantId = "";
    // "0" means that no variant has been chosen yet
    private String selectedVariantId = "0";

    /**
     * Starts null. setVariants must be called before the RecyclerView asks for the item count,
     * since getItemCount reads this list's size.
     */
    private List<QuizVariant> variants;
    private final Context context;
    private final String tourId;

    public QuizVariantAdapter(Context context, String tourId) {
        this.context = context;
        this.tourId = tourId;
    }

    /**
     * The listener is told first, then setPlayingId runs. Its notifyDataSetChanged swaps this row
     * to its stop button and resets any other row that was playing.
     */
    private void onPlayClicked(QuizVariant variant, View view) {
        Log.d(TAG, "**btnPlay: " + variant.getText());
        if (listener != null) {
            listener.onPlayClicked(variant);
        }
        setPlayingId(variant.getId());
    }

    private void onStopClicked(QuizVariant variant, View view) {
        Log.d(TAG, "**btnStop: " + variant.getText());
        if (listener != null) listener.onStopClicked();
        setPlayingId("");
    }

    /**
     * Acts only while nothing is selected, so the first tap wins. The variant's next value becomes
     * the selection, and later taps on any variant are ignored until setSelectedId("0") is called.
     */
    private void onAnswerClicked(QuizVariant variant, int position, View view) {
        Log.d(TAG, "**btnAnswer: " + variant.getNext());
        if (selectedVariantId.equals("0")) {
            // setSelectedId runs before the listener, so the rows are already marked for redraw
            // when the listener reacts.
            setSelectedId(variant.getNext());
            if (listener != null) listener.onAnswerClicked(position);
        }
    }

    private QuizVariantListener listener;

    @Override
    public void onBindViewHolder(QuizVariantHolder holder, int position) {
        QuizVariant variant = variants.get(position);
        // A null entry leaves the recycled row with its previous content and click listeners.
        if (variant == null) return;
        // bind must come before the listeners are attached, because it decides whether variantText
        // is the plain text view or the button.
        holder.bind(variant);
        holder.playButton.setOnClickListener(view -> onPlayClicked(variant, view));
        holder.stopButton.setOnClickListener(view -> onStopClicked(variant, view));
        holder.variantText.setOnClickListener(view -> onAnswerClicked(variant, position, view));
    }

    @Override
    public QuizVariantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quiz_answer, parent, false);
        return new QuizVariantHolder(view);
    }

    public void setPlayingId(String playingVariantId) {
        this.playingVariantId = playingVariantId;
        notifyDataSetChanged();
    }

    public void setListener(QuizVariantListener listener) {
        this.listener = listener;
    }

    /**
     * This setter notifies, so the green/gray marking appears at once. Passing "0" clears the
     * selection and lets the next tap answer again.
     */
    public void setSelectedId(String selectedVariantId) {
        Log.d(TAG, "***setSelectedVariant: " + selectedVariantId);
        this.selectedVariantId = selectedVariantId;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without notifying; a later setPlayingId or setSelectedId call
     * redraws the rows.
     */
    public void setVariants(List<QuizVariant> variants) {
        this.variants = variants;
    }

    public void clearPlayingId() {
        setPlayingId("");
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }


    class QuizVariantHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private Button button;
        private TextView listenLabel;
        private LinearLayout audioLayout;
        private ImageView playButton;
        private ImageView stopButton;
        private TextView emptyMediaText;
        private RelativeLayout container;
        private CardView card;
        private TextView variantText;

        /**
         * variantText is not looked up here; bind assigns it for each variant.
         */
        QuizVariantHolder(View v) {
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

        public void bind(QuizVariant variant) {
            // A variant with neither image nor audio becomes a text-only card. Its text goes into
            // emptyMediaText, which then serves as the tappable text.
            if (TextUtils.isEmpty(variant.getImage()) && TextUtils.isEmpty(variant.getAudio())) {
                container.setVisibility(View.GONE);
                emptyMediaText.setVisibility(View.VISIBLE);
                emptyMediaText.setText(variant.getText());
                variantText = emptyMediaText;

                card.setCardBackgroundColor(context.getResources().getColor(R.color.color_quiz_button_bg));

            } else {
                container.setVisibility(View.VISIBLE);
                emptyMediaText.setVisibility(View.GONE);
                // With an image, the listen label is hidden. Without one, the label takes the
                // image's place next to the audio controls.
                if (!TextUtils.isEmpty(variant.getImage())) {
                    image.setVisibility(View.VISIBLE);

                    // The wrapper resolves this variant's image under the "quiz_variant" element
                    // type and the tour id. Glide loads the path it returns.
                    TourElementWrapper<QuizVariant> elementWrapper = new TourElementWrapper<>(variant, "quiz_variant", tourId, context);

                    com.bumptech.glide.Glide.with(context)
                            .load(elementWrapper.getImage().getPath())
                            .into(image);
                    listenLabel.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.GONE);
                    listenLabel.setVisibility(View.VISIBLE);
                }
                audioLayout.setVisibility(TextUtils.isEmpty(variant.getAudio()) ? View.GONE : View.VISIBLE);
                variantText = button;
            }
            variantText.setText(variant.getText());
            // Once a selection exists, each variant is compared by its next value, not its id.
            // With selection "15", every variant whose next is "15" turns green and the rest turn
            // gray, so two variants leading to the same step both turn green.
            if (!selectedVariantId.equals("0")) {

                variantText.setBackground(
                        variant.getNext().equals(selectedVariantId) ?
                        context.getResources().getDrawable(R.drawable.btn_green_bg) :
                        context.getResources().getDrawable(R.drawable.btn_gray_bg)
                );
            }
            // Only variants with audio update the buttons and the label. The variant whose id
            // equals playingVariantId shows stop and the pause text; the others show play and the
            // listen text.
            if (!TextUtils.isEmpty(variant.getAudio())) {
                boolean isPlaying = variant.getId().equals(playingVariantId);
                playButton.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                stopButton.setVisibility(isPlaying ? View.VISIBLE : View.GONE);

                StringProvider stringProvider = QwixiApp.getInstance().getStringProvider();
                listenLabel.setText(isPlaying ? stringProvider.getText("qst_pause") : stringProvider.getText("qst_listen_2"));
            }

        }
    }

    public interface QuizVariantListener {
        void onPlayClicked(QuizVariant variant);

        void onStopClicked();

        void onAnswerClicked(int position);
    }
}
