package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Stand-in for appcompat's CascadingMenuPopup (package-private) as its sub-menu hover listener
 * (MultiHandler) reads it: the hover handler and the showing menus, one Entry each.
 */
public class TaskScheduler {
    public final Handler handler;
    public final ArrayList<Entry> items = new ArrayList<>();

    public TaskScheduler(Handler handler) {
        this.handler = handler;
    }
}
