// Stand-in for media3's SubtitleParser.Factory.
package unnamed;

public interface SubtitleFactory {
    SubtitleDecoder createDecoder(androidx.media3.common.Format format);
}
