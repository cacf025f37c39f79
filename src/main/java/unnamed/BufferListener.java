package unnamed;

/**
 * One of the merged callbacks' interfaces; its methods are not pinned yet.
 */
public interface BufferListener {
}
