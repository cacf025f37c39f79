package androidx.activity;

/**
 * Stand-in for androidx.activity's ComponentActivity.ReportFullyDrawnExecutorImpl (activity 1.8):
 * the pending runnable that DispatchRunnable kind 6 runs once.
 */
public class ReportFullyDrawnExecutorImpl {
    public Runnable runnable;
}
