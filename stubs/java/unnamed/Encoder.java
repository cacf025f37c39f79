package unnamed;

/**
 * Stand-in for Glide's Encoder (renamed internal). Its encode method (writeToFile) takes the
 * options type that another part names.
 */
public interface Encoder {
}
