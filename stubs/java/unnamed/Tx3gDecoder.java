// Stand-in for media3's Tx3gParser.
package unnamed;

public class Tx3gDecoder implements SubtitleDecoder {
    public final java.util.List initializationData;

    public Tx3gDecoder(java.util.List initializationData) {
        // Stored unparsed, unlike Tx3gParser.
        this.initializationData = initializationData;
    }
}
