package unnamed;

import androidx.media3.datasource.DataSource;

/**
 * Stand-in for media3's RtpDataChannel (RTSP is not served): a data source of one RTP stream
 * with the transport it asks for and the local port it listens on.
 */
public interface RtpDataChannel extends DataSource {
    String getTransport();

    int getLocalPort();

    boolean isSeekable();

    RtpSessionInfo getStatistics();
}
