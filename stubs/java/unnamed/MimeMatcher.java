// Stand-in for media3's SubtitleParser.Factory.
package unnamed;

public interface MimeMatcher {
    boolean isSubtitleMime(androidx.media3.common.Format format);

    int getTrackType(androidx.media3.common.Format format);
}
