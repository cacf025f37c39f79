// Plain stand-in for media3's RtspRequest (method, headers) in RtspClient's pending-request map (a renamed library internal): only what the core calls.
package unnamed;

public class PendingRequest {
    public final int method;
    public final RtspHeaders headers;

    public PendingRequest(int method, RtspHeaders headers) {
        this.method = method;
        this.headers = headers;
    }
}
