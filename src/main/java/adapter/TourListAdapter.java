/*
 * Shows tour cards from a list of TourModel. Each row displays the title, rating count, type,
 * price or free label, promotion state and the first tour image. onBindViewHolder stores the row's
 * position as the item view's tag, and the click listener set in the holder reads that tag to find
 * which tour to open. Opening a tour shows TourInfoFragment in place when the hosting context is
 * MainActivityNew; otherwise it starts MainActivityNew for that tour. The list is kept by
 * reference, so the caller owns its contents.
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

import app.support.UiUtils;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TourListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<TourModel> tours;
    private StringProvider stringProvider;

    public TourListAdapter(Context context, StringProvider stringProvider, List<TourModel> tours) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.tours = tours;
        this.stringProvider = stringProvider;
    }

    @Override
    public int getItemCount() {
        return tours.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a TourHolder, so this cast holds.
        TourHolder tourHolder = (TourHolder) holder;
        TourModel tour = tours.get(position);
        tourHolder.bind(tour);
        // openTour reads this tag. It must be set on every bind because a holder is reused for
        // other positions.
        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_overview, parent, false);
        return new TourHolder(view);
    }

    public class TourHolder extends RecyclerView.ViewHolder {

        //GuideInfo
        private RelativeLayout container;
        private CircleImageView avatar;
        private CircleImageView certifiedBadge;
        private TextView nameView;
        private TextView certifiedLabel;
        private TextView distanceView;

        //TourInfo
        private ImageView tourImage;
        private TextView titleView;
        private TextView typeView;
        private TextView priceView;
        private TextView oldPriceView;
        private TextView ratingCountView;
        private View freeBlock;
        private TextView freeView;

        public TourHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.rvGuideInfo);
            avatar = itemView.findViewById(R.id.ivGuideAvatar);
            certifiedBadge = itemView.findViewById(R.id.ivGuideCertified);
            nameView = itemView.findViewById(R.id.tvGuideName);
            certifiedLabel = itemView.findViewById(R.id.tvCertifiedGuide);
            distanceView = itemView.findViewById(R.id.tvDistance);

            tourImage = itemView.findViewById(R.id.ivTourImage);
            titleView = itemView.findViewById(R.id.tvTourTitle);
            typeView = itemView.findViewById(R.id.tvTourType);
            priceView = itemView.findViewById(R.id.tvPrice);
            oldPriceView = itemView.findViewById(R.id.tvOldPrice);
            ratingCountView = itemView.findViewById(R.id.tvRatingCount);
            freeBlock = itemView.findViewById(R.id.layoutFreeBlock);
            freeView = itemView.findViewById(R.id.tvFree);

            // The old price gets its strikethrough once here. The flag stays on the view across
            // every later bind.
            oldPriceView.setPaintFlags(oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The listener is attached once per holder. The tour is looked up at click time from
            // the tag, not captured here.
            itemView.setOnClickListener(view -> openTour(itemView, view));
        }

        private void openTour(View v, View sharedView) {
            Context context = inflater.getContext();
            int position = (int) v.getTag();
            String tourId = tours.get(position).getId();
            // When the inflater's context is MainActivityNew, the tour details are shown as a
            // fragment in it. Any other context calls MainActivityNew.startWithTour with the tour
            // id.
            if (context instanceof MainActivityNew) {
                ((BaseActivity) context).showFragment(TourInfoFragment.newInstance(tourId, null));
            } else {
                MainActivityNew.startWithTour(context, tourId);
            }
        }

        public void bind(TourModel model) {
            // The guide block is hidden for every tour; bind fills none of the guide views found
            // in the constructor.
            container.setVisibility(View.GONE);

            titleView.setText(model.getName());
            ratingCountView.setText(model.getStars());
            // Both prices are prefixed with "x" and set before the free/paid branch below, which
            // may overwrite priceView.
            priceView.setText("x".concat(model.getPrice()));
            oldPriceView.setText("x".concat(model.getOldPrice()));
            oldPriceView.setVisibility(model.isPromoApplied() ? View.VISIBLE : View.GONE);

            // The star value arrives as text. A parsed value of 0, such as "0" or "0.0", hides the
            // rating count and moves the price to the left edge. Any other value shows the count
            // and gives the price a 45-pixel left margin.
            double rating = Double.parseDouble(model.getStars());
            RelativeLayout.LayoutParams params;
            if (rating == 0) {
                ratingCountView.setVisibility(View.GONE);
                params = (RelativeLayout.LayoutParams) priceView.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
            } else {
                ratingCountView.setVisibility(View.VISIBLE);
                params = (RelativeLayout.LayoutParams) priceView.getLayoutParams();
                params.setMargins(45, 0, 0, 0);
            }
            priceView.setLayoutParams(params);
            // A zero price, such as "0" or "0.00", replaces the price with the free-tour text. The
            // money icon, strikethrough and free block are cleared explicitly because the recycled
            // view may have set them for a paid tour.
            if (Double.parseDouble(model.getPrice()) == 0) {
                priceView.setCompoundDrawables(null, null, null, null);
                priceView.setPaintFlags(priceView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                freeBlock.setVisibility(View.GONE);
                priceView.setText(QwixiApp.getInstance().getStringProvider().getText("freetour"));
            } else {
                priceView.setText("x".concat(model.getPrice()));
                Drawable icon = context.getResources().getDrawable(R.drawable.q_money);

                priceView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                priceView.setCompoundDrawablePadding(13);
                // A promotion id that is neither empty nor "0" shows the free block and strikes
                // through the paid price.
                if (!TextUtils.isEmpty(model.getPromotionId()) && !model.getPromotionId().equals("0")) {
                    freeBlock.setVisibility(View.VISIBLE);
                    priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    priceView.setPaintFlags(priceView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    freeBlock.setVisibility(View.GONE);
                }
            }

            // The type arrives as text and is parsed to an int for UiUtils. Text that is not a
            // number throws NumberFormatException, as do the price and star parses above.
            typeView.setText(UiUtils.getTourTypeName(Integer.valueOf(model.getType()), inflater.getContext(), stringProvider));
            certifiedLabel.setText(stringProvider.getText("certified_guide"));

            // With no images, the view's Glide request is cleared first so a late result for a
            // previous tour cannot replace the fallback drawable. The method then returns before
            // the load below.
            if (model.getImages().size() == 0) {
                com.bumptech.glide.Glide.clear(tourImage);
                tourImage.setImageResource(R.drawable.bg_drawer_header);
                return;
            }

            // Only the first image is used. Glide caches the source on disk, and both the
            // placeholder and the error state show the header drawable.
            com.bumptech.glide.Glide.with(inflater.getContext())
                    .load(model.getImages().get(0).getValue())
                    .placeholder(R.drawable.bg_drawer_header)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .error(R.drawable.bg_drawer_header)
                    .into(tourImage);
        }
    }
}
