// Plain stand-in for media3's SsaParser (a renamed library internal): only what the core calls.
package unnamed;

public class SsaDecoder implements SubtitleDecoder {
    public final java.util.List initializationData;

    public SsaDecoder(java.util.List initializationData) {
        this.initializationData = initializationData;
    }
}
