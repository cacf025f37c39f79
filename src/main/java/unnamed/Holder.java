package unnamed;

/**
 * A role of MultiHandler's image-header reader; its reads are declared by ByteSource.
 */
public interface Holder {
}
