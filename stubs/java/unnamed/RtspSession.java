// Stand-in for media3's RtspClient.
package unnamed;

import java.io.IOException;

public class RtspSession {
    public final android.util.SparseArray<PendingRequest> pendingRequests = new android.util.SparseArray<>();
    public final Sender sender = new Sender();
    public final java.util.List<Object> log = new java.util.ArrayList<>();
    public Listener listener;
    public android.net.Uri host;
    // User info for authentication; null when the uri has none.
    public Object port;
    public boolean authenticated;
    public RtspUtils.Challenge authChallenge;
    public int sessionId = -1;
    public String authRetried;
    public String userAgent;
    public RtspResponse messageSender;
    public SocketWriter writer;
    public IOException error;
    public ProgressSink timing;

    public static android.util.SparseArray<PendingRequest> getPendingRequests(RtspSession session) {
        return session.pendingRequests;
    }

    public static Sender getListeners(RtspSession session) {
        return session.sender;
    }

    public static android.net.Uri getHost(RtspSession session) {
        return session.host;
    }

    public static void logMessage(RtspSession session, Object message) {
        session.log.add(message);
    }

    public static void deliverResponse(RtspSession session, IOException error) {
        session.error = error;
        if (session.listener != null) {
            session.listener.onMessage(error.getMessage(), error);
        }
    }

    public void updateProgress(ProgressSink timing) {
        this.timing = timing;
    }

    public void cancelAll() {
        this.pendingRequests.clear();
    }

    public interface Listener {
        void onMessage(String message, Throwable cause);
    }

    // Records the requests the session asks to send again.
    public static class Sender {
        public int retries;
        public final java.util.List<android.net.Uri> optionsRequests = new java.util.ArrayList<>();

        public void getSubscribeMode() {
            this.retries++;
        }

        public void notifyListeners(android.net.Uri uri, String sessionId) {
            this.optionsRequests.add(uri);
        }
    }
}
