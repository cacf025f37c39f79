package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the android-startup library's manager (not served): runs a set of StartupTasks in
 * the order their dependenciesByName() gives, each on the calling (main) thread or a background
 * thread ("startup-" and its name) as it asks; a task first waits for the tasks it depends on.
 * await() holds the caller until every task whose waitOnMainThread() is true has run.
 */
public class StartupManager {

    private final Context context;
    private final List<StartupTask> sorted = new ArrayList<>();
    private final Map<String, CountDownLatch> done = new HashMap<>();

    public StartupManager(Context context, List<StartupTask> startups) {
        this.context = context;
        Map<String, StartupTask> byName = new HashMap<>();
        for (StartupTask startup : startups) {
            byName.put(startup.getClass().getName(), startup);
            done.put(startup.getClass().getName(), new CountDownLatch(1));
        }
        for (StartupTask startup : startups) sort(startup, byName, new HashSet<>());
    }

    private static List<String> dependencies(StartupTask startup) {
        List<String> names = startup.dependenciesByName();
        return names == null ? Collections.emptyList() : names;
    }

    private void sort(StartupTask startup, Map<String, StartupTask> byName, Set<String> path) {
        String name = startup.getClass().getName();
        if (sorted.contains(startup)) return;
        if (!path.add(name)) throw new StartupException(name + " is part of a dependency cycle");
        for (String dependency : dependencies(startup)) {
            StartupTask task = byName.get(dependency);
            if (task == null) throw new StartupException(name + " depends on " + dependency + ", which is not added");
            sort(task, byName, path);
        }
        path.remove(name);
        sorted.add(startup);
    }

    public StartupManager start() {
        for (StartupTask startup : sorted) {
            Log.d("StartupTrack", new StartupDispatchMessage(startup).invoke());
            Runnable run = () -> {
                try {
                    for (String dependency : dependencies(startup)) done.get(dependency).await();
                    startup.create(context);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    done.get(startup.getClass().getName()).countDown();
                }
            };
            if (startup.callCreateOnMainThread()) run.run();
            else new Thread(run, "startup-" + startup.getClass().getSimpleName()).start();
        }
        return this;
    }

    public void await() {
        try {
            for (StartupTask startup : sorted) {
                if (startup.waitOnMainThread()) done.get(startup.getClass().getName()).await();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
