/*
 * Supplies one ImageViewFragment per string in items to a ViewPager, each fragment handed the
 * shared image click listener. The list is kept by reference and its size is the page count.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import app.guide.fragment.ImageViewFragment;

public class StringPagerAdapter extends FragmentPagerAdapter {
    private final List<String> items;
    private final ImageViewFragment.OnImageClickListener listener;

    public StringPagerAdapter(FragmentManager fm, List<String> items, ImageViewFragment.OnImageClickListener listener) {
        super(fm);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
        ImageViewFragment fr = ImageViewFragment.newInstance(items.get(position));
        fr.setListener(listener);
        return fr;
    }
}
