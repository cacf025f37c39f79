// Plain stand-in for media3's BinarySearchSeeker.SeekTimestampConverter (identity passThrough(long)) (medium) (a renamed library internal): only what the core calls.
package unnamed;

public interface PassThroughSource {
    long passThrough(long timeUs);
}
