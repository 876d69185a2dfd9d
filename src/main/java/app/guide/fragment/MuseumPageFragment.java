/*
 * Displays one image decoded from a local file whose path arrives through the fragment arguments.
 * A tap on the image is forwarded to an optional ImageClickListener set from outside.
 */
package app.guide.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvafen.audioguide.R;

import java.io.File;

public class MuseumPageFragment extends Fragment {

    private static final String IMAGE_URL_EXTRA = "IMAGE_URL";

    /**
     * Used as a local file path; the image is read from disk, not downloaded.
     */
    private String imageUrl;
    /**
     * Not stored in the arguments, so it is null after recreation until setClickListener is called
     * again.
     */
    private ImageClickListener clickListener;

    public void setClickListener(ImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static MuseumPageFragment newInstance(String imageUrl) {
        MuseumPageFragment fragment = new MuseumPageFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL_EXTRA, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Read in onCreate so the path is ready before onCreateView needs it.
        imageUrl = args.getString(IMAGE_URL_EXTRA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_museum_page, container, false);

        ImageView imageView = (ImageView) root.findViewById(R.id.exhibitionImage);
        File file = new File(imageUrl);
        // If the file is missing, the ImageView keeps whatever the layout gives it. BitmapFactory
        // returns null for an undecodable file, which clears the image.
        if (file.exists()) {
            Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
            imageView.setImageBitmap(image);
        }
        imageView.setOnClickListener(this::onImageClicked);

        return root;
    }

    private void onImageClicked(View v) {
        // With no listener set, taps are ignored.
        if (clickListener != null) clickListener.onImageClick();
    }

    public interface ImageClickListener {
        void onImageClick();
    }
}
