// Plain stand-in for media3's TrackGroup (children's groups concatenated by MergingMediaPeriod.onPrepared) (a renamed library internal): only what the core calls.
package unnamed;

public class Item {
}
