package unnamed;

/**
 * Stand-in for Facebook Conceal's CryptoConfig (not served): key and IV lengths in bytes.
 */
public class Cipher {

    public final int keyLength;
    public final int ivLength;

    public Cipher(int keyLength, int ivLength) {
        this.keyLength = keyLength;
        this.ivLength = ivLength;
    }
}
