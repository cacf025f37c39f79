package unnamed;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (renamed internal).
 */
public class DigestHolder {

    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
