/*
 * Looks up keys by a linear scan over the filled slots, where Kotlin's MapBuilder hashes them.
 */
package unnamed;

/**
 * Stand-in for Kotlin's MapBuilder (internal there): keys and values in parallel arrays, filled in order;
 * a removed slot stays marked as removed.
 */
public final class ArrayBackedMap {
    public Object[] keysArray = new Object[8];
    public Object[] valuesArray = new Object[8];
    public boolean[] removed = new boolean[8];
    public int length;
    public int modCount;

    public void put(Object key, Object value) {
        for (int i = 0; i < this.length; i++) {
            if (!this.removed[i] && java.util.Objects.equals(this.keysArray[i], key)) {
                this.valuesArray[i] = value;
                return;
            }
        }
        if (this.length == this.keysArray.length) {
            int size = this.length * 2;
            this.keysArray = java.util.Arrays.copyOf(this.keysArray, size);
            this.valuesArray = java.util.Arrays.copyOf(this.valuesArray, size);
            this.removed = java.util.Arrays.copyOf(this.removed, size);
        }
        this.keysArray[this.length] = key;
        this.valuesArray[this.length] = value;
        this.length++;
        this.modCount++;
    }

    public void removeKeyAt(int index) {
        this.keysArray[index] = null;
        this.valuesArray[index] = null;
        this.removed[index] = true;
        this.modCount++;
    }
}
