// Stand-in for media3's RtspTrackTiming.
package unnamed;

public class SourceRef {
    public android.net.Uri uri;
    public long position;
    public int sequence;
}
