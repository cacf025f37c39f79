// Stand-in for ijkplayer's IjkTrackInfo (not served): a track's type, name and language.
package tv.danmaku.ijk.media.player.misc;

/**
 * getInfoInline returns the string passed in here, where ijkplayer builds it from the stream's
 * metadata.
 */
public class IjkTrackInfo {
    public static final int MEDIA_TRACK_TYPE_VIDEO = 1;
    public static final int MEDIA_TRACK_TYPE_AUDIO = 2;

    private final int trackType;
    private final String infoInline;
    private final String language;

    public IjkTrackInfo(int trackType, String infoInline, String language) {
        this.trackType = trackType;
        this.infoInline = infoInline;
        this.language = language;
    }

    public int getTrackType() {
        return trackType;
    }

    public String getInfoInline() {
        return infoInline;
    }

    public String getLanguage() {
        return language;
    }
}
