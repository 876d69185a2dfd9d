/*
 * Lists purchased tours below a single header row, and lets each tour row swipe open to reveal a
 * delete button through RecyclerSwipeAdapter. Adapter position 0 is the header, and position p
 * from 1 up maps to tours[p - 1]. Tapping delete hands a Confirmation to the host through
 * requestConfirm. When the host runs it, the purchase is deleted in the repository, the local copy
 * is saved with its bought flag set to 0, the downloaded file is removed and the row goes away.
 * onEmpty fires once no tours remain. Ids passed to select make their rows show the downloading
 * label in place of the count of remaining listens.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.support.FileUtils;
import app.support.UiUtils;

import com.daimajia.swipe.SwipeLayout;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PurchasesAdapter extends RecyclerSwipeAdapter<PurchasesAdapter.BaseViewHolder> {

	private List<TourModel> tours;
	private LayoutInflater inflater;
	private PurchaseCallbacks callbacks;
	private StringProvider stringProvider;
	/**
	 * Ids added by select; bind checks membership to choose the downloading label. A set ignores
	 * duplicates, which select relies on to skip redundant redraws.
	 */
	private Set<String> selectedIds;


	private static final String TAG = "v";

	/**
	 * onEmpty is called after a removal leaves no tours. requestConfirm receives the deletion,
	 * which happens only if the host calls run.
	 */
	public interface PurchaseCallbacks {
		void onEmpty();
		void requestConfirm(Confirmation confirmation);
	}

	public interface Confirmation {
		void run();
	}

	class BaseViewHolder extends RecyclerView.ViewHolder {
		BaseViewHolder(View v) {
			super(v);
		}
	}

	public PurchasesAdapter(
			Context context,
			StringProvider stringProvider,
			PurchaseCallbacks callbacks
	) {
		// Starts with an empty list, so only the header shows until setTours is called.
		this(context, stringProvider, new ArrayList<>(), callbacks);
	}

	private PurchasesAdapter(
			Context context,
			StringProvider stringProvider,
			List<TourModel> tours,
			PurchaseCallbacks callbacks
	) {
		this.inflater = LayoutInflater.from(context);
		this.tours = tours;
		this.stringProvider = stringProvider;
		this.selectedIds = new HashSet<>();
		this.callbacks = callbacks;
	}

	/**
	 * Notifies a range change, then calls onEmpty if the tour list is empty; the header row
	 * remains because the item count is size + 1.
	 */
	private void removeAndCheckEmpty(int position, int count) {
		notifyItemRangeChanged(position, count);
		if (tours.size() == 0) {
			callbacks.onEmpty();
		}
	}

	/**
	 * HashSet.add returns false for an id already present, so a repeated select causes no refresh.
	 */
	public void select(String id) {
		if (selectedIds.add(id)) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Refreshes even when the id was not selected.
	 */
	public void deselect(String id) {
		selectedIds.remove(id);
		notifyDataSetChanged();
	}

	/**
	 * Keeps the caller's list; removePurchase later calls remove on it, and the
	 * UnsupportedOperationException thrown by an unmodifiable list is caught there.
	 */
	public void setTours(List<TourModel> purchases) {
		tours = purchases;
		notifyDataSetChanged();
	}

	/* Ниже код для свайп вью */

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		// Type 1 is the header at position 0, and type 2 is a tour row whose data index is one
		// less, e.g. position 3 binds tours[2].
		switch (getItemViewType(position)) {
			case 1:
				HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
				headerViewHolder.bindHeader();
				break;
			case 2:
				int idx = position - 1;
				PurchaseViewHolder purchaseHolder = (PurchaseViewHolder) holder;
				TourModel tourModel = tours.get(idx);
				purchaseHolder.bind(tourModel, idx, selectedIds.contains(tourModel.getId()));

				break;
		}
		// The tag holds the adapter position including the header; onItemClicked subtracts 1 to
		// reach the tour.
		holder.itemView.setTag(position);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View type 1 inflates the header layout, and any other type inflates a purchase row.
		return (BaseViewHolder) (viewType == 1 ? new HeaderViewHolder(inflater.inflate(R.layout.item_filter_header, parent, false))
				: new PurchaseViewHolder(inflater.inflate(R.layout.item_purchases, parent, false)));
	}


	@Override
	public int getSwipeLayoutResourceId(int position) {

		return R.id.swipePurchases;
	}

	@Override
	public int getItemCount() {
		// One extra item for the header row.
		return tours.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		switch (position) {
			case 0:
				return 1;
			default:
				return 2;
		}
	}

	public class HeaderViewHolder extends BaseViewHolder {
		private TextView screenTitle;

		HeaderViewHolder(View itemView) {
			super(itemView);
			this.screenTitle = itemView.findViewById(R.id.tvScreenName);
		}

		public void bindHeader() {
			screenTitle.setText(stringProvider.getText("bbar_purchases"));
		}
	}


	public class PurchaseViewHolder extends BaseViewHolder {


		private CircleImageView avatar;
		private CircleImageView guideBadge;
		private ImageView tourImage;
		private TextView guideName;
		private TextView title;
		private TextView type;
		private TextView rating;
		private TextView auditionsLeft;
		private TextView certifiedLabel;
		private SwipeLayout swipeLayout;
		private TextView trashButton;
		private LinearLayout swipeWrapper;

		PurchaseViewHolder(View itemView) {
			super(itemView);
			this.avatar = itemView.findViewById(R.id.ivGuideAvatar);
			this.guideBadge = itemView.findViewById(R.id.ivGuideCertified);
			this.guideName = itemView.findViewById(R.id.tvGuideName);
			this.certifiedLabel = itemView.findViewById(R.id.tvCertifiedGuide);
			this.tourImage = itemView.findViewById(R.id.ivTourImage);
			this.title = itemView.findViewById(R.id.tvTourTitle);
			this.type = itemView.findViewById(R.id.tvTourType);
			this.auditionsLeft = itemView.findViewById(R.id.tvAuditionsLeft);
			this.rating = itemView.findViewById(R.id.tvRatingCount);
			this.swipeLayout = itemView.findViewById(R.id.swipePurchases);


			this.swipeWrapper = itemView.findViewById(R.id.swipe_wrapper_purchases);
			this.trashButton = itemView.findViewById(R.id.trashPurchases);

			// Taps on the whole row open the tour's info screen, found through the itemView tag
			// set in onBindViewHolder.
			itemView.setOnClickListener(v -> onItemClicked(itemView, v));
		}

		/**
		 * The index is captured at bind time, and deletion waits until the host runs the
		 * Confirmation.
		 */
		private void onTrashClicked(int position, View v) {
			callbacks.requestConfirm(() -> {
				deleteAfterConfirm(position);
			});
		}

		private void deleteAfterConfirm(int position) {
			removePurchase(position);
		}

		/**
		 * The wrapper tag already holds the tour index, so no header offset is taken off here. An
		 * index past the end of a shrunken list is caught and logged. Casting the inflater context
		 * requires it to be MainActivityNew.
		 */
		private void onWrapperClicked(View v) {
			try {
				int pos = (int) swipeWrapper.getTag();
				TourModel tourModel = tours.get(pos);
				MainActivityNew mainActivityNew = (MainActivityNew) inflater.getContext();
				mainActivityNew.showFragment(TourInfoFragment.newInstance(tourModel.getId(), null));
			} catch (IndexOutOfBoundsException e) {
				Log.e(TAG, "onClick: ", e);
			}
		}



		/**
		 * v is the itemView, whose tag is the adapter position, so 1 is subtracted for the header.
		 */
		private void onItemClicked(View v, View v2) {
			MainActivityNew mainActivityNew = (MainActivityNew) inflater.getContext();
			TourModel tourModel = tours.get((int) v.getTag() - 1);
			mainActivityNew.showFragment(TourInfoFragment.newInstance(tourModel.getId(), null));
		}

		/**
		 * An index outside the list is logged and returns before anything changes. Otherwise the
		 * stored model is loaded, the purchase is deleted in the repository, the bought flag is
		 * set to 0, the downloaded file is deleted, and the model is saved. Then the swipe layout
		 * is released, the tour is removed, the list is refreshed, the empty check runs, and every
		 * swipe is closed so none stays open on a shifted row.
		 */
		private void removePurchase(int pos) {
			String id = null;
			try {
				id = tours.get(pos).getId();
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
				return;
			}

			TourModel model = QwixiApp.getInstance().getLocalStorage().findTourById(id);
			QwixiApp.getInstance().getRepository().deletePurchase(id);
			model.setBought(0);
			FileUtils.deleteExternalFile(inflater.getContext(), id);
			QwixiApp.getInstance().getLocalStorage().save(model);
			PurchasesAdapter.this.mItemManger.removeShownLayouts(swipeLayout);

			// If the list rejects removal, the trace is printed and the notifications below still
			// run.
			try {
				tours.remove(pos);
			} catch (UnsupportedOperationException e) {
				e.printStackTrace();
			}

			PurchasesAdapter.this.notifyItemRemoved(pos);
			PurchasesAdapter.this.notifyDataSetChanged();

			removeAndCheckEmpty(pos, tours.size());

			PurchasesAdapter.this.mItemManger.closeAllItems();
		}


		/**
		 * isTourCached is the selectedIds membership of this tour, and position is its tour index
		 * without the header.
		 */
		public void bind(TourModel tour, int position, boolean isTourCached) {
			Context context = inflater.getContext();
			swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
			trashButton.setText(QwixiApp.getInstance().getStringProvider().getText("tour_del"));
			this.certifiedLabel.setText(stringProvider.getText("certified_guide"));
			// The certified value is parsed as an int: 0 hides both label and badge, any other
			// number shows them, and non-numeric text throws NumberFormatException.
			this.certifiedLabel.setVisibility(Integer.parseInt(tour.getGuide().getCertified()) == 0 ? View.GONE : View.VISIBLE);
			this.guideBadge.setVisibility(Integer.parseInt(tour.getGuide().getCertified()) == 0  ? View.GONE : View.VISIBLE);
			// With no images no load starts, so the image view keeps whatever it last showed.
			if (tour.getImages().size() > 0) {
				Glide
						.with(context)
						.load(tour.getImages().get(0).getValue())
						.placeholder(R.drawable.bg_drawer_header)
						.error(R.drawable.bg_drawer_header)
						.into(tourImage);
			}

			Glide
					.with(context)
					.load(tour.getGuide().getImage())
					.centerCrop()
					.error(R.drawable.deleted_avatar_placeholder)
					.into(avatar);

			// Replaced on every bind so the button deletes the tour currently bound to this
			// holder.
			trashButton.setOnClickListener(v -> onTrashClicked(position, v));

			this.guideName.setText(tour.getGuide().getName());
			this.title.setText(tour.getName());
			this.title.setEllipsize(TextUtils.TruncateAt.END);

			RelativeLayout.LayoutParams auditionsLeftLayoutParams = null;
			// Empty or non-positive stars hide the rating and zero the margins of auditionsLeft so
			// it moves into the freed space.
			if (TextUtils.isEmpty(tour.getStars()) || Double.parseDouble(tour.getStars()) <= 0) {
				this.rating.setVisibility(View.GONE);
				auditionsLeftLayoutParams = (RelativeLayout.LayoutParams) auditionsLeft.getLayoutParams();
				auditionsLeftLayoutParams.setMargins(0, 0, 0, 0);
				auditionsLeft.setLayoutParams(auditionsLeftLayoutParams);
			} else {
				this.rating.setText(tour.getStars());
			}


			if (isTourCached) {
				auditionsLeft.setText(stringProvider.getText("optour_downloading"));
			} else {
				// A null listen count counts as 0. The colour span covers only the trailing
				// number: for a label "T 3", the length is 3 and the number has length 1, so the
				// span is [2, 3).
				int tries = tour.getListen() != null ? Integer.parseInt(tour.getListen()) : 0;
				SpannableString spannableString = new SpannableString(stringProvider.getText("optour_tryleft").concat(" ").concat(String.valueOf(tries)));
				spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
						spannableString.length() - String.valueOf(tries).length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				auditionsLeft.setText(spannableString);

			}


			// The tour type string must parse as an integer before it is turned into a display
			// name.
			String realType = UiUtils.getTourTypeName(Integer.valueOf(tour.getType()), context, stringProvider);
			this.type.setText(realType);
			// Tagged with the tour index so onWrapperClicked can read it without offsetting for
			// the header.
			this.swipeWrapper.setTag(position);
			this.swipeWrapper.setOnClickListener(v -> onWrapperClicked(v));
			// Registers this row's swipe state with the adapter's item manager under the tour
			// index.
			PurchasesAdapter.this.mItemManger.bind(itemView, position);

		}

	}
}
