package androidx.activity;

/**
 * Stand-in for androidx.activity's ComponentActivity.ReportFullyDrawnExecutorImpl (activity 1.8,
 * under its renamed name): the pending runnable that DispatchRunnable kind 6 runs once.
 */
public class u5b9du76d2u5b8cu5168u514du8d39 {
    public Runnable 免全;
}
