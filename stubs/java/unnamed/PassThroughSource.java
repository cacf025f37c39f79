// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter.
package unnamed;

public interface PassThroughSource {
    long passThrough(long timeUs);
}
