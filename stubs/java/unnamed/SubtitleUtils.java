package unnamed;

import java.util.List;

/**
 * Stands in for media3's WebvttCueParser cue-settings and cue-text parsing (package-private there):
 * settings are not applied (rendering is not rebuilt); cue text loses its tags and entities.
 */
public class SubtitleUtils {

    public static void addHeader(String settings, TextBuilder builder) {
    }

    public static CharSequence stripSegments(String id, String markup, List styles) {
        return markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
