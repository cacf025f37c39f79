package unnamed;

import java.io.IOException;

/**
 * Stand-in for the IOException that LibRtmp's RtmpClient throws (RtmpIOException): a failed
 * RTMP open or read.
 */
public class ReadException extends IOException {
    public ReadException(String message) {
        super(message);
    }
}
