// Plain stand-in for media3's RtspMessageUtil.RtspSessionHeader (a renamed library internal): only what the core calls.
package unnamed;

public class SessionInfo {
    public final String sessionId;
    public final long timeoutMs;

    public SessionInfo(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
