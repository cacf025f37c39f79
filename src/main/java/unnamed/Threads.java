package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Work a screen starts off the UI thread.
 */
public class Threads {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Runs task in the background unless owner has left its screen by then.
     */
    public static void runAsync(Runnable task, Fragment owner) {
        executor.execute(() -> {
            // isAdded is checked once, when the task starts. Leaving the screen midway does not
            // stop a running task.
            if (owner.isAdded()) task.run();
        });
    }
}
