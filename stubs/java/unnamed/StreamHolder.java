// Stand-in for media3's ProgressiveMediaPeriod.
package unnamed;

public class StreamHolder {
    public Object icyHeaders;
    public SeekInfo source;
    public long startTime;
    public boolean played;
    public boolean live;
    public boolean ready;
    public int retryCount;
    public Loader loader;
    public int loads;

    public void loadNext() {
        this.loads++;
    }

    public interface Loader {
        void onLoad(long durationUs, boolean isSeekable, boolean isLive);
    }
}
