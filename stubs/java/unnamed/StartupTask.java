package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the android-startup library's task base (not served): one piece of work done once
 * at start, after the tasks that dependenciesByName() names, on the main thread or a background
 * thread as callCreateOnMainThread() says. StartupManager runs them.
 */
public abstract class StartupTask {

    public abstract Object create(Context context);

    public abstract boolean callCreateOnMainThread();

    /**
     * True holds StartupManager.await() until this task has run.
     */
    public abstract boolean waitOnMainThread();

    /**
     * Class names of the tasks that must run first; null for none.
     */
    public List<String> dependenciesByName() {
        return null;
    }
}
