package unnamed;

/**
 * Stand-in for Guava's AbstractMapBasedMultimap (package-private there): only the total value count that
 * KeySetView keeps in step.
 */
public class MapBackedMultimap {
    public int totalSize;
}
