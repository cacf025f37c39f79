/*
 * Packs several unrelated helpers into one class. The final kind field, fixed by the constructor,
 * decides which role an instance plays and how the shared fields head, size, values and elements
 * are read. Kind 8 scans a transport-stream buffer for the packet nearest a target time. Kind 7 is
 * a growable ring queue of increasing long keys with their objects. Kind 2 is a bounded free list
 * of PoolItems, and the five-argument constructor's kinds bind a floating-window view. Each method
 * assumes the field types that its own role's constructor set up.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.extractor.mp4.TrackEncryptionBox;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.TsUtil;
import androidx.media3.common.util.Util;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.widget.ScaleImage;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class ConfigHolder implements SeekIndex, ViewBinder, Pool, DataSourceFactoryProvider {

    public final int kind;
    /**
     * For the ring queue, head is the index of the oldest entry and size the entry count. For the
     * pool, head is the capacity and size the pooled count. For the seeker, head is the PID handed
     * to TsUtil.readPcrFromPacket and size the byte budget of one search.
     */
    public int head;
    public int size;
    public Object values;
    public Object elements;

    public ConfigHolder(int head, float[] timesUs, float[] products, int count) {
        this.kind = 5;
        this.head = head;
        // Long multiplication keeps the check from overflowing; for example, 6 timesUs entries
        // require 4 products entries.
        Assertions.checkArgument(timesUs.length * 2L == products.length * 3L);
        this.values = timesUs;
        this.elements = products;
        this.size = count;
    }

    public ConfigHolder(ConfigHolder wrapped) {
        this.kind = 6;
        float[] positions = (float[]) wrapped.values;
        // head counts groups of three floats, so 12 floats give 4.
        this.head = positions.length / 3;
        this.values = ClickFeedback.toFloatBuffer(positions);
        this.elements = ClickFeedback.toFloatBuffer((float[]) wrapped.elements);
        int mode = wrapped.size;
        if (mode != 1) {
            if (mode != 2) {
                this.size = 4;
            } else {
                this.size = 6;
            }
        } else {
            this.size = 5;
        }
    }

    /**
     * elements is a scratch buffer that every findSeekPosition call reuses.
     */
    public ConfigHolder(int head, TimestampAdjuster timestampAdjuster, int type) {
        this.kind = 8;
        this.head = head;
        this.values = timestampAdjuster;
        this.size = type;
        this.elements = new ParsableByteArray();
    }


    public ConfigHolder(Object owner, int width, int height, int[] videoSize, int kind) {
        this.kind = kind;
        this.elements = owner;
        this.head = width;
        this.size = height;
        this.values = videoSize;
    }

    public ConfigHolder(int length) {
        this.kind = 0;
        this.values = new TrackEncryptionBox[length];
        this.size = 0;
    }

    /**
     * Starts an empty free list (elements null, size 0) with capacity 800 in head; release keeps
     * no items beyond that.
     */
    public ConfigHolder(ObjectPool pool) {
        this.kind = 2;
        this.values = pool;
        this.head = 800;
    }

    /**
     * Kind 7 is a ring queue of 10 long keys with their values. Every other kind gets a
     * MultiTypeHolder with head and size set to 8000 (kind 1: the HTTP source factory, its
     * request properties and connect and read timeouts).
     */
    public ConfigHolder(int kind, byte tag) {
        this.kind = kind;
        switch (kind) {
            default:
                this.values = new MultiTypeHolder(12);
                this.head = 8000;
                this.size = 8000;
                break;
            // Both arrays start with 10 slots, head and size start at 0, and ensureCapacity
            // doubles the arrays when they are full.
            case 7:
                this.values = new long[10];
                this.elements = new Object[10];
        }
    }

    @Override
    public DataSourceFactory createDataSourceFactory() {
        return new DataSourceFactory();
    }

    @Override
    public void init() {
        // Drops bytes kept from an earlier search so the scratch buffer starts empty.
        byte[] empty = Util.EMPTY_BYTE_ARRAY;
        ParsableByteArray packetBuffer = (ParsableByteArray) this.elements;
        packetBuffer.reset(empty, empty.length);
    }

    @Override
    public SeekResult findSeekPosition(ExtractorInput input, long seekTimeUs) throws ReadException, EOFException, ParseException, SourceException, InterruptedIOException, ExtractionException, IOException, ResponseException, DataException {
        long startPosition = input.getPosition();
        // Reads at most size bytes from the current position, fewer when the input ends sooner;
        // every returned position adds an offset within this buffer to startPosition.
        int checkCount = (int) Math.min(this.size, input.getLength() - startPosition);
        ParsableByteArray tsPayloadReader = (ParsableByteArray) this.elements;
        tsPayloadReader.reset(checkCount);
        input.readFully(tsPayloadReader.getData(), 0, checkCount, false);
        int limit = tsPayloadReader.limit();
        long lastPacketEnd = -1L;
        long lastTimestampOffset = -1L;
        long lastTimeUs = -9223372036854775807L;

        // Packets are 188 bytes long and start with the sync byte 0x47.
        while (tsPayloadReader.bytesLeft() >= 188) {
            byte[] data = tsPayloadReader.getData();
            int syncIndex = tsPayloadReader.getPosition();

            // Skips forward to the next sync byte. If none remains, syncIndex reaches limit and
            // the bounds check below ends the scan, as it does for a partial packet at the end.
            while (syncIndex < limit && data[syncIndex] != 71) {
                ++syncIndex;
            }

            int packetEnd = syncIndex + 188;
            if (packetEnd > limit) {
                break;
            }

            // A new wrapper limited to the bytes actually read keeps the PCR reader inside them;
            // the unset value means this packet has no PCR for PID head.
            long pts = TsUtil.readPcrFromPacket(new ParsableByteArray(tsPayloadReader.getData(), limit), syncIndex, this.head);
            if (pts != -9223372036854775807L) {
                long timeUs = ((TimestampAdjuster) this.values).adjustTsTimestamp(pts);
                // For example, with a target of 5,000,000 us, PCR times of 4,700,000 at offset 0
                // and then 5,200,000 at offset 188 return offset 0, the last packet not past the
                // target.
                if (timeUs > seekTimeUs) {
                    // A first timestamp already past the target puts the target before this range,
                    // reported as -1 with that time and the start position.
                    if (lastTimeUs == -9223372036854775807L) {
                        return new SeekResult(-1, timeUs, startPosition);
                    }

                    return new SeekResult(0, -9223372036854775807L, startPosition + lastTimestampOffset);
                }

                // A timestamp less than 100,000 us below the target is taken directly; for
                // example, a target of 5,000,000 accepts 4,950,000.
                if (100000L + timeUs > seekTimeUs) {
                    return new SeekResult(0, -9223372036854775807L, startPosition + syncIndex);
                }

                lastTimeUs = timeUs;
                lastTimestampOffset = (long) syncIndex;
            }

            // Packets without a PCR are stepped over too, so the scan always advances.
            tsPayloadReader.setPosition(packetEnd);
            lastPacketEnd = packetEnd;
        }

        // When no timestamp passed the target, returns -2 with the latest time and the end of the
        // last whole packet; when no PCR was found at all, returns NONE.
        return lastTimeUs != -9223372036854775807L ? new SeekResult(-2, lastTimeUs, startPosition + lastPacketEnd) : SeekResult.NONE;
    }

    public synchronized void offer(long key, Object value) {
        // A key not greater than the newest one, at (head + size - 1) mod capacity, empties the
        // queue first, so keys stay strictly increasing from head.
        if (this.size > 0 && key <= ((long[]) this.values)[((this.head + this.size) - 1) % ((Object[]) this.elements).length]) {
            this.clear();
        }

        this.ensureCapacity();
        int count = this.size;
        int start = this.head;
        // Appends after the newest entry: with 10 slots, head 7 and size 5, the slot is 2.
        int slot = (start + count) % ((Object[]) this.elements).length;
        ((long[]) this.values)[slot] = key;
        ((Object[]) this.elements)[slot] = value;
        this.size = count + 1;
    }

    public synchronized Object popThrough(long timestamp) {
        // Removes every entry whose key is at most timestamp and returns the last of them, or null
        // when the oldest key is already later.
        return this.pollUntil(timestamp, true);
    }

    public synchronized Object pollOrNull() {
        // Unlike poll, returns null instead of failing the assertion on an empty queue.
        return this.size == 0 ? null : this.poll();
    }

    public synchronized int getSize() {
        return this.size;
    }

    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Keys stay in place because only slots from head through size entries are ever read;
        // nulling elements releases the removed values.
        Arrays.fill((Object[]) this.elements, null);
    }

    /**
     * Takes no lock itself; the synchronized methods call it while holding this object's monitor.
     */
    public Object poll() {
        Assertions.checkState(this.size > 0);
        Object element = ((Object[]) this.elements)[this.head];
        ((Object[]) this.elements)[this.head] = null;
        this.head = (this.head + 1) % ((Object[]) this.elements).length;
        --this.size;
        return element;
    }

    /**
     * Drops entries from the oldest onward while their keys are at most timePeriod, and returns
     * the last one dropped. With closest true it stops at the first later key. With closest false
     * it also takes a later entry that is strictly nearer than the previous one: keys 100 and 250
     * with timePeriod 200 give deltas 100 and -50, so 250 is returned. Because previousDelta
     * starts at Long.MAX_VALUE, the first entry is always taken in that mode.
     */
    public Object pollUntil(long timePeriod, boolean closest) {
        long previousDelta = Long.MAX_VALUE;
        Object polled = null;

        while (this.size > 0) {
            long delta = timePeriod - ((long[]) this.values)[this.head];
            if (delta < 0L && (closest || -delta >= previousDelta)) {
                break;
            }
            polled = this.poll();
            previousDelta = delta;
        }

        return polled;
    }

    /**
     * Grows only when full, doubling both arrays and unwrapping them so the oldest entry sits at
     * index 0. With 10 slots and head 7, slots 7 to 9 move to 0 to 2 and slots 0 to 6 move to 3 to
     * 9, while size is unchanged.
     */
    public void ensureCapacity() {
        int length = ((Object[]) this.elements).length;
        if (this.size < length) {
            return;
        }

        int newLength = length * 2;
        long[] newKeys = new long[newLength];
        Object[] newElements = new Object[newLength];
        int start = this.head;
        int tailCount = length - start;
        System.arraycopy((long[]) this.values, start, newKeys, 0, tailCount);
        System.arraycopy((Object[]) this.elements, this.head, newElements, 0, tailCount);
        int wrappedCount = this.head;
        if (wrappedCount > 0) {
            System.arraycopy((long[]) this.values, 0, newKeys, tailCount, wrappedCount);
            System.arraycopy((Object[]) this.elements, 0, newElements, tailCount, this.head);
        }

        this.values = newKeys;
        this.elements = newElements;
        this.head = 0;
    }


    @Override
    public StateSnapshot snapshot() {
        // Relies on the MultiTypeHolder set by the (int, byte) constructor; elements must hold a
        // String or null for the cast.
        return new Snapshot((String) this.elements, this.head, this.size, (MultiTypeHolder) this.values);
    }

    public PoolItem obtain() {
        // elements is the top of a singly linked free list. Returns null when the list is empty,
        // and unlinks the item and clears its flag before handing it out.
        PoolItem item = (PoolItem) this.elements;
        if (item != null) {
            this.elements = (PoolItem) item.next;
            --this.size;
        }

        if (item != null) {
            item.next = null;
            item.inPool = false;
        }

        return item;
    }

    public void release(PoolItem item) {
        // The inPool flag stops an item from being pushed twice, which would tangle the list and
        // count it twice. Once size reaches the capacity in head, the item is simply not kept.
        if (!item.inPool) {
            boolean hasRoom = this.size < this.head;
            if (hasRoom) {
                this.size += 1;
                item.next = (PoolItem) this.elements;
                item.inPool = true;
                this.elements = item;
            }
        } else {
            System.out.print("[FinitePool] Element is already in pool: " + item);
        }

    }

    @Override
    public void bindView(final View view) {
        // Kind 3 takes the title from a PlayerHolder, and every other kind takes it from a
        // PlayerActionsImpl's fragment. Both pass head and size from the five-argument constructor
        // to updateFloatingWindow, and give the fullscreen and close buttons action indices 0 and
        // 1.
        switch (this.kind) {
            case 3:
                String name = ((PlayerHolder) this.elements).info.name;
                ClickFeedback.updateFloatingWindow(this.head, this.size, name);
                view.findViewById(R.id.flow_fullscreen).setOnClickListener(new ActionClickListener(this, 0));
                view.findViewById(R.id.flow_close).setOnClickListener(new ActionClickListener(this, 1));
                ((ScaleImage) view.findViewById(R.id.flow_drag)).setOnScaledListener(new MultiTypeHolder(this, 16, view, false));
                break;
            default:
                String title = ((PlayerActionsImpl) this.elements).fragment.currentUrl;
                ClickFeedback.updateFloatingWindow(this.head, this.size, title);
                view.findViewById(R.id.flow_fullscreen).setOnClickListener(new PlayerClickListener(this, 0));
                view.findViewById(R.id.flow_close).setOnClickListener(new PlayerClickListener(this, 1));
                ((ScaleImage) view.findViewById(R.id.flow_drag)).setOnScaledListener(new AssetMediaDataSource(17, this, view));
        }

    }


}
