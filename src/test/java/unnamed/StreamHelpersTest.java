/*
 * Unit tests for small stream helpers, each run against real media3 or JDK objects instead of
 * mocks. The helpers cover chunk type codes, cache buffers, seek-map delegation, range headers,
 * zlib inflation, player messages, an MPEG-TS program table, pool rejection, cumulative ranges and
 * a placeholder track selection. input() gives the parsing tests an in-memory
 * DefaultExtractorInput.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.SeekMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

@RunWith(RobolectricTestRunner.class)
public class StreamHelpersTest {

    /**
     * Builds an ExtractorInput at position 0 whose length is the array length. Reads go straight
     * to the byte stream, and its -1 at the end passes through, which media3 reads as end of
     * input.
     */
    private static DefaultExtractorInput input(byte[] bytes) {
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        return new DefaultExtractorInput((buffer, offset, length) -> {
            int read = stream.read(buffer, offset, length);
            return read == -1 ? -1 : read;
        }, 0, bytes.length);
    }

    @Test
    public void streamNameChunkHasTheStrnType() {
        // The expected code puts 's' in the lowest byte and 'n' in the highest. This is the value
        // you get by reading the bytes s, t, r, n as a little-endian int.
        assertEquals(('n' << 24) | ('r' << 16) | ('t' << 8) | 's', new TaggedString("video").getType());
    }

    @Test
    public void cacheStateFillBufferEmptiesTheBufferAndRewindsThePeek() throws Exception {
        CacheState state = new CacheState(112800);
        // A new state starts with lastWrite at Long.MIN_VALUE + 1, the value media3 uses for
        // C.TIME_UNSET.
        assertEquals(-9223372036854775807L, state.lastWrite);
        state.lock.reset(new byte[] {1, 2, 3});
        DefaultExtractorInput holder = input(new byte[] {9, 9, 9, 9});
        // Peeks two bytes first, so the assertion below can show that fillBuffer rewinds the peek
        // position to 0.
        holder.peekFully(new byte[2], 0, 2);
        state.fillBuffer(holder);
        assertTrue(state.ready);
        assertEquals(0, state.lock.limit());
        assertEquals(0, holder.getPeekPosition());
    }

    @Test
    public void delegatingSourceForwardsToItsSeekMap() {
        // The empty anonymous body creates an instance of DelegatingSource. Every query must then
        // come back exactly as the wrapped Unseekable map answers it: not seekable, a 5 s
        // duration, and a seek point at time 0 for any requested time.
        DelegatingSource source = new DelegatingSource(new SeekMap.Unseekable(5_000_000L)) {};
        assertFalse(source.isSeekable());
        assertEquals(5_000_000L, source.getDurationUs());
        assertEquals(0L, source.getSeekPoints(1_000_000L).first.timeUs);
    }

    @Test
    public void rangeSpecParsesTypeAndChecksLength() throws Exception {
        // The first four bytes read big-endian give type 1. The next four read little-endian give
        // 16 + 1*256 = 272. The ninth byte is left unread, so the position ends at 8.
        DefaultExtractorInput holder = input(new byte[] {0, 0, 0, 1, 16, 1, 0, 0, 5});
        RangeSpec spec = RangeSpec.parse(holder, new ParsableByteArray(16));
        assertEquals(1, spec.type);
        assertEquals(272L, spec.length);
        assertEquals(8, holder.getPosition());
        assertTrue(spec.isValid());
        assertFalse(new RangeSpec(2, 10).isValid());
        assertTrue(RangeSpec.RETRY.isValid());
        assertFalse(RangeSpec.DONT_RETRY.isValid());
        // A negative length is refused in the constructor, not merely reported as invalid.
        assertThrows(IllegalArgumentException.class, () -> new RangeSpec(0, -1));
    }

    @Test
    public void inflateFullyStopsAtTheEndOfItsEntry() throws Exception {
        byte[] text = "hello hello hello".getBytes("UTF-8");
        Deflater deflater = new Deflater();
        deflater.setInput(text);
        deflater.finish();
        // 64 bytes is enough to hold the zlib-wrapped output of this short repetitive text, and
        // size records how much of it is real.
        byte[] packed = new byte[64];
        int size = deflater.deflate(packed);
        File file = File.createTempFile("entry", ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(packed, 0, size);
            // A trailing marker byte after the compressed data. Reading it back afterwards proves
            // that inflateFully consumed exactly size bytes.
            out.write(7);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            assertArrayEquals(text, BooleanUtils.inflateFully(in, size, text.length));
            assertEquals(7, in.read());
        }
    }

    @Test
    public void aPlayerMessageCancelledAfterItsPostIsNotDelivered() {
        List<Integer> delivered = new ArrayList<>();
        MessageHolder message = new MessageHolder();
        message.type = 3;
        message.target = (type, payload) -> delivered.add(type);
        message.canceled = true;
        // A canceled message must not reach its target. The same message is then run again once
        // uncanceled, so it is delivered exactly once, with its type 3, and is marked processed.
        new TaskRunnable(8, null, message).run();
        assertTrue(delivered.isEmpty());
        message.canceled = false;
        new TaskRunnable(8, null, message).run();
        assertEquals(Collections.singletonList(3), delivered);
        assertTrue(message.processed);
    }

    @Test
    public void programTableRegistersTheProgramPids() {
        Table table = new Table();
        // table id 0, section header, then program 1 on pid 0x100
        byte[] section = {0, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xE1, 0};
        // Parsing the section should add one program to the table and a map entry for its pid.
        new AssetMediaDataSource(table).parseBits(new ParsableByteArray(section));
        assertEquals(1, table.size);
        assertTrue(table.map.get(0x100) != null);
    }

    @Test
    public void aRejectedTaskStillRuns() throws Exception {
        // The pool is shut down before execute, so ThreadPoolExecutor hands the task straight to
        // the rejection handler. The latch proves the handler still ran it, and the 5 s bound
        // makes a failure finish instead of hang.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new SynchronousQueue<>(), ThreadPoolRejectHandler.INSTANCE);
        pool.shutdown();
        CountDownLatch ran = new CountDownLatch(1);
        pool.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void cumulativeRangeAddsTheBaseToEachSegment() {
        // With base 100 and segments (0, 10) and (10, 5), position 1 gives min 100 + 10 = 110 and
        // max 110 + 5 = 115. Position 2 is past the end, and an empty list has no position 0, so
        // both throw NoSuchElementException.
        CumulativeRange range = new CumulativeRange(Arrays.asList(new CumulativeEntry(0, 10), new CumulativeEntry(10, 5)), 100);
        range.position = 1;
        assertEquals(110, range.getMin());
        assertEquals(115, range.getMax());
        range.position = 2;
        assertThrows(NoSuchElementException.class, range::getMin);
        CumulativeRange empty = new CumulativeRange(Collections.emptyList(), 100);
        empty.position = 0;
        assertThrows(NoSuchElementException.class, empty::getMax);
    }

    @Test
    public void placeholderSelectionKeepsTheFirstTrack() {
        Format low = new Format.Builder().setId("low").setAverageBitrate(100).build();
        Format high = new Format.Builder().setId("high").setAverageBitrate(200).build();
        // Media3's base track selection orders its tracks by descending bitrate. Selected index 0
        // therefore maps to the 200-bitrate format "high", and updateSelectedTrack must leave that
        // choice, with reason 0 and no selection data.
        PlaceholderTrackSelection selection = new PlaceholderTrackSelection(new TrackGroup(low, high), new int[] {0, 1});
        selection.updateSelectedTrack(0, 0, 0, Collections.emptyList(), new MediaChunkIterator[0]);
        assertEquals(0, selection.getSelectedIndex());
        assertEquals(high, selection.getSelectedFormat());
        assertEquals(0, selection.getSelectionReason());
        assertNull(selection.getSelectionData());
    }
}
