// Stand-in for media3's RtspMessageUtil.RtspSessionHeader.
package unnamed;

public class SessionInfo {
    public final String sessionId;
    public final long timeoutMs;

    public SessionInfo(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
