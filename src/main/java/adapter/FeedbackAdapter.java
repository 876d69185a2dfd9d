/*
 * Shows user feedback entries in a RecyclerView. setItems copies the given entries into the
 * adapter's own list and redraws. onCreateViewHolder inflates one row per entry from the stored
 * context, and FeedbackHolder.bind fills that row's name, date, title, text, round avatar and star
 * rating. One static date formatter is shared by every adapter and holder.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.CircleTransform;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.FeedbackItem;
import com.telvafen.audioguide.ui.view.StarView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackHolder> {

    private Context context;
    /**
     * The pattern gives a two-digit day and month and a four-digit year, separated by dots. The
     * locale is the device default when the class is loaded.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * The adapter owns this list. setItems refills it rather than replacing it, so later changes
     * to the caller's list do not reach the adapter.
     */
    private List<FeedbackItem> feedbackItems = new ArrayList<>();

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FeedbackHolder holder, int position) {
        FeedbackItem item = feedbackItems.get(position);
        holder.bind(item);
    }

    @Override
    public FeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);
        return new FeedbackHolder(view);
    }

    /**
     * Clearing first makes repeated calls replace the contents instead of appending to them;
     * notifyDataSetChanged then rebinds every row.
     */
    public void setItems(List<FeedbackItem> feedbackItems) {
        this.feedbackItems.clear();
        this.feedbackItems.addAll(feedbackItems);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return feedbackItems.size();
    }

    public class FeedbackHolder extends RecyclerView.ViewHolder {
        private TextView userName;
        private ImageView userPhoto;
        private StarView ratingView;
        private TextView dateView;
        private TextView titleView;
        private TextView commentView;

        FeedbackHolder(View v) {
            super(v);
            userName = (TextView) v.findViewById(R.id.tvUserName);
            userPhoto = (ImageView) v.findViewById(R.id.ivUserPhoto);
            ratingView = (StarView) v.findViewById(R.id.rbFeedbackRating);
            dateView = (TextView) v.findViewById(R.id.tvDate);
            titleView = (TextView) v.findViewById(R.id.tvComentTitle);
            commentView = (TextView) v.findViewById(R.id.tvComment);
        }

        void bind(FeedbackItem item) {
            userName.setText(item.getFullname());
            dateView.setText(dateFormat.format(item.getCreated()));
            titleView.setText(item.getName());
            commentView.setText(item.getText());
            // The avatar is cropped through CircleTransform, and a failed load shows the
            // deleted-avatar drawable. dontAnimate skips the fade, so a recycled row swaps its
            // picture at once.
            com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(item.getImg())
                    .transform(new CircleTransform(itemView.getContext()))
                    .error(R.drawable.deleted_avatar_placeholder)
                    .dontAnimate()
                    .into(userPhoto);

            // The rating arrives as text, so "4.5" becomes 4.5f stars. A missing rating is set to
            // zero stars explicitly because the holder may still show the previous row's stars.
            if (item.getRating() != null) {
                ratingView.setStars(Float.parseFloat(item.getRating()));
            } else {
                ratingView.setStars(0f);
            }
        }

    }
}
