/*
 * Pages through a list of tag strings, one page per tag. getItem builds a MuseumPageFragment for
 * the tag at that position and hands every page the same image-click listener.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.guide.fragment.MuseumPageFragment;

import java.util.List;

public class TagFragmentStateAdapter extends FragmentPagerAdapter {
    private final List<String> tags;
    private final MuseumPageFragment.ImageClickListener listener;

    public TagFragmentStateAdapter(FragmentManager fragmentManager, List<String> tags, MuseumPageFragment.ImageClickListener listener) {
        super(fragmentManager);
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        MuseumPageFragment f = MuseumPageFragment.newInstance(tags.get(position));
        // The listener is attached to the fragment after creation rather than passed through
        // newInstance.
        f.setClickListener(listener);
        return f;
    }
}
