// Stand-in for media3's SubtitleExtractor's sample queue.
package unnamed;

public class SampleQueue {
    public Object owner;
    public final java.util.List<TimedSample> samples = new java.util.ArrayList<>();
    public final java.util.ArrayDeque<TimedSample> queue = new java.util.ArrayDeque<>();
    // Samples before this time are kept but not queued; -9223372036854775807L queues all.
    public long limit = -9223372036854775807L;

    public void enqueue(TimedSample sample) {
        this.queue.add(sample);
    }
}
