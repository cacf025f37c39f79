package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for androidx.core's FontProvider.ContentQueryWrapper (package-private): queries a
 * font provider, then is closed.
 */
public interface ProviderQuery {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
