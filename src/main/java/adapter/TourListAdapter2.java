/*
 * Binds TourModel objects into tour cards in a RecyclerView and opens a TourInfoFragment when a
 * card is tapped. The list, the language and the StringProvider are shared by all holders.
 * setTours and setLanguage supply that state, onBindViewHolder tags each row with its position,
 * and the click handler set in the holder constructor reads that tag to find the tour. bind
 * redraws every part of the card each time, resetting visibility, margins and strikethrough flags
 * because holders are recycled.
 */
package adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.TourHelper;
import app.support.TourPreferences;
import app.support.UiUtils;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TourListAdapter2 extends RecyclerView.Adapter<TourListAdapter2.TourBaseViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference after setTours; clear empties this list in place, so a list passed to
     * setTours is emptied as well.
     */
    private List<TourModel> tours;
    /**
     * Passed to each opened TourInfoFragment; it is null until setLanguage runs.
     */
    private String language;
    private StringProvider stringProvider;

    class TourBaseViewHolder extends RecyclerView.ViewHolder {
        public TourBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public TourListAdapter2(Context context, StringProvider stringProvider) {
        inflater = LayoutInflater.from(context);
        tours = new ArrayList<>();
        this.context = context;
        this.stringProvider = stringProvider;
    }

    public void clear() {
        tours.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TourBaseViewHolder baseHolder, int position) {
        TourViewHolder holder = (TourViewHolder) baseHolder;
        holder.bind(tours.get(position));
        // onTourClick looks the tour up through this tag, so it must be set on every bind.
        baseHolder.itemView.setTag(position);
    }

    @Override
    public TourBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TourViewHolder(inflater.inflate(R.layout.item_overview, parent, false));
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTours(List<TourModel> tours) {
        this.tours = tours;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tours.size();
    }

    public class TourViewHolder extends TourBaseViewHolder {

        private ImageView tourImage;
        private TextView titleText;
        private TextView typeText;
        private TextView priceText;
        private TextView oldPriceText;
        private TextView ratingCountText;
        private TextView guideName;
        private CircleImageView guideAvatar;
        private RelativeLayout guideInfoLayout;
        private CircleImageView certifiedBadge;
        private TextView certifiedLabel;
        private View freeBlock;
        private TextView distanceText;
        /**
         * A copy of the price text's margins as inflated, kept so bind can restore them after
         * zeroing them for an unrated tour.
         */
        private ViewGroup.MarginLayoutParams priceMargins;

        TourViewHolder(View itemView) {
            super(itemView);
            guideInfoLayout = itemView.findViewById(R.id.rvGuideInfo);
            guideAvatar = itemView.findViewById(R.id.ivGuideAvatar);
            certifiedBadge = itemView.findViewById(R.id.ivGuideCertified);
            guideName = itemView.findViewById(R.id.tvGuideName);
            certifiedLabel = itemView.findViewById(R.id.tvCertifiedGuide);
            distanceText = itemView.findViewById(R.id.tvDistance);

            tourImage = itemView.findViewById(R.id.ivTourImage);
            titleText = itemView.findViewById(R.id.tvTourTitle);
            typeText = itemView.findViewById(R.id.tvTourType);
            priceText = itemView.findViewById(R.id.tvPrice);
            oldPriceText = itemView.findViewById(R.id.tvOldPrice);
            ratingCountText = itemView.findViewById(R.id.tvRatingCount);
            priceMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) priceText.getLayoutParams());
            // The old price is always drawn struck through, so the flag is set once here rather
            // than in bind.
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Set once per holder; the current tour is resolved at tap time from the item's tag
            // rather than captured here.
            itemView.setOnClickListener((v) -> onTourClick(itemView, v));
        }

        private void trackView(TourModel tour) {
            TourPreferences.getInstance().addFavorite(tour.getId());
        }

        /**
         * Tapping the distance only passes the tour id to TourPreferences.addFavorite; it does not
         * open the tour.
         */
        private void onDistanceClick(TourModel tour, View v) {
            trackView(tour);
        }

        /**
         * Only the keyboard step is guarded by instanceof; the cast before showFragment needs the
         * inflater's context to be a MainActivityNew, and any other context throws
         * ClassCastException on tap.
         */
        private void onTourClick(View view, View v) {
            if (context instanceof MainActivityNew) {
                TourHelper.hideKeyboard(((MainActivityNew) context));
            }
            // the item view's tag holds its adapter position
            ((MainActivityNew) inflater.getContext()).showFragment(TourInfoFragment.newInstance(
                    tours.get((Integer) view.getTag()).getId(), language));

        }

        public void bind(TourModel tourModel) {
            // Looked up on each bind; the block is shown only for a priced tour with a promotion
            // id.
            freeBlock = itemView.findViewById(R.id.layoutFreeBlock);
            if (tourModel.getGuide() != null) {
                guideInfoLayout.setVisibility(View.VISIBLE);

                certifiedLabel.setText(stringProvider.getText("certified_guide"));
                // certified is parsed as an integer: "0" hides both the label and the badge, any
                // other number shows them, and a non-numeric value throws NumberFormatException.
                certifiedLabel.setVisibility(Integer.parseInt(tourModel.getGuide().getCertified()) == 0 ? View.GONE : View.VISIBLE);
                certifiedBadge.setVisibility(Integer.parseInt(tourModel.getGuide().getCertified()) == 0 ? View.GONE : View.VISIBLE);

                Glide.with(inflater.getContext()).load(tourModel.getGuide().getImage())
                        .centerCrop()
                        .error(R.drawable.deleted_avatar_placeholder)
                        .into(guideAvatar);
                guideName.setText(tourModel.getGuide().getName());
            } else {
                // Hidden when the tour has no guide, so a recycled card does not show the previous
                // guide's name and avatar.
                guideInfoLayout.setVisibility(View.GONE);
            }

            distanceText.setText(tourModel.getPrettyDistanceKM(stringProvider));
            titleText.setText(tourModel.getName());
            ratingCountText.setText(tourModel.getStars());
            priceText.setText("x".concat(tourModel.getPrice()));
            oldPriceText.setText("x".concat(tourModel.getOldPrice()));
            oldPriceText.setVisibility((!tourModel.isPromoApplied()) ? View.GONE : View.VISIBLE);

            // A rating of zero, such as "0" or "0.0", hides the rating text and removes the
            // price's margins; otherwise the saved margins are restored so a recycled card does
            // not keep the zeroed layout.
            if (Double.parseDouble(tourModel.getStars()) == 0) {
                ratingCountText.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) priceText.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                priceText.setLayoutParams(params);
            } else {
                ratingCountText.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) priceText.getLayoutParams();
                params.setMargins(priceMargins.leftMargin, priceMargins.topMargin, priceMargins.rightMargin, priceMargins.bottomMargin);
                priceText.setLayoutParams(params);
            }

            // A price parsing to zero, such as "0.00", replaces the price with the localized
            // freetour text and removes the money icon and promotion styling.
            if (Double.parseDouble(tourModel.getPrice()) == 0) {
                priceText.setCompoundDrawables(null, null, null, null);
                priceText.setText(stringProvider.getText("freetour"));
                freeBlock.setVisibility(View.GONE);
                priceText.setPaintFlags(priceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            } else {
                priceText.setText("x".concat(tourModel.getPrice()));
                Drawable img = context.getResources().getDrawable(R.drawable.q_money);
                priceText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                priceText.setCompoundDrawablePadding(13);
                // An empty promotion id or "0" counts as no promotion; for example price "10" with
                // promotion id "5" shows "x10" struck through with the free block visible.
                if (!TextUtils.isEmpty(tourModel.getPromotionId()) && !tourModel.getPromotionId().equals("0")) {
                    freeBlock.setVisibility(View.VISIBLE);
                    priceText.setPaintFlags(priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    freeBlock.setVisibility(View.GONE);
                    priceText.setPaintFlags(priceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
            }

            distanceText.setOnClickListener(v -> onDistanceClick(tourModel, v));

            // type is parsed with Integer.valueOf, so it must be a numeric string.
            typeText.setText(UiUtils.getTourTypeName(Integer.valueOf(tourModel.getType()), inflater.getContext(), stringProvider));

            // With no images, Glide.clear cancels any load still pending for this recycled view so
            // an earlier tour's picture cannot land later, then the default drawable is set and
            // bind returns.
            if (tourModel.getImages().size() == 0) {
                Glide.clear(tourImage);
                tourImage.setImageResource(R.drawable.bg_drawer_header);
                return;
            }

            // Only the first image is shown; the same drawable stands in while loading and on
            // failure.
            Glide.with(inflater.getContext())
                    .load(tourModel.getImages().get(0).getValue())
                    .placeholder(R.drawable.bg_drawer_header)
                    .error(R.drawable.bg_drawer_header).into(tourImage);

        }
    }
}
