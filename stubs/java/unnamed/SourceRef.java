// Plain stand-in for media3's RtspTrackTiming (uri) (a renamed library internal): only what the core calls.
package unnamed;

public class SourceRef {
    public android.net.Uri uri;
    public long position;
    public int sequence;
}
