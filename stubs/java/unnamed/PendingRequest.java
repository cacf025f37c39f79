// Stand-in for media3's RtspRequest.
package unnamed;

public class PendingRequest {
    public final int method;
    public final RtspHeaders headers;

    /**
     * No URI or body is kept, unlike media3's RtspRequest.
     */
    public PendingRequest(int method, RtspHeaders headers) {
        this.method = method;
        this.headers = headers;
    }
}
