// Stand-in for media3's RtspMessageUtil.
package unnamed;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class RtspUtils {
    public static final Pattern REQUEST_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern RESPONSE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    // Joins the lines of a message body.
    public static final String HEADER_SEPARATOR = "\r\n";
    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    public static String statusText(int method) {
        return method > 0 && method < METHODS.length ? METHODS[method] : "";
    }

    public static int methodOf(String name) {
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException(name);
    }

    public static List getPublicMethods(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",\\s?")) {
                methods.add(methodOf(name.trim()));
            }
        }
        return methods;
    }

    // Scheme 1 is Basic, 2 is Digest.
    public static Challenge parseChallenge(String header) {
        Challenge challenge = new Challenge();
        // Any header not starting with Digest counts as Basic here, and the realm and nonce are
        // not parsed out; media3 reads both schemes and rejects any other header.
        challenge.scheme = header.startsWith("Digest") ? 2 : 1;
        challenge.value = header;
        return challenge;
    }

    public static Uri getHost(Uri uri) {
        return uri.getUserInfo() == null ? uri : uri.buildUpon().encodedAuthority(uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")).build();
    }

    public static Object getPort(Uri uri) {
        return uri.getUserInfo();
    }

    // "id;timeout=60" gives the id and the timeout in ms.
    public static SessionInfo getSession(String header) {
        String[] parts = header.split(";");
        long timeoutMs = 60000;
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.startsWith("timeout=")) {
                timeoutMs = Integer.parseInt(part.substring(8)) * 1000L;
            }
        }
        return new SessionInfo(parts[0].trim(), timeoutMs);
    }

    // Throws for a method name that RTSP does not define.
    public static int validateSession(String methodName) {
        return methodOf(methodName);
    }

    public static class Challenge {
        public int scheme;
        public String value;
    }
}
