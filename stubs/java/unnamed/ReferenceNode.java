package unnamed;

/**
 * Stand-in for Guava's MapMakerInternalMap.WeakValueReference (package-private there): the reference that
 * yields an entry's value.
 */
public interface ReferenceNode {
    Object get();
}
