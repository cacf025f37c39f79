// Stand-in for media3's RtspMediaPeriod.RtpLoadInfo.
package unnamed;

// One class serves both uses: a loader's request (loader, getUri) and a filtered item (code, retries).
public class Request {
    public StreamLoader loader;
    public android.net.Uri uri;
    public int code;
    public int retries;

    public android.net.Uri getUri() {
        return this.uri;
    }
}
