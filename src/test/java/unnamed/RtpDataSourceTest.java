/*
 * Checks the RTP data source: open binds a local UDP port taken from the URI, each read returns
 * one datagram or -1 once the constructor's timeout passes, and getTransport names the bound port
 * and the next one. Before open, or after close, the port reads -1.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RtpDataSourceTest {

    @Test
    public void opensUdpPortReadsDatagramAndReportsTransport() throws Exception {
        RtpDataSource source = new RtpDataSource(1000);
        // Port 0 lets the system pick a free port, read back with getLocalPort.
        source.open(new DataSpec(Uri.parse("rtp://127.0.0.1:0")));
        int port = source.getLocalPort();
        // Setting the first and last bytes makes a cut or shifted copy fail the comparison.
        byte[] payload = new byte[1400];
        payload[0] = (byte) 0x80;
        payload[1399] = 'p';
        try (DatagramSocket sender = new DatagramSocket()) {
            sender.send(new DatagramPacket(payload, payload.length, InetAddress.getByName("127.0.0.1"), port));
        }
        // Larger than the payload, so read returns the datagram's own length, 1400.
        byte[] buffer = new byte[2000];
        int read = source.read(buffer, 0, buffer.length);
        assertArrayEquals(payload, Arrays.copyOf(buffer, read));
        // No packet: the read times out after 1 s (not the default 8 s) and reports -1
        long start = System.currentTimeMillis();
        assertEquals(-1, source.read(buffer, 0, buffer.length));
        // 4000 ms leaves slack above the 1 s timeout yet stays under the 8 s default.
        assertTrue(System.currentTimeMillis() - start < 4000);
        assertEquals("RTP/AVP;unicast;client_port=" + port + "-" + (port + 1), source.getTransport());
        assertEquals(Uri.parse("rtp://127.0.0.1:0"), source.getUri());
        source.close();
        assertEquals(-1, source.getLocalPort());
    }

    @Test
    public void transportNeedsABoundSocket() {
        RtpDataSource source = new RtpDataSource(2000);
        assertEquals(-1, source.getLocalPort());
        assertThrows(IllegalStateException.class, source::getTransport);
    }
}
