/*
 * Checks, under Robolectric, the RTMP data source's life cycle: open reports an unknown length and
 * hands the URI's text to its client, a read gives -1, and close clears both the URI and the
 * client. The listen helper records each transfer callback as a word, so every test compares the
 * order of callbacks against a list; a failed open must leave only the initializing callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RtmpDataSourceTest {

    @Test
    public void opensReadsAndClosesThroughTheClient() throws Exception {
        RtmpDataSource source = new RtmpDataSource();
        List<String> events = listen(source);
        Uri uri = Uri.parse("rtmp://127.0.0.1/live/stream");
        // -1 is media3's unset length: the stream's size is not known on open.
        assertEquals(-1L, source.open(new DataSpec(uri)));
        assertEquals(uri, source.getUri());
        assertEquals("rtmp://127.0.0.1/live/stream", source.rtmpClient.url);
        // -1 here is end of input, so no bytes callback is recorded.
        assertEquals(-1, source.read(new byte[16], 0, 16));
        source.close();
        assertNull(source.getUri());
        assertNull(source.rtmpClient);
        assertEquals(List.of("init", "start", "end"), events);
        // a second close does nothing more
        source.close();
        // Still three events: a second close ends no transfer again.
        assertEquals(3, events.size());
    }

    @Test
    public void badOpenFailsAndCloseEndsNoTransfer() {
        RtmpDataSource source = new RtmpDataSource();
        List<String> events = listen(source);
        // An http URI is refused with ReadException, after the initializing callback but before
        // the start.
        assertThrows(ReadException.class, () -> source.open(new DataSpec(Uri.parse("http://127.0.0.1/live"))));
        assertNull(source.getUri());
        source.close();
        assertNull(source.rtmpClient);
        assertEquals(List.of("init"), events);
    }

    /**
     * Registers before open so the initializing callback is caught.
     */
    private static List<String> listen(RtmpDataSource source) {
        List<String> events = new ArrayList<>();
        source.addTransferListener(new TransferListener() {
            @Override
            public void onTransferInitializing(DataSource s, DataSpec spec, boolean isNetwork) {
                events.add("init");
            }

            @Override
            public void onTransferStart(DataSource s, DataSpec spec, boolean isNetwork) {
                events.add("start");
            }

            @Override
            public void onBytesTransferred(DataSource s, DataSpec spec, boolean isNetwork, int bytes) {
                events.add("bytes");
            }

            @Override
            public void onTransferEnd(DataSource s, DataSpec spec, boolean isNetwork) {
                events.add("end");
            }
        });
        return events;
    }
}
