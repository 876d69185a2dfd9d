/*
 * Full-screen image gallery. newInstance puts the list of image URLs into the fragment arguments
 * so it survives recreation. onViewCreated reads the list back and hands it to a
 * StringPagerAdapter built on the child fragment manager. The adapter's back callback turns into
 * an activity back press.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import adapter.StringPagerAdapter;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.fragment.BaseAudioFragment;

import java.util.ArrayList;

public class FullImageFragment extends BaseAudioFragment {

    private static final String TAG = FullImageFragment.class.getSimpleName();

    private static final String IMAGES_URLS_EXTRA = "IMAGE_URLS_EXTRA";

    public static FullImageFragment newInstance(ArrayList<String> imageUrls) {
        FullImageFragment fragment = new FullImageFragment();
        Bundle args = new Bundle();
        // Arguments are kept by the framework across recreation, unlike constructor parameters.
        args.putStringArrayList(IMAGES_URLS_EXTRA, imageUrls);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager imagePager = (ViewPager) view.findViewById(R.id.fullImageViewPager);
        // This is null unless the fragment was created through newInstance.
        Bundle args = getArguments();
        ArrayList<String> imagePaths = args.getStringArrayList(IMAGES_URLS_EXTRA);
        // The child fragment manager is needed because the pages are fragments nested inside this
        // one.
        StringPagerAdapter adapter = new StringPagerAdapter(getChildFragmentManager(), imagePaths, this::onBackClicked);
        imagePager.setAdapter(adapter);
    }

    private void onBackClicked() {
        getActivity().onBackPressed();
    }

}
