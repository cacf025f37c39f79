package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's page fragments: the screen it sits in, and for the player the holder of the
 * episode list.
 */
public class DetailPlayHost extends Fragment {
    public Activity activity;
    public Object listHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }
}
