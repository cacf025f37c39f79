/*
 * Rejected-execution policy for a ThreadPoolExecutor: rather than throwing or dropping the task,
 * it starts the task on another thread pool.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadPoolRejectHandler implements RejectedExecutionHandler {
  /**
   * Stateless, so one shared instance serves every executor that uses it.
   */
  public static final ThreadPoolRejectHandler INSTANCE;

  static {
    INSTANCE = new ThreadPoolRejectHandler();
  }

  @Override
  public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    // The rejected task r runs in a new cached pool.
    Executors.newCachedThreadPool(Executors.defaultThreadFactory()).execute(r);
  }

}
