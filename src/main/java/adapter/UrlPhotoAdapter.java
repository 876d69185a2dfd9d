/*
 * Shows a row of video thumbnails for a list of URLs and opens the tapped URL in another app
 * through a VIEW intent. The constructor unwraps each RealmStringWrapper into a plain string once,
 * so later changes to the wrapper list are not seen by the adapter.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.MediaPathUtils;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.RealmStringWrapper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class UrlPhotoAdapter extends RecyclerView.Adapter<UrlPhotoAdapter.PhotoViewHolder> {

    private List<String> urls;
    private Context context;
    private LayoutInflater inflater;

    public UrlPhotoAdapter(Context context, List<RealmStringWrapper> urls) {
        // Sized to the input so the copy needs no resizing; an empty input gives an empty adapter.
        List<String> words = new ArrayList<>(urls.size());
        for (RealmStringWrapper wrapper : urls) {
            words.add(wrapper.getValue());
        }
        inflater = LayoutInflater.from(context);
        this.urls = words;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        holder.bind(urls.get(position));
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_guide_info_video, parent, false);
        return new PhotoViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivPhoto);
        }

        private void openInBrowser(String url) {
            Uri webpage = Uri.parse(url);
            // The action string is the standard Intent.ACTION_VIEW; Android picks an app that can
            // display the URI, and startActivity throws ActivityNotFoundException when none can.
            Intent viewIntent = new Intent("android.intent.action.VIEW",
                    webpage);
            context.startActivity(viewIntent);
        }

        private void onPhotoClick(String url, View v) {
            openInBrowser(url);
        }

        public void bind(final String url) {
            // The thumbnail comes from MediaPathUtils.getVideoThumbnail rather than the URL
            // itself, with the drawer header image shown if loading fails.
            Glide.with(imageView.getContext())
                    .load(MediaPathUtils.getVideoThumbnail(url))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).error(R.drawable.bg_drawer_header)
                    .into(imageView);
            // The lambda captures this bind's url, so a recycled holder opens the link it
            // currently shows.
            imageView.setOnClickListener(view -> onPhotoClick(url, view));
        }
    }
}
