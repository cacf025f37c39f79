// Stand-in for media3's DecoderCounters.
package unnamed;

public class Counter {
    public int bytes;
    public int frames;
}
