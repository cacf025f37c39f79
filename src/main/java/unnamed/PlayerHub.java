package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The player's listener hub: the handler its notifications are posted on.
 */
public class PlayerHub {

    public static final PlayerHub holder = new PlayerHub();

    /**
     * Bound to the main looper, so posted notifications run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
}
