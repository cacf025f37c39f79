package unnamed;

import java.util.UUID;

public final class SecretBundle {

    public final UUID uuid;
    public final byte[] secret;
    public final KeyEntry[] keys;

    /**
     * Keeps the given arrays as they are, without making copies.
     */
    public SecretBundle(UUID uuid, byte[] secret, KeyEntry[] keys) {
        this.uuid = uuid;
        this.secret = secret;
        this.keys = keys;
    }
}
