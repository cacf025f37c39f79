package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Settings row of the cache time: the listener told of a new time, the row of the custom time
 * and its label.
 */
public class CacheTimeHolder {
    public final Object listener;
    public final View container;
    public final TextView label;

    /**
     * Only holds references. Nothing here registers the listener or changes the views.
     */
    public CacheTimeHolder(Object listener, View container, TextView label) {
        this.listener = listener;
        this.container = container;
        this.label = label;
    }
}
