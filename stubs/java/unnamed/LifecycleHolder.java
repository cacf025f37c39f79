package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner (its counters are private) as its delayed
 * pause/stop runnable (DispatchRunnable kind 24) reads it.
 */
public class LifecycleHolder {
    public int state;
    public int count;
    public boolean paused = true;
    public boolean stopped = true;
    public LifecycleRegistry registry;
}
