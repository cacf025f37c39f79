// Stand-in for media3's LoadErrorHandlingPolicy.FallbackOptions.
package unnamed;

public class RetryPolicy {
    public final int numberOfLocations;
    public final int numberOfExcludedLocations;
    public final int numberOfTracks;
    public final int numberOfExcludedTracks;

    public RetryPolicy(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks, int numberOfExcludedTracks) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
    }

    // Type 1 falls back to another location, type 2 to another track.
    public boolean shouldRetry(int type) {
        return type == 1
                ? this.numberOfLocations - this.numberOfExcludedLocations > 1
                : this.numberOfTracks - this.numberOfExcludedTracks > 1;
    }
}
