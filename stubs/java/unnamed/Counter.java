// Plain stand-in for media3's DecoderCounters (MediaMetricsListener.onVideoDisabled) (a renamed library internal): only what the core calls.
package unnamed;

public class Counter {
    public int bytes;
    public int frames;
}
