package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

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
        RtpDataSource source = new RtpDataSource(2000);
        source.open(new DataSpec(Uri.parse("rtp://127.0.0.1:0")));
        int port = source.getLocalPort();
        byte[] payload = {(byte) 0x80, 96, 0, 1, 'r', 't', 'p'};
        try (DatagramSocket sender = new DatagramSocket()) {
            sender.send(new DatagramPacket(payload, payload.length, InetAddress.getByName("127.0.0.1"), port));
        }
        byte[] buffer = new byte[64];
        int read = source.read(buffer, 0, buffer.length);
        assertArrayEquals(payload, Arrays.copyOf(buffer, read));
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
