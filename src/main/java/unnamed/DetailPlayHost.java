package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: the activity and context it is attached to, and the holder of the
 * host screen's list.
 */
public class DetailPlayHost extends Fragment {
    public Activity activity;
    public Context context;
    public Object listHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }
}
