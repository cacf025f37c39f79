package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for Glide's pool factories (renamed internal, merged by kind): kind 14 makes the
 * SHA-256 digest holders of SafeKeyGenerator.
 */
public class RingBuffer implements Creator {

    public final int kind;

    public RingBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createState() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
