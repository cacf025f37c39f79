// Plain stand-in for media3's RtspResponse (status, headers, body; real simple name in package unnamed) (a renamed library internal): only what the core calls.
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
