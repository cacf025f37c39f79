package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Stand-in for androidx.core's ContentInfoCompat.Compat (package-private): what a content info
 * holds (ObjectWrapper kind 11 wraps the platform one).
 */
public interface ContentInfoSource {
    ClipData getClipData();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}
