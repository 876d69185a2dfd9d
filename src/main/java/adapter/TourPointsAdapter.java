/*
 * Renders a tour's points as cards in a RecyclerView, each point being an object, a transition or
 * a station chosen by getItemViewType from the TourPointsModel type code. All three kinds inflate
 * the same card layout at a fixed width computed once from the screen. Taps on the image or play
 * icon go to TourPointClickListener, card taps go to TourPointActionListener, and a station's next
 * icon goes to the PlayRequestListener from setPlayListener. Transition text depends on newObjects
 * and on the station list that collectStations rebuilds from tourPoints. Whether a station offers
 * a next icon also depends on tourPoints.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourElementWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;
import com.telvafen.audioguide.ui.fragment.TourPlayFragment;

import java.util.ArrayList;
import java.util.List;

public class TourPointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter view-type codes. They differ from model type codes: model types 0 and 1 map to
     * object, 2 maps to transition, and any other type maps to station.
     */
    private static final int ITEM_VIEW_TYPE_OBJECT = 0;
    private static final int ITEM_VIEW_TYPE_STATION = 2;
    private static final int ITEM_VIEW_TYPE_TRANSITION = 1;
    private Context context;
    /**
     * Replaced by setNewObjects without a redraw, so a new value shows only on the next bind of
     * object and transition cards.
     */
    private List<NewObjectItem> newObjects = new ArrayList<>();
    /**
     * Rebuilt from tourPoints by collectStations each time a transition card binds.
     */
    private List<StantionItem> stations = new ArrayList<>();
    private List<TourPointsModel> tourPoints = new ArrayList<>();
    private final int itemWidth;
    private TourPointClickListener clickListener;
    private RecyclerView.SmoothScroller scroller;
    private StringProvider stringProvider;
    private TourModel tour;
    private TourPointActionListener actionListener;
    /**
     * Stays null until setPlayListener is called, and onNextClicked uses it without a check.
     */
    private TourPlayFragment.PlayRequestListener playListener;

    public TourPointsAdapter(Context context, StringProvider stringProvider, TourModel tour, TourPointClickListener clickListener, TourPointActionListener actionListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.tour = tour;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen width minus 50 units scaled by xdpi/160. Example: 1080 px wide at xdpi 480 gives
        // 480/160 × 50 = 150, so cards are 930 px wide.
        this.itemWidth = metrics.widthPixels - Math.round(metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * 50);
        // One scroller instance is reused by every scrollTo call. It snaps the target item to the
        // start vertically.
        this.scroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        this.stringProvider = stringProvider;
        this.actionListener = actionListener;
    }

    /**
     * Linear scan by id over the current tour points. The station next-icon check uses it to skip
     * a next station that is already in the list.
     */
    private boolean containsPointId(String id) {
        for (TourPointsModel tourPoint :
                tourPoints) {
            if(tourPoint.getId().equals(id))
                return true;
        }
        return false;
    }

    /**
     * Keeps, in list order, only the points whose object is a StantionItem.
     */
    public void collectStations() {
        stations.clear();
        for (TourPointsModel tourPoint :
                tourPoints) {
            if(tourPoint.getObject() instanceof StantionItem){
                stations.add((StantionItem) tourPoint.getObject());
            }
        }
    }

    public interface TourPointClickListener {
        void onStationSelected(StantionItem stantionItem);
        void onTransitionSelected(TransitionItem transitionItem);
        void onObjectSelected(NewObjectItem object);
    }

    public interface TourPointActionListener {
        void onStationAction(StantionItem stantionItem);
        void onTransitionAction(TransitionItem transitionItem);
        void onObjectAction(NewObjectItem object);
    }

    /**
     * Sets the target position on the shared scroller and lets the given layout manager run it.
     */
    public void scrollTo(int pos, RecyclerView.LayoutManager lm) {
        scroller.setTargetPosition(pos);
        lm.startSmoothScroll(scroller);
    }

    public void setPlayListener(TourPlayFragment.PlayRequestListener playListener) {
        this.playListener = playListener;
    }

    public void setNewObjects(List<NewObjectItem> newObjects) {
        this.newObjects = newObjects;
    }

    /**
     * Replaces the list and redraws everything. This also changes what collectStations and
     * containsPointId see.
     */
    public void setTourPoints(List<TourPointsModel> tourPoints){
        this.tourPoints = tourPoints;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tourPoints.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        TourPointsModel tourPoint = tourPoints.get(position);
        // Model types 0 and 1 become object cards and 2 becomes a transition card. Any other value
        // falls to station.
        switch (tourPoint.getType()) {
            case 0:
            case 1:
                return ITEM_VIEW_TYPE_OBJECT;
            case 2:
                return ITEM_VIEW_TYPE_TRANSITION;
            default:
                return ITEM_VIEW_TYPE_STATION;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's view type. The object cast must agree with it, otherwise
        // ClassCastException.
        if (holder.getItemViewType() == ITEM_VIEW_TYPE_OBJECT) {
            NewObjectItem object = (NewObjectItem) tourPoints.get(position).getObject();
            ((ObjectViewHolder) holder).bind(object);
        } else if (holder.getItemViewType() == ITEM_VIEW_TYPE_TRANSITION) {
            TransitionItem transition = (TransitionItem) tourPoints.get(position).getObject();
            ((TransitionViewHolder) holder).bind(transition);
        } else {
            StantionItem stantion = (StantionItem) tourPoints.get(position).getObject();
            ((StationViewHolder) holder).bind(stantion);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch inflates the same card layout and forces its width to itemWidth. Inflating
        // against parent without attaching gives the view layout params to change.
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder vh;
        if (viewType == ITEM_VIEW_TYPE_OBJECT) {
            View itemView = inflater.inflate(R.layout.item_tour_point, parent, false);
            itemView.getLayoutParams().width = itemWidth;
            vh = new ObjectViewHolder(itemView);
        } else if (viewType == ITEM_VIEW_TYPE_TRANSITION) {
            View itemView = inflater.inflate(R.layout.item_tour_point, parent, false);
            itemView.getLayoutParams().width = itemWidth;
            vh = new TransitionViewHolder(itemView);

        } else {
            View itemView = inflater.inflate(R.layout.item_tour_point, parent, false);
            itemView.getLayoutParams().width = itemWidth;
            vh = new StationViewHolder(itemView);
        }

        return vh;
    }

    /**
     * Station card: image and play taps both report onStationSelected, and a card tap reports
     * onStationAction.
     */
    private class StationViewHolder extends BaseTourPointViewHolder<StantionItem> {

        private View cardView;
        private final TextView descriptionView;
        private final TextView durationView;
        private ImageView quizIcon;
        private final ImageView imageView;
        private final ImageView playIcon;
        private final TextView titleView;
        private ImageView nextIcon;

        StationViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ivPointImage);
            titleView = (TextView) itemView.findViewById(R.id.tvTourTitle);
            descriptionView = (TextView) itemView.findViewById(R.id.tvTourPoint);
            durationView = (TextView) itemView.findViewById(R.id.tvDuration);
            playIcon = (ImageView) itemView.findViewById(R.id.playObjectIcon);
            quizIcon = (ImageView) itemView.findViewById(R.id.img_quiz);
            cardView = itemView.findViewById(R.id.card_tour_point);
            nextIcon = itemView.findViewById(R.id.img_open_next_obj);
        }

        /**
         * Imageview click
         *
         * @param stantionItem stationItem
         * @param imageView imageview
         */
        private void onImageClicked(StantionItem stantionItem, View imageView) {
            clickListener.onStationSelected(stantionItem);
        }

        /**
         * Play click
         *
         * @param stantionItem stationItem
         * @param imageView imageview
         */
        private void onPlayClicked(StantionItem stantionItem, View imageView) {
            clickListener.onStationSelected(stantionItem);
        }

        /**
         * Card click
         * @param stantionItem station item
         * @param cardView card view
         */
        private void onQuizClicked(StantionItem stantionItem, View cardView) {
            actionListener.onStationAction(stantionItem);
        }

        /**
         * Next station click
         * @param stantionItem station item
         * @param view view
         */
        private void onNextClicked(StantionItem stantionItem, View view) {
            // Asks the play listener to start the station whose id follows this one.
            // setPlayListener must have been called first.
            playListener.playById(stantionItem.getId());
        }

        protected void bind(StantionItem stantionItem) {
            Context context = itemView.getContext();
            // The wrapper resolves the image from the item, the kind "stantion", the tour id and
            // the context.
            TourElementWrapper<StantionItem> wrapper = new TourElementWrapper<>(stantionItem, "stantion", tour.getId(), context);
            String imageUrl = wrapper.getImage().getPath();
            Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.bg_drawer_header)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
            titleView.setText(stantionItem.getName());
            // Stations never show the quiz icon, and their duration text is blanked.
            quizIcon.setVisibility(View.GONE);
            durationView.setText("");
            descriptionView.setText(stantionItem.getDefinition(stringProvider));

            imageView.setOnClickListener(v -> onImageClicked(stantionItem, v));
            playIcon.setOnClickListener(v -> onPlayClicked(stantionItem, v));
            cardView.setOnClickListener(v -> onQuizClicked(stantionItem, v));

            // The next icon starts hidden. It replaces the duration only for a non-last station in
            // a quest run by objects or without GPS, when this station is done and the next step's
            // station exists, is not done and is not already among tourPoints. Example: this is
            // step "3", done, and step 4 is undone and absent, so the next icon appears.
            nextIcon.setVisibility(View.GONE);
            durationView.setVisibility(View.VISIBLE);
            if(!stantionItem.isLast()){
                // The step string is parsed as an integer, and a non-numeric value throws
                // NumberFormatException.
                int step = Integer.valueOf(stantionItem.getStep());
                StantionItem nextStantion = tour.getStantionByStep(step + 1);
                if(tour.isQuest() && (tour.isTourByObjects() || tour.isTourNoGps())
                        && stantionItem.isDone() && nextStantion != null && !nextStantion.isDone()
                        && !containsPointId(nextStantion.getId())){
                    durationView.setVisibility(View.GONE);
                    nextIcon.setVisibility(View.VISIBLE);
                    nextIcon.setOnClickListener(view -> onNextClicked(stantionItem, view));
                } else nextIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Transition card: image and play taps report onTransitionSelected, and a card tap reports
     * onTransitionAction.
     */
    class TransitionViewHolder extends BaseTourPointViewHolder<TransitionItem> {

        private final ImageView imageView;
        private final TextView titleView;
        private final TextView descriptionView;
        private final ImageView playIcon;
        private final TextView durationView;
        private ImageView quizIcon;
        private View cardView;

        TransitionViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ivPointImage);
            titleView = (TextView) itemView.findViewById(R.id.tvTourTitle);
            descriptionView = (TextView) itemView.findViewById(R.id.tvTourPoint);
            durationView = (TextView) itemView.findViewById(R.id.tvDuration);
            playIcon = (ImageView) itemView.findViewById(R.id.playObjectIcon);
            quizIcon = (ImageView) itemView.findViewById(R.id.img_quiz);
            cardView = itemView.findViewById(R.id.card_tour_point);
        }


        /**
         * Imageview click
         *
         * @param transitionItem transitionItem
         * @param imageView imageview
         */
        private void onImageClicked(TransitionItem transitionItem, View imageView) {
            clickListener.onTransitionSelected(transitionItem);
        }

        /**
         * Play click
         *
         * @param transitionItem transitionItem
         * @param imageView imageview
         */
        private void onPlayClicked(TransitionItem transitionItem, View imageView) {
            clickListener.onTransitionSelected(transitionItem);
        }

        /**
         * Card click
         * @param transitionItem transition item
         * @param cardView card view
         */
        private void onCardClicked(TransitionItem transitionItem, View cardView) {
            actionListener.onTransitionAction(transitionItem);
        }

        protected void bind(TransitionItem transitionItem) {
            Context context = itemView.getContext();
            TourElementWrapper<TransitionItem> wrapper = new TourElementWrapper<>(transitionItem, "way", tour.getId(), context);
            String imageUrl = wrapper.getImage().getPath();
            Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.bg_drawer_header)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
            titleView.setText(transitionItem.getName());
            durationView.setText(transitionItem.getPrettyAudiosDuration(stringProvider));
            // With no stations, the description comes from the object list. With stations but no
            // objects, it comes from the station list. With both present, the text is cleared.
            collectStations();
            if (stations.size() == 0) {
                descriptionView.setText(transitionItem.getDescription(stringProvider, newObjects));
            } else {
                if(newObjects.size() == 0)
                    descriptionView.setText(transitionItem.getDescription(stations, stringProvider));
                else
                    descriptionView.setText("");
            }
            // A transition without audio hides both the play icon and the duration.
            if (TextUtils.isEmpty(transitionItem.getAudio())) {
                playIcon.setVisibility(View.GONE);
                durationView.setVisibility(View.GONE);
            } else {
                playIcon.setVisibility(View.VISIBLE);
                durationView.setVisibility(View.VISIBLE);
            }

            imageView.setOnClickListener(v -> onImageClicked(transitionItem, v));
            playIcon.setOnClickListener(v -> onPlayClicked(transitionItem, v));
            quizIcon.setVisibility(transitionItem.getQuiz() != null ? View.VISIBLE : View.GONE);
            cardView.setOnClickListener(v -> onCardClicked(transitionItem, v));
        }
    }

    /**
     * Object card: image and play taps report onObjectSelected, and a card tap reports
     * onObjectAction.
     */
    class ObjectViewHolder extends BaseTourPointViewHolder<NewObjectItem> {

        private final TextView descriptionView;
        private final TextView durationView;
        private final ImageView imageView;
        private final ImageView playIcon;
        private final TextView titleView;
        private ImageView quizIcon;
        private View cardView;

        ObjectViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ivPointImage);
            titleView = (TextView) itemView.findViewById(R.id.tvTourTitle);
            descriptionView = (TextView) itemView.findViewById(R.id.tvTourPoint);
            durationView = (TextView) itemView.findViewById(R.id.tvDuration);
            playIcon = (ImageView) itemView.findViewById(R.id.playObjectIcon);
            quizIcon = (ImageView) itemView.findViewById(R.id.img_quiz);
            cardView = itemView.findViewById(R.id.card_tour_point);
        }

        /**
         * Imageview click
         *
         * @param object object
         * @param imageView imageview
         */
        private void onImageClicked(NewObjectItem object, View imageView) {
            clickListener.onObjectSelected(object);
        }

        /**
         * Play click
         *
         * @param object object
         * @param imageView imageview
         */
        private void onPlayClicked(NewObjectItem object, View imageView) {
            clickListener.onObjectSelected(object);
        }

        /**
         * Card click
         * @param object object
         * @param cardView card view
         */
        private void onCardClicked(NewObjectItem object, View cardView) {
            actionListener.onObjectAction(object);
        }

        protected void bind(NewObjectItem object) {
            Context context = itemView.getContext();
            TourElementWrapper<NewObjectItem> wrapper = new TourElementWrapper<>(object, "object", tour.getId(), context);
            String imageUrl = wrapper.getImage().getPath();
            Glide.with(context)
                    .load(imageUrl)
                    .error(R.drawable.bg_drawer_header)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
            titleView.setText(object.getTitle());
            durationView.setText(object.getPrettyDuration(stringProvider));
            // The description text is derived with the current newObjects list as input.
            descriptionView.setText(object.getDescription(stringProvider, newObjects));
            imageView.setOnClickListener(v -> onImageClicked(object, v));
            playIcon.setOnClickListener(v -> onPlayClicked(object, v));
            quizIcon.setVisibility(object.getQuiz() != null ? View.VISIBLE : View.GONE);
            cardView.setOnClickListener(v -> onCardClicked(object, v));
        }
    }

    /**
     * Common superclass typed by the bound element. It adds no behavior, and each subclass defines
     * its own bind.
     */
    private abstract static class BaseTourPointViewHolder<T> extends RecyclerView.ViewHolder {

        BaseTourPointViewHolder(View itemView) {
            super(itemView);
        }
    }
}
