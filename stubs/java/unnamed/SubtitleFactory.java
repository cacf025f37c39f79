// Plain stand-in for media3's SubtitleParser.Factory (DefaultSubtitleParserFactory role) (a renamed library internal): only what the core calls.
package unnamed;

public interface SubtitleFactory {
    SubtitleDecoder createDecoder(androidx.media3.common.Format format);
}
