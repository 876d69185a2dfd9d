/*
 * Shows a tour's ordered points in a RecyclerView, with each row filled by the view holder
 * according to the point's type code. setPoints replaces the list and redraws it. updateSelection
 * stores the id of the current audio item, and any row whose item id matches shows the volume
 * icon. A tap on a row reports its adapter position to OnObjectClickListener. Object and
 * transition descriptions are built against the NewObjectItem points taken from the current list,
 * and station labels depend on where the point sits in that list.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.support.TourHelper;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.ImageLoadItem;
import com.telvafen.audioguide.model.new_version_model.Exhibit;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import audio.AudioItem;

import java.util.ArrayList;
import java.util.List;

public class ObjectListAdapter extends RecyclerView.Adapter<ObjectListAdapter.ObjectViewHolder> {

	private LayoutInflater inflater;
	private OnObjectClickListener listener;
	/**
	 * Starts empty, so getItemCount returns 0 until setPoints is called; setPoints then stores the
	 * caller's list reference in place of this one.
	 */
	private List<TourPointsModel> points = new ArrayList<>();
	private StringProvider stringProvider;
	/**
	 * Id of the row marked as playing; null selects none, since equals(null) is false for every
	 * item id, so all volume icons are hidden.
	 */
	private String selectedId;
	private TourModel tour;


	public ObjectListAdapter(Context context, StringProvider stringProvider, TourModel tour, OnObjectClickListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		this.stringProvider = stringProvider;
		this.tour = tour;
	}

	public interface OnObjectClickListener {
		void onItemClick(int position);
	}

	class ObjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private TextView description;
		private TextView time;
		private TextView title;
		private ImageView image;
		private ImageView volumeIcon;
		/**
		 * Padding read from the inflated layout, so that bind can restore it after a quest
		 * transition row has replaced it with fixed values on this recycled holder.
		 */
		private int[] titlePadding;


		ObjectViewHolder(View itemView) {
			super(itemView);
			description = itemView.findViewById(R.id.tvObjectDesc);
			title = itemView.findViewById(R.id.tvObjectTitle);
			image = itemView.findViewById(R.id.ivObject);
			volumeIcon = itemView.findViewById(R.id.ivVolume);
			time = itemView.findViewById(R.id.tvObjectTime);
			titlePadding = new int[]{title.getPaddingLeft(), title.getPaddingTop(), title.getPaddingRight(), title.getPaddingBottom()};
			itemView.setOnClickListener(this);
		}

		void bind(TourPointsModel point, int position) {

			Context context = itemView.getContext();
			int imageSize = (int) context.getResources().getDimension(R.dimen.object_icon_size);
			int imageRadius = (int) context.getResources().getDimension(R.dimen.object_icon_radius);
			// Reset on each bind because quest transition rows set the description to GONE, and a
			// recycled view would otherwise keep it hidden.
			description.setVisibility(View.VISIBLE);
			title.setPadding(titlePadding[0], titlePadding[1], titlePadding[2], titlePadding[3]);
			// Codes 0 and 1 bind a NewObjectItem, 2 a TransitionItem, 8 and 11 a StantionItem, and
			// 14 an Exhibit; any other code changes nothing beyond the resets above.
			switch (point.getType()) {
				case 0:
				case 1:
					NewObjectItem object = (NewObjectItem) point.getObject();
					description.setText(object.getDescription(stringProvider, getNewObjects()));
					title.setText(object.getTitle());
					//preview
					ImageLoadItem imgItem = new ImageLoadItem(object, tour.getId(), "object", object.getImageUrl(), 0, context);
					// The icon is requested as a square of object_icon_size with corners rounded
					// by object_icon_radius; dontAnimate swaps images at once when rows are
					// recycled, and the error drawable replaces failed loads.
					Glide
							.with(itemView.getContext())
							.load(imgItem.getPath())
							.override(imageSize, imageSize)
							.diskCacheStrategy(DiskCacheStrategy.SOURCE)
							.placeholder(R.drawable.bg_login_logo)
							.bitmapTransform(new RoundedCornersTransformation(context, imageRadius, 0))
							.dontAnimate()
							.error(R.drawable.bg_drawer_header)
							.into(image);
					time.setText(object.getRightDuration(stringProvider));
					// INVISIBLE rather than GONE keeps the icon's space, so row layout does not
					// shift when the selection moves.
					if (!object.getId().equals(selectedId)) {
						volumeIcon.setVisibility(View.INVISIBLE);
						break;
					}
					volumeIcon.setVisibility(View.VISIBLE);
					break;
				case 2:
					TransitionItem transitionItem = (TransitionItem) point.getObject();
					title.setText(transitionItem.getName());
					if (tour.isQuest()) {
						description.setVisibility(View.GONE);
						title.setPadding(0, 10, 0, 0);

					} else {
						description.setText(transitionItem.getDescription(stringProvider, getNewObjects()));
					}
					//preview
					imgItem = new ImageLoadItem(transitionItem, tour.getId(), "way", transitionItem.getImageUrl(), 0, context);
					// Unlike the other branches, this load sets no placeholder and no disk cache
					// strategy.
					Glide
							.with(itemView.getContext())
							.load(imgItem.getPath())
							.override(imageSize, imageSize)
							.bitmapTransform(new RoundedCornersTransformation(context, imageRadius, 0))
							.dontAnimate()
							.error(R.drawable.bg_drawer_header)
							.into(image);
					// An empty duration clears the text, so a recycled row does not keep a time
					// from its previous item.
					if (!TextUtils.isEmpty(transitionItem.getDuration())) {
						time.setText(transitionItem.getPrettyAudiosDuration(stringProvider));
					} else {
						time.setText("");
					}

					if (!transitionItem.getId().equals(selectedId)) {
						volumeIcon.setVisibility(View.INVISIBLE);
						break;
					}
					volumeIcon.setVisibility(View.VISIBLE);
					break;
				case 8:
				case 11:
					StantionItem stantionItem = (StantionItem) point.getObject();
					// The description shows a station label from stationTitle rather than the
					// item's own text.
					description.setText(stationTitle(point));
					title.setText(stantionItem.getName());
					//preview
					imgItem = new ImageLoadItem(stantionItem, tour.getId(), "stantion", stantionItem.getAbout_image(), 0, context);
					Glide
							.with(itemView.getContext())
							.load(imgItem.getPath())
							.override(imageSize, imageSize)
							.diskCacheStrategy(DiskCacheStrategy.SOURCE)
							.bitmapTransform(new RoundedCornersTransformation(context, imageRadius, 0))
							.dontAnimate()
							.error(R.drawable.bg_drawer_header)
							.into(image);
					time.setText("");

					if (!stantionItem.getId().equals(selectedId)) {
						volumeIcon.setVisibility(View.INVISIBLE);
						break;
					}
					volumeIcon.setVisibility(View.VISIBLE);
					break;

				case 14:
					Exhibit exhibit = (Exhibit) point.getObject();
					// Label is the localized word followed by the 1-based row number, e.g.
					// position 2 gives "<text> 3".
					description.setText(String.format("%s %s", stringProvider.getText("exponat"), position + 1));
					title.setText(exhibit.getName());
					//preview
					if (!exhibit.getImages().isEmpty()) {
						imgItem = new ImageLoadItem(exhibit, tour.getId(), "exhibit", exhibit.getImages().get(0).toString(), 0, context);
						Glide
								.with(itemView.getContext())
								.load(imgItem.getPath())
								.override(imageSize, imageSize)
								.diskCacheStrategy(DiskCacheStrategy.SOURCE)
								.placeholder(R.drawable.bg_login_logo)
								.bitmapTransform(new RoundedCornersTransformation(context, imageRadius, 0))
								.dontAnimate()
								.error(R.drawable.bg_drawer_header)
								.into(image);
					} else {
						Glide.clear(image);
						image.setImageDrawable(null);
					}
					time.setText(TourHelper.formatShortDuration(stringProvider, exhibit.getDuration()));

					if (!exhibit.getId().equals(selectedId)) {
						volumeIcon.setVisibility(View.INVISIBLE);
						break;
					}
					volumeIcon.setVisibility(View.VISIBLE);
					break;
			}

		}



		/**
		 * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is pending; it
		 * is passed on unchanged.
		 */
		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onItemClick(getAdapterPosition());
			}
		}
	}



	@Override
	public void onBindViewHolder(ObjectViewHolder holder, int position) {
		TourPointsModel item = points.get(position);
		holder.bind(item, position);
	}

	@Override
	public ObjectViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View itemView = inflater.inflate(R.layout.item_object, parent, false);
		return new ObjectViewHolder(itemView);
	}

	/**
	 * With fromExpand true the selection is cleared and audioItem is never read; otherwise its id
	 * becomes the selection. A full refresh redraws both the old and the new row.
	 */
	public void updateSelection(AudioItem audioItem, boolean fromExpand) {
		selectedId = fromExpand ? null : audioItem.getId();
		notifyDataSetChanged();
	}

	/**
	 * Rebuilt from points on every call, so each object or transition bind scans the whole list
	 * once.
	 */
	private List<NewObjectItem> getNewObjects() {
		List<NewObjectItem> newPoints = new ArrayList<>();
		for(TourPointsModel p : points) {
			if (p.isNewObjectItem()) {
				newPoints.add((NewObjectItem) p.getObject());
			}
		}
		return newPoints;
	}

	/**
	 * indexOf uses equals and finds the first match. Index 0 gets the in-progress text. For
	 * non-linear tours without GPS the number counts down: with 5 points, index 1 gives 4 and
	 * index 4 gives 1. Otherwise the station's own step is used.
	 */
	private String stationTitle(TourPointsModel item) {
		int idx = points.indexOf(item);
		if (idx == 0) {
			return stringProvider.getText("qst_station_inprogress");
		}
		if (tour.isTourNonLinearNoGps()) {
			return stringProvider.getText("qst_station") + " " + (points.size() - idx);
		} else {
			StantionItem stantionItem = (StantionItem) item.getObject();
			return stringProvider.getText("qst_station") + " " + stantionItem.getStep();
		}
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to it show up on the next
	 * bind.
	 */
	public void setPoints(List<TourPointsModel> newPoints) {
		points = newPoints;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return points.size();
	}
}
