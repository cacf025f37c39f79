package unnamed;

/**
 * Parameters of a subtitle codec.
 */
public class CodecParams {
}
