/*
 * Displays a single zoomable image from a URI and reports taps to an optional listener.
 * newInstance stores the URI in the arguments, onCreate copies it into a field, and onViewCreated,
 * which runs later in the lifecycle, gives it to the SubsamplingScaleImageView.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telvafen.audioguide.R;

public class ImageViewFragment extends Fragment {

    private static final String TAG = ImageViewFragment.class.getSimpleName();

    /**
     * Held only in a field, not in the arguments, so it is null until setListener is called and
     * again after the system recreates the fragment; taps are then ignored.
     */
    private OnImageClickListener listener;
    private String imageUrl;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SubsamplingScaleImageView fullExhibitionImage = view.findViewById(R.id.fullExhibitionImage);

        fullExhibitionImage.setImage(ImageSource.uri(imageUrl));
        fullExhibitionImage.setOnClickListener(v -> onImageClicked(v));
    }

    private void onImageClicked(View v) {
        if (listener != null) listener.onClick();
    }

    public static ImageViewFragment newInstance(String imgUrl) {
        ImageViewFragment imgFragment = new ImageViewFragment();
        Bundle args = new Bundle();
        args.putString("IMAGE_URL", imgUrl);
        imgFragment.setArguments(args);
        return imgFragment;
    }


    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onViewCreated, so imageUrl is already set when the image source is built.
        imageUrl = getArguments().getString("IMAGE_URL");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_view_page, container, false);
    }

    public interface OnImageClickListener {
        void onClick();
    }
}
