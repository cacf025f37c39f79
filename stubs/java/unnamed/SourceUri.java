// Stand-in for holder of a playlist Uri, probably media3's HLS.
package unnamed;

public class SourceUri {
    public android.net.Uri uri;
}
