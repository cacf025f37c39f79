/*
 * Serves an RTP channel by reading packets over UDP through a wrapped UdpDataSource: open and read
 * delegate to it, and a socket timeout becomes end of input. close also closes any linked fallback
 * source, and the transport string advertises the bound local port and the next one.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.UdpDataSource;
import androidx.media3.datasource.UdpDataSource.UdpDataSourceException;

import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.Map;

public final class RtpDataSource implements RtpDataChannel {

    public final UdpDataSource packetReader;

    public RtpDataSource fallbackSource;

    public RtpDataSource(long sessionId) {
        // The long goes to UdpDataSource as its socket timeout in milliseconds. Ints.checkedCast
        // throws IllegalArgumentException if the value lies outside the int range.
        this.packetReader = new UdpDataSource(UdpDataSource.DEFAULT_MAX_PACKET_SIZE, Ints.checkedCast(sessionId));
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        this.packetReader.addTransferListener(listener);
    }

    @Override
    public final void close() {
        packetReader.close();
        RtpDataSource fallback = this.fallbackSource;
        if (fallback != null) {
            fallback.close();
        }
    }

    @Override
    public final int getLocalPort() {
        int port = this.packetReader.getLocalPort();
        return port == -1 ? -1 : port;
    }

    @Override
    public final RtpSessionInfo getStatistics() {
        return null;
    }

    @Override
    public final String getTransport() {
        int localPort = getLocalPort();
        // checkState throws IllegalStateException when getLocalPort reports -1. For example, a
        // bound port of 5000 yields client_port=5000-5001.
        Assertions.checkState(localPort != -1);
        return "RTP/AVP;unicast;client_port=" + localPort + "-" + (1 + localPort);
    }

    @Override
    public final Uri getUri() {
        return this.packetReader.getUri();
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long open(DataSpec dataSpec) throws UdpDataSourceException {
        packetReader.open(dataSpec);
        // -1 is C.LENGTH_UNSET, since a packet stream has no known total length.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws UdpDataSourceException {
        try {
            return this.packetReader.read(buffer, offset, length);
        } catch (UdpDataSourceException e) {
            // A timeout returns -1, which is C.RESULT_END_OF_INPUT, so a stalled stream ends
            // reading instead of failing; every other failure is rethrown unchanged.
            if (e.reason == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
                return -1;
            }
            throw e;
        }
    }

    @Override
    public final Map getResponseHeaders() {
        return Collections.emptyMap();
    }
}
