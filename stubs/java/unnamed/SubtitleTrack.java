// Stand-in for media3's PgsParser state.
package unnamed;

// One class serves both uses: the PGS subtitle decoder's state and the permission-settings opener.
public class SubtitleTrack implements SubtitleDecoder {
    public Object buffer;
    public Object scratchBuffer;
    public CueBuilder cueBuilder;

    // Opens nothing: the permission library is not served.
    public static void show(Object dialog, java.util.List permissions) {
    }
}
