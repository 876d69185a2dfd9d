/*
 * Renders reviews in a RecyclerView under one summary header showing the review count and the
 * average star rating. The average is computed once in the constructor from the stars strings. The
 * header reads it together with reviews.size() when its holder is created, so later changes to the
 * list do not update the header. Position 0 is the header and each later position shows reviews at
 * position minus one.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.new_version_model.Review;
import com.telvafen.audioguide.ui.view.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 1;
    private static final int REVIEW_TYPE = 2;

    private LayoutInflater inflater;
    private List<Review> reviews;
    private StringProvider stringProvider;
    /**
     * Mean of all parsed star values: stars of 4, 5 and 3 sum to 12 and divide to 4.0. It stays 0
     * for an empty list, and any non-numeric stars value throws NumberFormatException.
     */
    private float averageStars = 0;

    public ReviewsAdapter(Context context, StringProvider stringProvider, List<Review> reviews) {
        inflater = LayoutInflater.from(context);
        this.reviews = reviews;
        // The size check skips the division for an empty list, which would otherwise give NaN from
        // 0/0.
        if (reviews.size() > 0) {
            for (Review review : reviews) {
                averageStars += Float.parseFloat(review.getStars());
            }
            averageStars /= reviews.size();
        }
        this.stringProvider = stringProvider;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still shows a header with a count of 0.
        return reviews.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_TYPE;
        }
        return REVIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header needs no binding because its holder fills in its text and stars at creation.
        if (position != 0) {
            ((ReviewViewHolder) holder).bind(reviews.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == REVIEW_TYPE) {
            return new ReviewViewHolder(inflater.inflate(R.layout.item_review, parent, false));
        }
        return new ReviewsHeaderViewHolder(inflater.inflate(R.layout.item_reviews_header, parent, false));
    }

    class ReviewViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        private CircleImageView avatar;
        private TextView nameText;
        private StarView starView;
        private FrameLayout guideInfoLayout;
        private TextView reviewText;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivGuideAvatar);
            nameText = itemView.findViewById(R.id.tvGuideName);
            dateText = itemView.findViewById(R.id.tvDate);
            guideInfoLayout = itemView.findViewById(R.id.guideInfo);
            starView = itemView.findViewById(R.id.starView);
            reviewText =itemView.findViewById(R.id.tvReview);
        }

        public void bind(Review review) {
            reviewText.setText(review.getText());
            // Formatted with the default locale, so month names follow the device language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM, yyyy", Locale.getDefault());
            // created is a timestamp in seconds
            dateText.setText(simpleDateFormat.format(new Date(Long.valueOf(review.getCreated()) * 1000)));
            nameText.setText(review.getName());
            starView.setStars(Float.parseFloat(review.getStars()));
            // Glide loads the reviewer's image asynchronously; a failed load shows the
            // deleted-avatar placeholder.
            Glide.with(inflater.getContext())
                    .load(review.getImage())
                    .error(R.drawable.deleted_avatar_placeholder)
                    .into(avatar);
        }
    }

    class ReviewsHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView countText;
        private StarView ratingStars;

        public ReviewsHeaderViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tvReviewsCount);
            ratingStars = itemView.findViewById(R.id.svAverageRating);
            // Combines the count with the localized feedback_count label: three reviews give "3 "
            // followed by that label.
            countText.setText(String.valueOf(reviews.size()) + " " + stringProvider.getText("feedback_count"));
            ratingStars.setStars(averageStars);
        }
    }
}
