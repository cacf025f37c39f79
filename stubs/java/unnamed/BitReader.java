// Stand-in for media3's ParsableBitArray.
package unnamed;

public class BitReader {
    public byte[] data;
    public int limit;
    private int bitPosition;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Takes a byte offset here; media3's setPosition takes a bit offset.
     */
    public void setPosition(int position) {
        this.bitPosition = position * 8;
    }

    public void skipBits(int count) {
        this.bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, this.bitPosition++) {
            int bit = (this.data[this.bitPosition >> 3] >> (7 - (this.bitPosition & 7))) & 1;
            value = (value << 1) | bit;
        }
        return value;
    }
}
