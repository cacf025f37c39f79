package unnamed;

import android.content.Intent;
import android.os.Message;

/**
 * What a host does for its helpers: opens a screen for a result, and handles its controller's
 * messages.
 */
public interface HostCallbacks {
    /**
     * requestCode comes back with the result, telling which request it answers.
     */
    void startForResult(Intent intent, int requestCode);

    void handleMessage(Message message);
}
