/*
 * Base FragmentContainer that stores the FragmentActivity twice, as activity and as context, with
 * a Handler tied to the looper of the constructing thread and a fresh ActivityHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainer;

public abstract class ActivityDelegate extends FragmentContainer {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final ActivityHelper helper = new ActivityHelper();

    public ActivityDelegate(FragmentActivity activity) {
        super();
        Handler handler = new Handler();
        this.activity = activity;
        // The null check runs after activity is assigned, so a null argument throws here before
        // context and handler are set.
        androidx.core.util.Preconditions.checkNotNull(activity, "context == null");
        this.context = activity;
        this.handler = handler;
    }
}
