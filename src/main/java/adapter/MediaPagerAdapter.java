/*
 * Shows a list of image-or-video items as pages, each with one image view and a play-button
 * overlay. setImages swaps in a new list and redraws every page, and onCreateViewHolder inflates
 * the same layout for every position. MediaViewHolder.bind then decides what each page shows.
 * Images load straight from their path. Videos load a thumbnail derived from their path and become
 * clickable, handing the path to the callback given to the constructor. Items with an empty path
 * show the placeholder drawable.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.MediaPathUtils;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.ImageOrVideoWrapper;
import com.telvafen.audioguide.ui.fragment.TourInfoFragment;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerAdapter extends RecyclerView.Adapter<MediaPagerAdapter.MediaViewHolder> {
    LayoutInflater inflater;

    private Context context;
    private TourInfoFragment.StringCallback listener;

    /**
     * Starts as an empty list so getItemCount returns 0 before setImages is first called.
     */
    private List<ImageOrVideoWrapper> images = new ArrayList<>();

    public MediaPagerAdapter(Context context, TourInfoFragment.StringCallback listener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaPagerAdapter.MediaViewHolder holder, int position) {
        holder.bind(images.get(position));
    }

    @NonNull
    @Override
    public MediaPagerAdapter.MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_pager_image, parent, false);
        return new MediaPagerAdapter.MediaViewHolder(view);
    }

    /**
     * Keeps the caller's list reference as given; it must not be null, because getItemCount calls
     * size() on it.
     */
    public void setImages(List<ImageOrVideoWrapper> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView playButton;

        MediaViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.ivPagerItem);
            playButton = view.findViewById(R.id.imgBtnPlayVideo);
        }

        /**
         * Only the media path reaches the callback; the clicked view is not used.
         */
        private void onMediaClicked(ImageOrVideoWrapper media, View view) {
            listener.onResult(media.getPath());
        }

        /**
         * Every branch sets the play-button visibility and the click listener, because holders are
         * recycled. Without this, a holder last used for a video would keep its play button and
         * click handler on an image page.
         */
        public void bind(ImageOrVideoWrapper media) {
            if (!TextUtils.isEmpty(media.getPath())) {
                if (!media.isVideo()) {
                    playButton.setVisibility(View.GONE);
                    imageView.setOnClickListener(null);
                    Glide.with(context).load(media.getPath()).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.bg_drawer_header).centerCrop().into(imageView);
                } else {
                    playButton.setVisibility(View.VISIBLE);
                    // Videos are never loaded directly; the image view shows a thumbnail address
                    // computed from the video path.
                    String thumbLink = MediaPathUtils.getVideoThumbnail(media.getPath());
                    Glide.with(context).load(thumbLink).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.bg_drawer_header).centerCrop().into(imageView);
                    // Only video pages react to clicks.
                    imageView.setOnClickListener(view -> this.onMediaClicked(media, view));
                }
            } else {
                // TextUtils.isEmpty treats null as empty, so a null path also lands here and shows
                // the placeholder without any Glide request.
                playButton.setVisibility(View.GONE);
                imageView.setOnClickListener(null);
                imageView.setImageResource(R.drawable.bg_drawer_header);
            }
        }
    }
}
