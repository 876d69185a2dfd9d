/*
 * Shows the user's bookmarked tours as swipeable RecyclerView rows, where swiping a row reveals a
 * delete action. setBookmarks replaces the whole list, and BookmarkViewHolder.bind fills one row
 * from a TourModel. bind also registers the row with the swipe item manager inherited from
 * RecyclerSwipeAdapter. A trash tap asks the app repository to delete the favourite, removes the
 * entry from the shared bookmarks list and notifies the adapter, then calls OnEmptyListener once
 * nothing is left. Tapping the row body opens a TourInfoFragment for that tour through the hosting
 * MainActivityNew.
 */
package adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.support.NetworkUtils;
import app.support.UiUtils;

import com.daimajia.swipe.SwipeLayout;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BookmarkAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter<BookmarkAdapter.BaseBookmarkViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Read by binding, clicks and removal alike. setBookmarks stores the caller's list reference,
     * so a trash delete removes the entry from that same list object.
     */
    private List<TourModel> bookmarks;
    private StringProvider stringProvider;

    /**
     * Called from onRangeRemoved when the list becomes empty. It is used without a null check, so
     * it must be non-null whenever a delete can empty the list.
     */
    private OnEmptyListener emptyListener;

    public BookmarkAdapter(Context context, StringProvider stringProvider, OnEmptyListener emptyListener) {
        this.inflater = LayoutInflater.from(context);
        this.emptyListener = emptyListener;
        this.bookmarks = new ArrayList<>();
        this.context = context;
        this.stringProvider = stringProvider;
    }

    /**
     * Runs after a removal. It marks rows from positionStart onward as changed so they rebind,
     * which refreshes the positions bind captured in click listeners and tags. onTrashClicked
     * passes the new list size as itemCount. onEmpty fires only when no bookmarks remain.
     */
    private void onRangeRemoved(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
        if (bookmarks.size() == 0)
            emptyListener.onEmpty();
    }

    @Override
    public void onBindViewHolder(BaseBookmarkViewHolder holder, int position) {
        holder.bind(bookmarks.get(position), position);
    }

    @Override
    public BaseBookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookmarkViewHolder(inflater.inflate(R.layout.item_bookmark, parent, false));
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setBookmarks(List<TourModel> bookmarks) {
        this.bookmarks = bookmarks;
        notifyDataSetChanged();
    }

    /**
     * Every row uses the same SwipeLayout id, and the swipe item manager uses it to find the swipe
     * layout inside each row.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public class BookmarkViewHolder extends BaseBookmarkViewHolder {


        private final TextView tvTourType;
        private final TextView tvRatingCount;
        private final TextView tvOldPrice;
        private final TextView tvPrice;
        private final TextView tvTourTitle;
        private final ImageView ivTourImage;
        private CircleImageView ivGuideCertified;
        private final TextView tvGuideName;
        private CircleImageView ivGuideAvatar;
        private TextView tvCertifiedGuide;
        private TextView trash;
        private TextView tvDistance;
        private SwipeLayout swipeLayout;
        private View rootView;
        private final LinearLayout swipeWrapper;
        private final View layoutFreeBlock;
        private final TextView tvFree;
        /**
         * Margins of tvPrice as inflated, in the order left, top, right, bottom. bind restores
         * them after having zeroed them for a row with no rating.
         */
        private final int[] priceMargins;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            trash = (TextView) itemView.findViewById(com.telvafen.audioguide.R.id.trash);
            swipeLayout = (SwipeLayout) itemView.findViewById(com.telvafen.audioguide.R.id.swipe);
            ivGuideAvatar = (CircleImageView) itemView.findViewById(com.telvafen.audioguide.R.id.ivGuideAvatar);
            ivGuideCertified = (CircleImageView)itemView.findViewById(com.telvafen.audioguide.R.id.ivGuideCertified);
            tvGuideName = (TextView)itemView.findViewById(com.telvafen.audioguide.R.id.tvGuideName);
            tvCertifiedGuide = (TextView)itemView.findViewById(com.telvafen.audioguide.R.id.tvCertifiedGuide);
            tvDistance = (TextView)itemView.findViewById(com.telvafen.audioguide.R.id.tvDistance);
            ivTourImage = (ImageView)itemView.findViewById(com.telvafen.audioguide.R.id.ivTourImage);
            tvTourTitle = (TextView)itemView.findViewById(com.telvafen.audioguide.R.id.tvTourTitle);
            tvTourType = (TextView)itemView.findViewById(com.telvafen.audioguide.R.id.tvTourType);
            tvPrice = (TextView)itemView.findViewById(com.telvafen.audioguide.R.id.tvPrice);
            tvOldPrice = (TextView)itemView.findViewById(com.telvafen.audioguide.R.id.tvOldPrice);
            tvRatingCount = (TextView)itemView.findViewById(com.telvafen.audioguide.R.id.tvRatingCount);
            swipeWrapper = (LinearLayout)itemView.findViewById(com.telvafen.audioguide.R.id.swipe_wrapper);
            layoutFreeBlock = itemView.findViewById(R.id.layoutFreeBlock);
            tvFree = itemView.findViewById(R.id.tvFree);
            // The old price is always drawn struck through, so the flag is set once here rather
            // than on every bind.
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            RelativeLayout.LayoutParams priceParams = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
            priceMargins = new int[]{priceParams.leftMargin, priceParams.topMargin, priceParams.rightMargin, priceParams.bottomMargin};
        }

        /**
         * Delete favourite
         *
         * @param model model
         * @param pos pos
         * @param view view
         */
        private void onTrashClicked(TourModel model, int pos, View view) {
            // Without a usable network, only a toast is shown and nothing is removed. In both
            // branches all open swipe rows are closed afterwards.
            if (!NetworkUtils.isNetworkUsable(context)) {
                Toast.makeText(context, stringProvider.getText("no_internet_connection"), Toast.LENGTH_SHORT).show();
            } else {
                // Order matters: the repository delete comes first, then the swipe layout leaves
                // the manager's shown set. Only then are the list entry removed and the removal
                // notified, so positions have shifted before the range rebind.
                QwixiApp.getInstance().getRepository().deleteFavourite(model.getId());
                BookmarkAdapter.this.mItemManger.removeShownLayouts(swipeLayout);
                bookmarks.remove(pos);
                notifyItemRemoved(pos);
                onRangeRemoved(pos, bookmarks.size());
            }
            BookmarkAdapter.this.mItemManger.closeAllItems();
        }


        public void bind(TourModel m, int position) {
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            tvCertifiedGuide.setText(stringProvider.getText("certified_guide"));
            // The certified value is parsed as an integer, and any non-zero value counts as
            // certified. A non-numeric value throws NumberFormatException.
            boolean guideSertified = Integer.parseInt(m.getGuide().getCertified()) != 0;

            tvCertifiedGuide.setVisibility(guideSertified ? View.VISIBLE : View.GONE);
            ivGuideCertified.setVisibility(guideSertified ? View.VISIBLE : View.GONE);

            trash.setText(stringProvider.getText("bookmark_del"));
            // The lambda captures the position as of this bind. After a removal, onRangeRemoved
            // rebinds the rows below so their captured positions match the list again.
            trash.setOnClickListener(v -> onTrashClicked(m, position, v));
            tvDistance.setText(m.getPrettyDistanceKM(stringProvider));

            // Stays empty when the tour has no first image, so Glide falls back to the
            // bg_drawer_header placeholder or error drawable.
            String imageUrl = "";
            if (m.getImages().size() != 0 && m.getImages().get(0) != null) {
                RealmStringWrapper image = m.getImages().get(0);
                imageUrl = image.getValue();
            }
            com.bumptech.glide.Glide.with(inflater.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.bg_drawer_header)
                    .error(R.drawable.bg_drawer_header)
                    .into(ivTourImage);
            tvTourTitle.setText(m.getName());
            tvTourTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvRatingCount.setText(m.getStars());
            tvPrice.setText("x".concat(m.getPrice()));
            tvOldPrice.setText("x".concat(m.getOldPrice()));
            tvOldPrice.setVisibility(m.isPromoApplied() ? View.VISIBLE : View.GONE);

            // The stars string is parsed as a double. Both branches set the margins explicitly
            // because holders are recycled. A row that once hid its rating would otherwise keep
            // zero margins when it later shows a rating.
            if (Double.parseDouble(m.getStars()) == 0) {
                tvRatingCount.setVisibility(View.GONE);
                //fix layout for price if rating count is absent
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                tvPrice.setLayoutParams(params);
            } else {
                tvRatingCount.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
                params.setMargins(priceMargins[0], priceMargins[1], priceMargins[2], priceMargins[3]);
                tvPrice.setLayoutParams(params);
            }

            tvFree.setText(QwixiApp.getInstance().getStringProvider().getText("freetour"));
            // The strike-through is cleared first because the holder may be recycled from a
            // promoted row. It is set again only in the promotion branch.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // There are three cases. Price "0" shows the free-tour text in tvPrice and hides the
            // free block. Price "5" with promotion id "12" shows the free block and strikes the
            // price. Price "5" with promotion id "0" or empty just hides the free block.
            if (Double.parseDouble(m.getPrice()) == 0) {
                tvPrice.setCompoundDrawables(null, null, null, null);
                tvPrice.setText(stringProvider.getText("freetour"));
                layoutFreeBlock.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(m.getPromotionId()) && !m.getPromotionId().equals("0")) {
                layoutFreeBlock.setVisibility(View.VISIBLE);
                tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                layoutFreeBlock.setVisibility(View.GONE);
            }
            com.bumptech.glide.Glide.with(inflater.getContext())
                    .load(m.getGuide().getImage())
                    .centerCrop()
                    .error(R.drawable.deleted_avatar_placeholder)
                    .into(ivGuideAvatar);
            tvGuideName.setText(m.getGuide().getName());
            // Positions are stored as tags. The click handler below reads the swipeWrapper tag at
            // click time instead of a captured value.
            rootView.setTag(position);
            swipeWrapper.setTag(position);
            swipeWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) swipeWrapper.getTag();
                    // The inflater's context is cast to MainActivityNew, so this adapter must be
                    // built with that activity as its context or the tap throws
                    // ClassCastException.
                    TourModel model = bookmarks.get(position);
                    ((MainActivityNew) inflater.getContext()).showFragment(TourInfoFragment.newInstance(model.getId(), null));
                }
            });
            // The tour type string is parsed as an integer before UiUtils maps it to a display
            // name.
            tvTourType.setText(UiUtils.getTourTypeName(Integer.valueOf(m.getType()), inflater.getContext(), stringProvider));
            // Registers this row with the swipe item manager under its position, so the open or
            // closed state follows the position across recycling.
            BookmarkAdapter.this.mItemManger.bind(rootView, position);
        }
    }

    /**
     * Row holder type the adapter is declared with. Its bind does nothing, and BookmarkViewHolder
     * overrides it with the real binding.
     */
    public class BaseBookmarkViewHolder extends RecyclerView.ViewHolder{

        public BaseBookmarkViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(TourModel model, int position){

        }
    }

    /**
     * Notified by onRangeRemoved once a trash delete has emptied the bookmark list.
     */
    public interface OnEmptyListener {
        void onEmpty();
    }
}
