// Stand-in for media3's SsaParser.
package unnamed;

public class SsaDecoder implements SubtitleDecoder {
    public final java.util.List initializationData;

    public SsaDecoder(java.util.List initializationData) {
        this.initializationData = initializationData;
    }
}
