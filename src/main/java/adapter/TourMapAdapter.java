/*
 * Shows tours as fixed-width cards for a map screen, each card a bit narrower than the screen. A
 * tap on a card sends the tour id and row position to the MainActivityNew.ResultListener given at
 * construction. Binding fills in the first image, title, type, rating, and either the price, a
 * promotion block or the free label.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import com.bumptech.glide.Glide;

import io.realm.RealmList;

import java.util.List;

public class TourMapAdapter extends RecyclerView.Adapter<TourMapAdapter.TourMapViewHolder> {

	private List<TourModel> tours;
	private LayoutInflater inflater;
	private final int itemWidth;
	private MainActivityNew.ResultListener clickListener;

	/**
	 * A null context falls back to the application instance so the inflater and display metrics
	 * still resolve.
	 */
	public TourMapAdapter(Context context, List<TourModel> list, MainActivityNew.ResultListener clickListener) {
		if (context == null) {
			context = QwixiApp.getInstance();
		}
		this.inflater = LayoutInflater.from(context);
		this.tours = list;
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// Screen width minus 50 scaled by xdpi/160; e.g. 1080 px wide at xdpi 480 gives 1080 -
		// round(3 * 50) = 930 px.
		this.itemWidth = displayMetrics.widthPixels - Math.round((displayMetrics.xdpi/160)*50);
		this.clickListener = clickListener;
	}

	@Override
	public void onBindViewHolder(final TourMapViewHolder holder, int position) {
		TourModel tourModel = tours.get(position);
		holder.bind(tourModel, position);
	}

	@Override
	public TourMapViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View itemView = inflater.inflate(R.layout.item_overview_map, parent, false);
		// Overrides the inflated width for every card, so all items share the width computed in
		// the constructor.
		itemView.getLayoutParams().width = itemWidth;
		return new TourMapViewHolder(itemView);
	}

	@Override
	public int getItemCount() {
		return tours.size();
	}

	public class TourMapViewHolder extends RecyclerView.ViewHolder {

		private TextView title;
		private TextView type;
		private TextView rating;
		private TextView price;
		private TextView oldPrice;
		private View card;

		private View freeBlock;
		private TextView freeLabel;
		private TextView freePrice;
		private View priceBlock;

		private ImageView thumbnail;


		TourMapViewHolder(View itemView) {
			super(itemView);
			thumbnail = itemView.findViewById(R.id.ivTourImage);
			title = itemView.findViewById(R.id.tvTourTitle);
			type = itemView.findViewById(R.id.tvTourType);
			price = itemView.findViewById(R.id.tvPrice);
			oldPrice = itemView.findViewById(R.id.tvOldPrice);
			rating = itemView.findViewById(R.id.tvRatingCount);
			card = itemView.findViewById(R.id.cardToursOnMapSnap);

			freeBlock = itemView.findViewById(R.id.layoutFreeBlockMap);
			freeLabel = itemView.findViewById(R.id.tvFree);
			freePrice = itemView.findViewById(R.id.tvPriceFree);
			priceBlock = itemView.findViewById(R.id.lPriceBlock);
			oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		}

		/**
		 * Reports the tour id together with the position captured at bind time.
		 */
		private void onItemClick(TourModel tourModel, int position, View v) {
			clickListener.onResult(tourModel.getId(), position);
		}



		@SuppressLint("SetTextI18n")
		public void bind(final TourModel item, final int position) {

			RealmList<RealmStringWrapper> images = item.getImages();
			// With a null or empty image list this bind cancels any pending load and shows the fallback image.
			if (images != null && images.size() > 0) {
				Glide
						.with(inflater.getContext())
						.load(images.get(0).getValue())
						.centerCrop()
						.error(R.drawable.bg_drawer_header)
						.into(thumbnail);
			} else {
				Glide.clear(thumbnail);
				thumbnail.setImageResource(R.drawable.bg_drawer_header);
			}

			title.setText(item.getName());

			// Stars must parse as a double: 0 hides the rating and removes the price block's left
			// margin, any other value shows it with a 20 px margin, and null or non-numeric text
			// throws.
			rating.setText(item.getStars());
			price.setText("x".concat(item.getPrice()));
			// The old price gets the same prefix as the price, is struck through by the paint flag
			// set in the constructor, and shows only when a promotion is applied.
			oldPrice.setText("x".concat(item.getOldPrice()));
			oldPrice.setVisibility(item.isPromoApplied() ? View.VISIBLE : View.GONE);
			RelativeLayout.LayoutParams tourPriceLayoutParams = null;
			if (Double.parseDouble(item.getStars()) == 0) {
				rating.setVisibility(View.GONE);
				tourPriceLayoutParams = (RelativeLayout.LayoutParams) priceBlock.getLayoutParams();
				tourPriceLayoutParams.setMargins(0, 0, 0, 0);
			} else {
				rating.setVisibility(View.VISIBLE);
				tourPriceLayoutParams = (RelativeLayout.LayoutParams) priceBlock.getLayoutParams();
				tourPriceLayoutParams.setMargins(20, 0, 0, 0);
			}
			priceBlock.setLayoutParams(tourPriceLayoutParams);
			freeLabel.setText(QwixiApp.getInstance().getStringProvider().getText("freetour"));
			// There are three cases: a price of 0 shows only the free text; a promotion id that is
			// non-empty and not "0" shows the promotion block in place of the price; otherwise the
			// price alone shows.
			if (Double.parseDouble(item.getPrice()) == 0) {
				freePrice.setVisibility(View.VISIBLE);
				freePrice.setText(QwixiApp.getInstance().getStringProvider().getText("freetour"));
				price.setVisibility(View.GONE);
				freeBlock.setVisibility(View.GONE);
			} else {
				price.setVisibility(View.VISIBLE);
				freePrice.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(item.getPromotionId()) && !item.getPromotionId().equals("0")) {
					freeBlock.setVisibility(View.VISIBLE);

					price.setVisibility(View.GONE);
				} else {
					freeBlock.setVisibility(View.GONE);
					price.setVisibility(View.VISIBLE);
				}

			}


			// Rebuilt on each bind so the listener carries the item and position now shown in this
			// holder.
			card.setOnClickListener(v -> onItemClick(item, position, v));
			// The type must parse as an integer before UiUtils turns it into display text.
			int typeMap = Integer.valueOf(item.getType());
			type.setText(UiUtils.getTourTypeName(typeMap, inflater.getContext(), QwixiApp.getInstance().getStringProvider()));


		}
	}

}
