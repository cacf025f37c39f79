// Stand-in for media3's DvbParser.
package unnamed;

/**
 * Keeps the initialization data only and parses no DVB subtitles, unlike media3's DvbParser.
 */
public class DvbSubtitleDecoder implements SubtitleDecoder {
    public final java.util.List initializationData;

    public DvbSubtitleDecoder(java.util.List initializationData) {
        this.initializationData = initializationData;
    }
}
