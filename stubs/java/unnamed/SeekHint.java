// Stand-in for media3's RtpDataChannel.Factory.
package unnamed;

// One class serves both uses: the channel factory (createSpec) and a position holder (new SeekHint(1)).
public class SeekHint {
    public final int kind;
    public long position;

    public SeekHint(int kind) {
        this.kind = kind;
    }

    // No transport is opened here.
    public RtpDataChannel createSpec(int trackId) {
        throw new IllegalStateException("No RTP data channel for track " + trackId);
    }
}
