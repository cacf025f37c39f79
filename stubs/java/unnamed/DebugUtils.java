package unnamed;

import android.util.Log;
import android.view.View;

// Stands in for OkGo's OkLogger.printStackTrace and ConstraintLayout's Debug.getName.
public final class DebugUtils {
    public static void logError(Throwable t) {
        Log.w("OkGo", t);
    }

    /**
     * The view id's resource entry name, or "UNKNOWN".
     */
    public static String viewName(View view) {
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }
}
