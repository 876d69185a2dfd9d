/*
 * Feeds a RecyclerView-based pager with a list of ImageOrVideoWrapper items, one page per item.
 * setItems swaps in the list and redraws; until then the count is zero. Each ImageViewHolder loads
 * either the picture itself or, for videos, a thumbnail from MediaPathUtils with a visible play
 * button. A tap on a video page passes its path to the StringCallback given at construction.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.MediaPathUtils;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.ImageOrVideoWrapper;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder> {

    private LayoutInflater inflater;
    private List<ImageOrVideoWrapper> items;
    private Context context;
    /**
     * Receives the path of a tapped video; it is called without a null check, so video pages need
     * a non-null listener.
     */
    private TourInfoFragment.StringCallback listener;

    public ImagePagerAdapter(Context context, TourInfoFragment.StringCallback listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_pager_image, parent, false);
        return new ImageViewHolder(v);
    }

    /**
     * Keeps the caller's list by reference and redraws every page; passing null leaves the pager
     * empty.
     */
    public void setItems(List<ImageOrVideoWrapper> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ImageView playButton;

        ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivPagerItem);
            playButton = itemView.findViewById(R.id.imgBtnPlayVideo);
        }

        private void onVideoClick(ImageOrVideoWrapper imageOrVideoWrapper, View v) {
            listener.onResult(imageOrVideoWrapper.getPath());
        }

        /**
         * Holders are recycled, so each branch sets the play button's visibility and the click
         * listener explicitly; otherwise an image page could keep a previous video's button and
         * tap action.
         */
        public void bind(ImageOrVideoWrapper images) {
            if (images != null && !TextUtils.isEmpty(images.getPath())) {

                if (!images.isVideo()) {
                    playButton.setVisibility(View.GONE);
                    image.setOnClickListener(null);
                    // SOURCE disk caching keeps the downloaded original, and the placeholder shows
                    // until the load finishes.
                    Glide.with(context)
                            .load(images.getPath())
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                            .placeholder(R.drawable.bg_drawer_header)
                            .centerCrop()
                            .into(image);
                } else {
                    playButton.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(MediaPathUtils.getVideoThumbnail(images.getPath()))
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                            .placeholder(R.drawable.bg_drawer_header)
                            .centerCrop()
                            .into(image);

                    image.setOnClickListener(v -> onVideoClick(images, v));
                }

            } else {
                // A null item or an empty path gets the placeholder drawable and no tap action.
                playButton.setVisibility(View.GONE);
                image.setOnClickListener(null);
                image.setImageResource(R.drawable.bg_drawer_header);
            }


        }
    }
}
