// Stand-in for media3's SeekMap.
package unnamed;

public class SeekInfo implements DataSource {
    public long getDuration() {
        return -9223372036854775807L;
    }

    public boolean isLive() {
        return false;
    }
}
