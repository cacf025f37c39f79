package unnamed;

/**
 * Queries a content provider, and the thumbnail of a media Uri.
 */
public interface ResourceHolder {

    android.database.Cursor queryThumbnail(android.net.Uri uri);

    /**
     * projection picks the columns; selectionArgs fill the selection's placeholders.
     */
    android.database.Cursor queryProvider(android.net.Uri uri, String[] projection, String[] selectionArgs);
}
