// Stand-in for androidx.viewbinding's ViewBinding (not served on Maven Central): a layout binding's root.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
