/*
 * Hands a fixed, caller-supplied list of tutorial page fragments to a ViewPager, one pager page
 * per list entry, in list order.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import page.TutorialPageFragment;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    private final List<TutorialPageFragment> pages;

    public TutorialPagerAdapter(FragmentManager fm, List<TutorialPageFragment> pages) {
        // With this behaviour only the visible fragment is resumed; the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
