/*
 * Pairs a MessageDigest with a verifier for Glide's pool.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's SafeKeyGenerator.PoolableDigestContainer (renamed internal).
 */
public class DigestHolder implements FactoryPools.Poolable {

    public final MessageDigest digest;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
