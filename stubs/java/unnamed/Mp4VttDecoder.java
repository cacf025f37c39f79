// Plain stand-in for media3's Mp4WebvttParser built as new Mp4VttDecoder(16) (a merged kind class) (a renamed library internal): only what the core calls.
package unnamed;

public class Mp4VttDecoder {
    public static void reset() {
    }
}
