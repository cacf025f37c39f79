package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.bumptech.glide.manager.ConnectivityMonitor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Glide's SingletonConnectivityReceiver (package-private there): one set of connectivity listeners
 * per app, told of network changes while the host watches the network.
 */
public final class ListenerRegistry {
    private static volatile ListenerRegistry instance;

    public final Set listeners = new HashSet();
    public boolean started;
    public final RegistryHost host;

    private ListenerRegistry(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Listeners are called on the ConnectivityManager callback thread at every
                // callback, even when the state is unchanged; Glide posts each change to the main
                // thread and reports it only when it differs.
                notifyListeners(true);
            }

            @Override
            public void onLost(Network network) {
                notifyListeners(false);
            }
        };
        this.host = new RegistryHost() {
            @Override
            public boolean start() {
                try {
                    manager.registerDefaultNetworkCallback(callback);
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }

            @Override
            public void stop() {
                manager.unregisterNetworkCallback(callback);
            }
        };
    }

    public static ListenerRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                if (instance == null) {
                    instance = new ListenerRegistry(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private void notifyListeners(boolean connected) {
        List copy;
        synchronized (this) {
            copy = new ArrayList(this.listeners);
        }
        for (Object listener : copy) {
            ((ConnectivityMonitor.ConnectivityListener) listener).onConnectivityChanged(connected);
        }
    }
}
