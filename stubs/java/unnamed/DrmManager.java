// Stand-in for media3's DefaultDrmSessionManager.
package unnamed;

public class DrmManager {
    public int prepareCallsCount;
    public android.os.Looper playbackLooper;
    public final java.util.Set<Object> preacquiredReferences = new java.util.HashSet<>();

    // Sessions are not built here: no DRM.
    public Object acquireSession(android.os.Looper looper, Object eventDispatcher, androidx.media3.common.Format format, boolean shouldReportAcquisition) {
        return null;
    }
}
