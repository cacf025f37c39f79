package unnamed;

import android.view.View;
import android.view.ViewGroup;

// Stands in for androidx.viewbinding's ViewBindings.findChildViewById (not served here).
public final class ViewLookup {
    /**
     * The first view with this id among the root's children and their descendants, or null.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup))
            return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null)
                return view;
        }
        return null;
    }
}
