package unnamed;

/**
 * Stand-in for Guava's MapMakerInternalMap.WeakValueEntry (package-private there): an entry that holds its
 * value through a reference node.
 */
public interface NodeProvider {
    ReferenceNode getNode();
}
