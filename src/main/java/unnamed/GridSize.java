/*
 * Immutable width-by-height pair in which -1 marks an unset dimension, with value equality so it
 * can act as a key.
 */
package unnamed;

public final class GridSize {

    public static final GridSize UNSET = new GridSize(-1, -1);

    public final int width;
    public final int height;

    static {
        new GridSize(0, 0);
    }

    public GridSize(int width, int height) {
        // Only -1 or a non-negative value passes; anything else throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(width == -1 || width >= 0);
        com.google.common.base.Preconditions.checkArgument(height == -1 || height >= 0);
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof GridSize) {
            GridSize that = (GridSize) o;
            return this.width == that.width && this.height == that.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Width's 16-bit halves are swapped before the XOR with height, so 2x3 gives 0x20000 ^ 3 =
        // 0x20003, while 3x2 gives 0x30002.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
