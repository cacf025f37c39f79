/*
 * Wraps one Messenger as a MessengerCallback in a final field.
 */
package unnamed;

import android.os.Messenger;

public final class MessengerHolder implements MessengerCallback {
    public final Messenger messenger;

    public MessengerHolder(Messenger messenger) {
        this.messenger = messenger;
    }
}
