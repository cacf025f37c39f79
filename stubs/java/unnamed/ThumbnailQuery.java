package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for Glide's ThumbnailQuery (package-private): the thumbnail cursor of a media Uri.
 */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
