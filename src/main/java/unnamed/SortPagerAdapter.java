package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The home pager: one page a category fragment.
 */
public class SortPagerAdapter extends FragmentPagerAdapter {
    public final List<? extends Fragment> fragments;

    public SortPagerAdapter(FragmentManager manager, List<? extends Fragment> fragments) {
        // Only the visible page is resumed; the other pages stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Each fragment its own id: the manager finds a page's fragment by its id, so a new site's
     * pages are not taken for the old site's at the same position.
     */
    @Override
    public long getItemId(int position) {
        // Fragment's hashCode is identity-based, so the id follows the fragment instance, not its
        // position.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
