package unnamed;

import android.app.Fragment;

/**
 * Plain stand-in for EasyFloat's PermissionFragment (not served): the overlay-permission request
 * and the builder waiting for its result.
 */
public class PermissionFragment extends Fragment {

    public static FloatBuilder callback;
}
