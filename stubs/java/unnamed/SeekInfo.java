// Plain stand-in for media3's SeekMap (ProgressiveMediaPeriod.setSeekMap argument) (a renamed library internal): only what the core calls.
package unnamed;

public class SeekInfo {
    public long getDuration() {
        return -9223372036854775807L;
    }

    public boolean isLive() {
        return false;
    }
}
