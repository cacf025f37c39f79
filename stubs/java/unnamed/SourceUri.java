// Plain stand-in for holder of a playlist Uri, probably media3's HLS (TaskRunnable op 13 reloads the playlist bundle for it) (guess) (a renamed library internal): only what the core calls.
package unnamed;

public class SourceUri {
    public android.net.Uri uri;
}
