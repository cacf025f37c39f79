// Stand-in for media3's RtspResponse.
package unnamed;

public class RtspResponse {
    public int status;
    public Object headers;
    public Object body;

    public RtspResponse(int status, Object headers, Object body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }
}
