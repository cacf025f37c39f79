// Stand-in for media3's Mp4WebvttParser built as new Mp4VttDecoder(16).
package unnamed;

public class Mp4VttDecoder {
    public static void reset() {
    }
}
