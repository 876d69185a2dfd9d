/*
 * Supplies the two pages of a guide profile pager: page 0 holds the guide's excursions and page 1
 * the guide info, each titled through StringProvider. instantiateItem records each fragment the
 * pager creates or restores in a SparseArray keyed by position.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.ui.fragment.GuideExcursionsFragment;
import com.telvafen.audioguide.ui.fragment.GuideInfoFragment;

public class GuidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled by instantiateItem and keyed by page position. An entry is overwritten when that page
     * is instantiated again.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private Context context;
    private StringProvider stringProvider;


    public GuidePagerAdapter(FragmentManager fm, StringProvider stringProvider, Context context) {
        super(fm);
        this.context = context;
        this.stringProvider = stringProvider;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return stringProvider.getText("guide_prof_tours");
            case 1: return stringProvider.getText("guide_prof_info");
            default: return "";
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super runs first so that FragmentStatePagerAdapter can reuse a restored fragment or call
        // getItem for a new one. The cached entry is then the fragment that is actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Creates a fresh fragment each time. The pager calls this only when it has no
                // saved instance for the position.
                return GuideExcursionsFragment.newInstance();
            case 1:
                return GuideInfoFragment.newInstance();
            default:
                return null;
        }
    }
}
