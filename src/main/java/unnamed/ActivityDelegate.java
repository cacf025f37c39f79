package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityDelegate extends BaseDelegate {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final ActivityHelper helper = new ActivityHelper();

    public ActivityDelegate(FragmentActivity activity) {
        super();
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one.
        Handler handler = new Handler();
        this.activity = activity;
        NullChecks.requireNonNull(activity, "context == null");
        this.context = activity;
        this.handler = handler;
    }
}
