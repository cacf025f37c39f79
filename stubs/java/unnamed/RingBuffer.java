package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for Glide's pool factories (renamed internal, merged by kind): kind 14 makes the
 * SHA-256 digest holders of SafeKeyGenerator.
 */
public class RingBuffer implements FactoryPools.Factory<DigestHolder> {

    public final int kind;

    public RingBuffer(int kind) {
        this.kind = kind;
    }

    @Override
    public DigestHolder create() {
        try {
            // kind is ignored, so every kind makes a SHA-256 holder.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
