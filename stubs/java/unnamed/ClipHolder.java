package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (package-private): a content-info
 * builder (MultiHandler kind 9 from API 31, BasicClipHolder before).
 */
public interface ClipHolder {
    void setUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);

    ContentInfoCompat buildInfo();
}
