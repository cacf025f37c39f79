// Plain stand-in for media3's SubtitleParser.Factory (supportsFormat part; DefaultSubtitleParserFactory) (a renamed library internal): only what the core calls.
package unnamed;

public interface MimeMatcher {
    boolean isSubtitleMime(androidx.media3.common.Format format);

    int getTrackType(androidx.media3.common.Format format);
}
