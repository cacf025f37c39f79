package unnamed;

/**
 * Stand-in for Guava's MapMakerInternalMap.AbstractStrongKeyEntry (package-private there): an entry whose key
 * is strongly held, with its hash.
 */
public abstract class ReferenceBase {
    public final Object key;
    public final int hash;

    public ReferenceBase(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    public abstract Object getValue();
}
