package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.window's SidecarWindowBackend: the registered layout callbacks.
 */
public class PlayerHost {
    public final CopyOnWriteArrayList<MediaTask> listeners = new CopyOnWriteArrayList<>();
}
