package unnamed;

/**
 * Owner of an identity mapping.
 */
public class ChunkProcessor {
}
