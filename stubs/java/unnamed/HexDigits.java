package unnamed;

/** Stands in for Glide's Util hex tables (private there): the digits and the shared SHA-256 hex buffer. */
public class HexDigits {

    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER_LOCK = new char[64];
}
