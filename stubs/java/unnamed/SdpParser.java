package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for media3-rtsp's SessionDescriptionParser (package-private there): the SDP's non-empty lines. */
public class SdpParser {

    public static List<String> parse(String sdp) {
        List<String> lines = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        return lines;
    }
}
