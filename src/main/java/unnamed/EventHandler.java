package unnamed;

import android.os.Message;

/**
 * Handles a message of a handler it is the callback of.
 */
public interface EventHandler {

    /**
     * Runs on the thread of the handler this is the callback of.
     */
    void handleMessage(Message msg);
}
