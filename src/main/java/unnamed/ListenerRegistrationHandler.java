/*
 * Connects a Glide connectivity monitor to a shared registry: onStart adds this listener to the
 * registry's set and onStop removes it. The registry's host starts when the set gains a listener
 * and stops when the last one leaves. Both paths lock the registry so the set and its started flag
 * change together.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;

import com.bumptech.glide.manager.ConnectivityMonitor;

public final class ListenerRegistrationHandler implements ConnectivityMonitor {
    public final Context context;
    public final ConnectivityMonitor.ConnectivityListener listener;

    public ListenerRegistrationHandler(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // Keeping the application context means every lookup uses the same context, whatever
        // context the caller passed.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onDestroy() {
    }

    @Override // ConnectivityMonitor
    public final void onStart() {
        ListenerRegistry listenerRegistry = ListenerRegistry.getInstance(this.context);
        ConnectivityMonitor.ConnectivityListener listener = this.listener;
        synchronized (listenerRegistry) {
            ((HashSet) listenerRegistry.listeners).add(listener);
            if (!listenerRegistry.started && !((HashSet) listenerRegistry.listeners).isEmpty()) {
                // started takes start()'s return value, so a false result leaves it unset and the
                // next onStart tries again.
                listenerRegistry.started = ((RegistryHost) listenerRegistry.host).start();
            }
        }
    }

    @Override // ConnectivityMonitor
    public final void onStop() {
        ListenerRegistry listenerRegistry = ListenerRegistry.getInstance(this.context);
        ConnectivityMonitor.ConnectivityListener listener = this.listener;
        synchronized (listenerRegistry) {
            ((HashSet) listenerRegistry.listeners).remove(listener);
            if (listenerRegistry.started && ((HashSet) listenerRegistry.listeners).isEmpty()) {
                ((RegistryHost) listenerRegistry.host).stop();
                listenerRegistry.started = false;
            }
        }
    }
}
