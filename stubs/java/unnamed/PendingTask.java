// Stand-in for probably media3's HLS DefaultHlsPlaylistTracker.MediaPlaylistBundle.
package unnamed;

// One class serves both uses: a playlist reload (ready, setResult, flush) and a one-shot delivery
// (done, listener, payload, owner).
public class PendingTask {
    public boolean ready;
    public android.net.Uri result;
    public boolean done;
    public ResultListener listener;
    public Object payload;
    public Owner owner;

    public void setResult(android.net.Uri uri) {
        this.result = uri;
    }

    public void flush(boolean force) {
        this.ready = force || this.ready;
    }

    public static class Owner {
        public final java.util.List<PendingTask> pending = new java.util.ArrayList<>();
    }
}
