// Stand-in for media3's RtspHeaders.
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

public class RtspHeaders {
    private static final String[] STANDARD_NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize",
            "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
            "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate",
            "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    public final ImmutableListMultimap<String, String> headers;

    // builder is the header builder that kind 21 of TaggedHolder fills.
    public RtspHeaders(Object builder) {
        this.headers = ((ImmutableListMultimap.Builder<String, String>) builder).build();
    }

    public static String normalize(String name) {
        for (String standard : STANDARD_NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }

    public ImmutableListMultimap<String, String> getAllHeaders() {
        return this.headers;
    }

    public ImmutableList<String> getHeaders(String name) {
        return this.headers.get(normalize(name));
    }

    // The last value wins when a header is repeated.
    public String getHeader(String name) {
        ImmutableList<String> values = getHeaders(name);
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }
}
