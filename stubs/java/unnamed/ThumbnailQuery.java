// Stand-in for Glide's ThumbnailQuery (package-private there): the media store query for a thumbnail.
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
