// Stand-in for media3's LoadErrorHandlingPolicy.FallbackSelection.
package unnamed;

public class RetryDecision {
    public final int type;
    public final long exclusionDurationMs;

    public RetryDecision(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
