package unnamed;

import android.net.Uri;

import java.net.DatagramSocket;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public final class RtpDataSource implements DataSource2 {

    public final RtpPacketReader packetReader;

    public RtpDataSource fallbackSource;

    public RtpDataSource(long sessionId) {
        this.packetReader = new RtpPacketReader(ConfigHolder2.getSessionInfo(sessionId));
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        this.packetReader.addTransferListener(listener);
    }

    @Override
    public final void close() {
        packetReader.close();
        // Any fallback source is closed after the reader.
        RtpDataSource fallback = this.fallbackSource;
        if (fallback != null) {
            fallback.close();
        }
    }

    /**
     * This returns -1 while the reader has no socket. getTransport relies on that value.
     */
    @Override
    public final int getLocalPort() {
        DatagramSocket socket = this.packetReader.socket;
        int port = socket == null ? -1 : socket.getLocalPort();
        return port == -1 ? -1 : port;
    }

    @Override
    public final RtpSessionInfo getStatistics() {
        return null;
    }

    @Override
    public final String getTransport() {
        int localPort = getLocalPort();
        // This needs a bound socket. The transport names that port and the next one, so port 5000
        // gives client_port=5000-5001.
        Assertions.checkState(localPort != -1);
        int sdkLevel = PlatformInfo.sdkLevel;
        Locale locale = Locale.US;
        return "RTP/AVP;unicast;client_port=" + localPort + "-" + (1 + localPort);
    }

    @Override
    public final Uri getUri() {
        return this.packetReader.uri;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long open(DataSpec dataSpec) throws RtpDataSourceException {
        packetReader.open(dataSpec);
        // The length is always reported as -1.
        return -1L;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws RtpDataSourceException {
        try {
            return this.packetReader.read(bArr, i, i2);
        } catch (RtpDataSourceException e) {
            // Reason 2002 is reported as -1 instead of being thrown. Exceptions with any other
            // reason propagate.
            if (e.reason == 2002) {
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
