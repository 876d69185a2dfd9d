/*
 * Builds a scrolling tour list whose position 0 is always a filter header, whose position 1 can
 * hold a banner, and whose remaining positions are tours. bannerVisible is shared state that
 * shifts every tour index: a tour sits at position minus 1 without a banner and at position minus
 * 2 with one. getItemCount, getItemViewType, onBindViewHolder and TourItemHolder.onTourClick must
 * all apply that same offset. showBanner admits banner types "0", "1" and "2". hideBannerAndReset,
 * or a dismiss or click inside a banner, clears the flag and redraws. setTours also rereads the
 * selected region, which decides what each tour shows in its distance field.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.support.TourHelper;
import app.support.TourPreferences;
import app.support.UiUtils;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.BannerButtons;
import com.telvafen.audioguide.model.BannerClickListener;
import com.telvafen.audioguide.model.BannerWhatsNew;
import com.telvafen.audioguide.model.RegionNameWrapper;
import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.OverviewFragment;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class TourListAdapter3 extends RecyclerView.Adapter<TourListAdapter3.BaseHolder> {
    private final String simpleName = this.getClass().getSimpleName();

    /**
     * Must be non-null whenever the list is measured or bound, since getItemCount calls size() on
     * it.
     */
    private List<TourModel> tours;
    private Context context;
    private LayoutInflater inflater;
    private OverviewFragment.OverviewListener filterCallback;
    /**
     * Read only while bannerVisible is true; set together with bannerListener in showBanner.
     */
    private BannerWhatsNew banner;
    /**
     * Adds one row at position 1 and moves every tour down by one, so flipping it must always be
     * followed by notifyDataSetChanged.
     */
    private boolean bannerVisible;
    private BannerClickListener bannerListener;
    /**
     * Refreshed only in setTours; until then it is null, which tour rows treat the same as region
     * type 0.
     */
    private RegionNameWrapper region;

    /**
     * Distinct ints returned by getItemViewType and switched on in onCreateViewHolder to pick a
     * layout and holder.
     */
    private static final int TYPE_FILTER = 1;
    private static final int TYPE_TOUR = 2;
    private static final int TYPE_BANNER_WHATSNEW = 3;
    private static final int TYPE_BANNER_VERSUS = 4;
    private static final int TYPE_BANNER_TAG = 5;

    /**
     * Accepts the same three type strings that getItemViewType and onBindViewHolder handle. This
     * lets showBanner reject any other type, so position 1 is never claimed by a banner without a
     * matching holder.
     */
    private boolean isBannerType(String type) {
        switch (type) {
            case "0":
            case "1":
            case "2":
                return true;
            default:
                return false;
        }
    }

    /**
     * Common holder type, so onCreateViewHolder can return any of the five holders.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View view) {
            super(view);
        }
    }

    public class FilterHeaderHolder extends BaseHolder {
        private TextView screenName;
        private View filterLayout;
        private TextView filterText;
        private View filterCloseButton;
        private TextView filteredText;

        public FilterHeaderHolder(View view) {
            super(view);
            screenName = view.findViewById(R.id.tvScreenName);
            // The title text is looked up by key from the app's string provider. It is hidden when
            // there are no tours, and this check runs only once, when the holder is created.
            screenName.setText(QwixiApp.getInstance().getStringProvider().getText("bbar_overview"));
            if (tours == null || tours.size() == 0) screenName.setVisibility(View.GONE);
            filterLayout = view.findViewById(R.id.lFilter);
            filterText = view.findViewById(R.id.tvFilter);
            filterCloseButton = view.findViewById(R.id.imgBtnFilterTextClose);
            filteredText = view.findViewById(R.id.filtered);

        }

        private void onFilterClick(View view) {
            if (filterCallback != null) {
                filterCallback.onOpenFilters();
            }
        }

        /**
         * Hides the filter row at once, then asks the callback, if one is set, to reload the list.
         */
        private void onFilterCloseClick(View view) {
            filterLayout.setVisibility(View.GONE);
            if (filterCallback != null) {
                filterCallback.onReloadRequested();
            }
        }

        /**
         * TourHelper supplies the text of the active filters. An empty summary hides the whole
         * row, and click listeners are attached only while the row is shown.
         */
        public void bind() {
            String summary = TourHelper.buildFilterSummary();

            if (!TextUtils.isEmpty(summary)) {
                filterLayout.setVisibility(View.VISIBLE);
                filterText.setText(summary);

                filteredText.setText(QwixiApp.getInstance().getStringProvider().getText("overview_filtered"));

                filterLayout.setOnClickListener(this::onFilterClick);
                filterCloseButton.setOnClickListener(this::onFilterCloseClick);
            } else {
                filterLayout.setVisibility(View.GONE);
            }
        }
    }

    public class TourItemHolder extends BaseHolder {
        private CircleImageView avatar;
        private CircleImageView certifiedBadge;
        private TextView certifiedText;
        private TextView guideName;
        private TextView distance;
        private ImageView tourImage;
        private TextView tourTitle;
        private TextView ratingCount;
        private TextView tourType;
        private TextView price;
        private TextView oldPrice;
        private View freeBlock;
        private TextView freeText;

        public TourItemHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.ivGuideAvatar);
            certifiedBadge = view.findViewById(R.id.ivGuideCertified);
            guideName = view.findViewById(R.id.tvGuideName);
            certifiedText = view.findViewById(R.id.tvCertifiedGuide);
            distance = view.findViewById(R.id.tvDistance);
            tourImage = view.findViewById(R.id.ivTourImage);
            tourTitle = view.findViewById(R.id.tvTourTitle);
            tourType = view.findViewById(R.id.tvTourType);
            price = view.findViewById(R.id.tvPrice);
            oldPrice = view.findViewById(R.id.tvOldPrice);
            ratingCount = view.findViewById(R.id.tvRatingCount);
            freeBlock = view.findViewById(R.id.layoutFreeBlock);
            freeText = view.findViewById(R.id.tvFree);

            // The listener closes over the item view so onTourClick can read the position tag that
            // onBindViewHolder stores on it.
            view.setOnClickListener((view1) -> onTourClick(view, view1));
        }

        /**
         * The certified value is parsed as an int: 0 hides both the badge and the label, and any
         * other number shows them. A non-numeric value throws NumberFormatException.
         */
        private void bindGuide(NewGuideItem guide) {
            Glide.with(inflater.getContext())
                    .load(guide.getImage())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.deleted_avatar_placeholder)
                    .into(avatar);

            certifiedText.setText(QwixiApp.getInstance().getStringProvider().getText("certified_guide"));
            certifiedText.setVisibility(Integer.parseInt(guide.getCertified()) == 0 ? View.GONE : View.VISIBLE);
            certifiedBadge.setVisibility(Integer.parseInt(guide.getCertified()) == 0 ? View.GONE : View.VISIBLE);
            guideName.setText(guide.getName());
        }

        /**
         * Turns the stored adapter position into a tour index by removing the header and, if
         * shown, the banner. For example, with the banner visible, tag 5 gives 5 - 2 = 3. Indexes
         * outside the list return without acting. The context must be a MainActivityNew, or the
         * cast fails.
         */
        private void onTourClick(View view, View touchedButton) {
            int badge = bannerVisible ? 2 : 1;
            int index = (Integer) view.getTag() - badge;
            if (index >= tours.size() || index < 0) return;
            TourModel tour = tours.get(index);

            ((MainActivityNew) inflater.getContext()).showFragment(TourInfoFragment.newInstance(tour.getId(), null));
        }

        public void bind(TourModel tour) {
            // A tour without images clears any pending Glide load before setting the placeholder,
            // so a recycled row cannot later receive the previous tour's image.
            if (tour.getImages().size() != 0) {
                Glide.with(inflater.getContext())
                        .load(tour.getImages().get(0).getValue())
                        .placeholder(R.drawable.bg_drawer_header)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.bg_drawer_header)
                        .into(tourImage);
            } else {
                Glide.clear(tourImage);
                tourImage.setImageResource(R.drawable.bg_drawer_header);
            }

            // A null region or region type 0 shows the tour's distance in km. Type 1 shows only
            // the region name. Any other type shows the region name, a comma and the tour's
            // country text.
            if (region == null || region.getRegionType() == 0) {
                distance.setText(tour.getPrettyDistanceKM(QwixiApp.getInstance().getStringProvider()));
            } else {
                String text;
                if (region.getRegionType() == 1) text = region.getRegionName();
                else text = region.getRegionName().concat(", ").concat(tour.getCountry_text());

                distance.setText(text);
            }

            tourTitle.setText(tour.getName());

            ratingCount.setText(tour.getStars());
            // Both prices get the same literal prefix. The old price is always struck through but
            // is shown only when a promo is applied.
            price.setText("x".concat(tour.getPrice()));
            oldPrice.setText("x".concat(tour.getOldPrice()));
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.setVisibility(tour.isPromoApplied() ? View.VISIBLE : View.GONE);

            RelativeLayout.LayoutParams layoutParams;

            // The star count is parsed as a double and must be numeric. Zero hides the rating and
            // removes the price's left margin; any other value keeps a 45-pixel left margin so the
            // price sits beside the rating.
            if (Double.parseDouble(tour.getStars()) == 0) {
                ratingCount.setVisibility(View.GONE);
                layoutParams = (RelativeLayout.LayoutParams) price.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                ratingCount.setVisibility(View.VISIBLE);
                layoutParams = (RelativeLayout.LayoutParams) price.getLayoutParams();
                layoutParams.setMargins(45, 0, 0, 0);
            }
            price.setLayoutParams(layoutParams);

            // The tour type string is parsed as an Integer to choose the type label.
            tourType.setText(UiUtils.getTourTypeName(Integer.valueOf(tour.getType()), inflater.getContext(), QwixiApp.getInstance().getStringProvider()));

            freeText.setText(QwixiApp.getInstance().getStringProvider().getText("freetour"));

            // A zero price replaces the price with the free label, removes the money icon and
            // drops any strike-through. Otherwise the price keeps the prefix and shows the icon 13
            // pixels from the text. A promotion id that is empty or "0" means no promotion: plain
            // price, free block hidden. Any other id shows the free block and strikes through the
            // price. Each branch sets the strike flag explicitly because recycled rows keep paint
            // flags.
            if (Double.parseDouble(tour.getPrice()) == 0) {
                price.setCompoundDrawables(null, null, null, null);
                price.setText(QwixiApp.getInstance().getStringProvider().getText("freetour"));
                price.setPaintFlags(price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                freeBlock.setVisibility(View.GONE);
            } else {
                price.setText("x".concat(tour.getPrice()));
                Drawable dollar = context.getResources().getDrawable(R.drawable.q_money);
                price.setCompoundDrawablesWithIntrinsicBounds(dollar, null, null, null);
                price.setCompoundDrawablePadding(13);

                if (TextUtils.isEmpty(tour.getPromotionId()) || tour.getPromotionId().equals("0")) {
                    price.setPaintFlags(price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    freeBlock.setVisibility(View.GONE);
                } else {
                    freeBlock.setVisibility(View.VISIBLE);
                    price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }

            // With no guide, every guide view is reset so a recycled row does not show the
            // previous tour's guide.
            if (tour.getGuide() != null) {
                bindGuide(tour.getGuide());
            } else {
                Glide.clear(avatar);
                avatar.setImageResource(R.drawable.deleted_avatar_placeholder);
                guideName.setText("");
                certifiedText.setVisibility(View.GONE);
                certifiedBadge.setVisibility(View.GONE);
            }
        }
    }

    public class WhatsNewBannerHolder extends BaseHolder {
        private View closeButton;
        private ImageView bannerImage;
        private TextView bannerText;
        private TextView bannerTitle;
        private View openButton;
        private TextView openText;

        public WhatsNewBannerHolder(View view) {
            super(view);
            closeButton = view.findViewById(R.id.btn_close_banner);
            bannerImage = view.findViewById(R.id.img_banner_image);
            bannerText = view.findViewById(R.id.txt_banner_text);
            bannerTitle = view.findViewById(R.id.txt_banner_title);
            openButton = view.findViewById(R.id.btn_open_banner);
            openText = view.findViewById(R.id.txt_open_banner);
        }

        /**
         * Saves the banner id through TourPreferences before hiding, then redraws so tours move
         * back up by one position.
         */
        private void dismissBanner(BannerWhatsNew bwn) {
            bannerVisible = false;
            TourPreferences.getInstance().setLastBannerId(bwn.getId());
            notifyDataSetChanged();
        }

        private void onCloseClick(BannerWhatsNew bwn, View view) {
            dismissBanner(bwn);
        }

        public void bind(BannerWhatsNew bwn) {
            closeButton.setOnClickListener((view) -> onCloseClick(bwn, view));
            Glide.with(inflater.getContext())
                    .load(bwn.getImage())
                    .centerCrop()
                    .error(R.drawable.bg_drawer_header)
                    .into(bannerImage);
            bannerText.setText(bwn.getText());
            bannerTitle.setText(bwn.getTitle());
            // Notifies the banner listener first and then dismisses. The listener is the one set
            // alongside the banner in showBanner.
            openButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerListener.onWhatsNewBannerClick();
                    dismissBanner(bwn);
                }
            });
            openText.setText(QwixiApp.getInstance().getStringProvider().getText("banner_btn_lookat"));
        }
    }

    public class VersusBannerHolder extends BaseHolder {
        private ImageView bannerImage;
        private View openTourButton;
        private TextView openTourText;
        private View openQuestButton;
        private TextView openQuestText;
        private TextView bannerText;
        private RelativeLayout background;

        VersusBannerHolder(@NonNull View view) {
            super(view);
            background = view.findViewById(R.id.banner_background);
            bannerImage = view.findViewById(R.id.img_banner_image);
            openTourButton = view.findViewById(R.id.btn_open_tour);
            openTourText = view.findViewById(R.id.txt_open_tour);
            openQuestButton = view.findViewById(R.id.btn_open_quest);
            openQuestText = view.findViewById(R.id.txt_open_quest);
            bannerText = view.findViewById(R.id.txt_banner_text);

        }

        /**
         * Same steps as the what's-new banner: record the id in TourPreferences, clear the flag,
         * redraw.
         */
        private void dismissBanner(BannerWhatsNew bwn) {
            bannerVisible = false;
            TourPreferences.getInstance().setLastBannerId(bwn.getId());
            notifyDataSetChanged();
        }

        /**
         * The quest and tour buttons both pass their own link id to the same onVersusBannerClick
         * and then dismiss the banner.
         */
        private void onQuestButtonClick(BannerButtons button, BannerWhatsNew bwn, View view) {
            bannerListener.onVersusBannerClick(button.getIdForLink());
            dismissBanner(bwn);
        }

        private void onTourButtonClick(BannerButtons button, BannerWhatsNew bwn, View view) {
            bannerListener.onVersusBannerClick(button.getIdForLink());
            dismissBanner(bwn);
        }

        public void bind(BannerWhatsNew bwn) {
            Glide.with(inflater.getContext())
                    .load(bwn.getImage())
                    .centerCrop()
                    .error(R.drawable.bg_drawer_header)
                    .into(bannerImage);

            bannerText.setText(bwn.getText());

            // The resource colors are fallbacks. Each parameter color gets a leading "#", so
            // "FF0000" becomes "#FF0000". If the first parses and the second throws, the first
            // parsed color is kept and the second stays at its default. A null value becomes
            // "#null" and fails to parse.
            int color1 = ContextCompat.getColor(context, R.color.simpleWhite);
            int color2 = ContextCompat.getColor(context, R.color.intro_grey_new);
            try {
                color1 = Color.parseColor("#" + bwn.getParameters().getBackgroundColor1());
                color2 = Color.parseColor("#" + bwn.getParameters().getBackgroundColor2());
            } catch (Exception ignored) {
            }

            RealmList<BannerButtons> apply = bwn.getButtons();
            // Buttons are set up only when exactly two are present: the first drives the quest
            // button and the second the tour button. With any other count, both buttons keep
            // whatever they showed before.
            if (apply.size() == 2) {
                BannerButtons button = apply.get(0);
                openQuestText.setText(button.getTitle());

                openQuestButton.setOnClickListener((view) -> onQuestButtonClick(button, bwn, view));

                try {
                    // An unparsable button color falls back to the shared banner button color.
                    openQuestButton.setBackgroundColor(Color.parseColor("#" + button.getBackgroundColor()));
                } catch (Exception e) {
                    openQuestButton.setBackgroundColor(ContextCompat.getColor(context, R.color.banner_button_color));
                }

                BannerButtons button2 = apply.get(1);
                openTourText.setText(button2.getTitle());
                openTourButton.setOnClickListener((view) -> onTourButtonClick(button2, bwn, view));

                try {
                    openTourButton.setBackgroundColor(Color.parseColor("#" + button2.getBackgroundColor()));
                } catch (Exception e) {
                    openTourButton.setBackgroundColor(ContextCompat.getColor(context, R.color.banner_button_color));
                }
            }

            // Vertical two-stop gradient from color1 at the top to color2 at the bottom, with
            // square corners.
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color1, color2});
            gradient.setCornerRadius(0f);
            background.setBackground(gradient);
        }
    }

    public class TagBannerHolder extends BaseHolder {
        private ImageView bannerImage;

        TagBannerHolder(@NonNull View view) {
            super(view);
            bannerImage = view.findViewById(R.id.img_banner_image);
        }

        /**
         * Unlike the other banners, this hides the banner without saving its id to
         * TourPreferences.
         */
        private void hideBanner() {
            bannerVisible = false;
            notifyDataSetChanged();
        }

        private void onBannerClick(View view) {
            bannerListener.onTagBannerClick();
            hideBanner();
        }

        public void bind(BannerWhatsNew bwn) {
            Glide.with(inflater.getContext())
                    .load(bwn.getImage())
                    .centerCrop()
                    .error(R.drawable.bg_drawer_header)
                    .into(bannerImage);
            bannerImage.setOnClickListener(this::onBannerClick);
        }
    }

    /**
     * The list passed in must be non-null, since no banner or filter is set until the setters run.
     */
    public TourListAdapter3(Context context, List<TourModel> tours) {
        this.inflater = LayoutInflater.from(context);
        this.tours = tours;
        this.context = context;
    }

    /**
     * Uses an empty list rather than null, so the count drops to the header plus any banner.
     */
    public void clearTours() {
        tours = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to a tour row.
        switch (viewType) {
            case TYPE_TOUR:
                return new TourItemHolder(inflater.inflate(R.layout.item_overview, parent, false));
            case TYPE_FILTER:
                return new FilterHeaderHolder(inflater.inflate(R.layout.item_filter_header, parent, false));
            case TYPE_BANNER_WHATSNEW:
                return new WhatsNewBannerHolder(inflater.inflate(R.layout.item_whats_new_banner, parent, false));
            case TYPE_BANNER_VERSUS:
                return new VersusBannerHolder(inflater.inflate(R.layout.item_versus_banner, parent, false));
            case TYPE_BANNER_TAG:
                return new TagBannerHolder(inflater.inflate(R.layout.item_tag_banner, parent, false));
            default:
                return new TourItemHolder(inflater.inflate(R.layout.item_overview, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder2, int position) {
        // Casts rely on getItemViewType giving the same answer for the same position. For example,
        // with the banner visible, position 4 binds tours.get(2). The banner switch has no default
        // because showBanner only admits types "0", "1" and "2".
        if (position == 0) ((FilterHeaderHolder) holder2).bind();
        else if (!bannerVisible) {
            TourItemHolder holder = ((TourItemHolder) holder2);
            holder.bind(tours.get(position - 1));
        } else if (position == 1) {
            switch (banner.getType()) {
                case "0":
                    ((WhatsNewBannerHolder) holder2).bind(banner);
                    break;
                case "1":
                    ((VersusBannerHolder) holder2).bind(banner);
                    break;
                case "2":
                    ((TagBannerHolder) holder2).bind(banner);
                    break;
            }
        } else {
            TourItemHolder holder = ((TourItemHolder) holder2);
            holder.bind(tours.get(position - 2));
        }
        // Stores the adapter position on the row so onTourClick can map a click back to its tour.
        holder2.itemView.setTag(position);
    }

    /**
     * Drops the banner and its listener along with the flag.
     */
    public void hideBannerAndReset() {
        banner = null;
        bannerListener = null;
        bannerVisible = false;
        notifyDataSetChanged();
    }

    /**
     * Rejects unsupported banner types before touching any state, so the previous banner, if any,
     * stays as it was.
     */
    public void showBanner(BannerWhatsNew bwn, BannerClickListener listener) {
        if (!isBannerType(bwn.getType())) return;
        banner = bwn;
        bannerListener = listener;
        bannerVisible = true;
        this.notifyDataSetChanged();
    }

    /**
     * The region is reread here on every update, so tour rows reflect the latest selection after
     * each reload.
     */
    public void setTours(List<TourModel> tours) {
        this.tours = tours;
        region = TourPreferences.getInstance().getSelectedTourRegion();
        notifyDataSetChanged();
    }

    public void setFilterCallback(OverviewFragment.OverviewListener callback) {
        filterCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Adds the filter header plus the banner when shown. For example, 10 tours with a banner
        // give 12 rows.
        int bannerIncrement = (bannerVisible) ? 2 : 1;
        return tours.size() + bannerIncrement;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the filter. Position 1 uses the banner's layout only while
        // bannerVisible is true; every other position is a tour.
        if (position == 0) return TYPE_FILTER;
        else if (bannerVisible && banner.getType().equals("0") && position == 1) return TYPE_BANNER_WHATSNEW;
        else if (bannerVisible && banner.getType().equals("1") && position == 1) return TYPE_BANNER_VERSUS;
        else if (bannerVisible && banner.getType().equals("2") && position == 1) return TYPE_BANNER_TAG;
        else return TYPE_TOUR;
    }
}
