package unnamed;

/**
 * A value handed through an identity mapping.
 */
public class ChunkHolder {
}
