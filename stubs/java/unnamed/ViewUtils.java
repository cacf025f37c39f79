package unnamed;

import java.util.WeakHashMap;

/** Stands in for ViewCompat's transition-name map (private there). */
public class ViewUtils {

    public static final WeakHashMap transitionNames = new WeakHashMap();
}
