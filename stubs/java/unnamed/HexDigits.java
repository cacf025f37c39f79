package unnamed;

/**
 * Stand-in for Glide's Util hex tables (renamed internal): the hex digits and the shared buffer a
 * SHA-256 digest is written into.
 */
public class HexDigits {

    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER_LOCK = new char[64];
}
