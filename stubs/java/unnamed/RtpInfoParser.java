package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

/**
 * Stands in for media3-rtsp's RtspTrackTiming.parseTrackTiming (package-private): each RTP-Info
 * entry's url, an absolute one as given, a relative one resolved against the session uri.
 */
public class RtpInfoParser {

    public static ImmutableList<Uri> parse(Uri sessionUri, String rtpInfo) throws NonRetryableException {
        ImmutableList.Builder<Uri> builder = ImmutableList.builder();
        for (String entry : rtpInfo.split(",")) {
            Uri url = null;
            for (String attribute : entry.split(";")) {
                String[] pair = attribute.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("url")) {
                    url = Uri.parse(pair[1]);
                }
            }
            if (url == null) {
                throw NonRetryableException.createForMalformedManifest("Malformed RTP-Info: " + entry, null);
            }
            builder.add(url.isAbsolute() ? url : sessionUri.buildUpon().appendEncodedPath(url.toString()).build());
        }
        return builder.build();
    }
}
