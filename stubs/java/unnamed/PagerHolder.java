// Stand-in for ViewPager2's package-private PageAwareAccessibilityProvider: the pager it serves.
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public class PagerHolder {
    public ViewPager2 viewPager;
}
