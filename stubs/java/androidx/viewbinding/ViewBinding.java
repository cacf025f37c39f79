package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding's ViewBinding (served only from Google's repository): a
 * layout binding gives its root view.
 */
public interface ViewBinding {
    View getRoot();
}
