package unnamed;

import android.view.View;

/** Stands in for AppCompat's AlertController.manageScrollIndicators (package-private there). */
public class ScrollDispatcher {

    public static void onScroll(View v, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(v.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(v.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
