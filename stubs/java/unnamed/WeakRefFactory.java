package unnamed;

/**
 * Stand-in for Guava's MapMakerInternalMap.unsetWeakValueReference (package-private there): the placeholder
 * node of an entry whose value is not set yet; it yields null.
 */
public final class WeakRefFactory {
    private static final ReferenceNode UNSET = () -> null;

    public static ReferenceNode unsetWeakValueReference() {
        return UNSET;
    }
}
