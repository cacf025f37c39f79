/*
 * Groups a UUID, a secret byte array and per-track encryption boxes; the arrays are kept as the
 * same references passed in.
 */
package unnamed;

import androidx.media3.extractor.mp4.TrackEncryptionBox;

import java.util.UUID;

public final class SecretBundle {

    public final UUID uuid;
    public final byte[] secret;
    public final TrackEncryptionBox[] keys;

    public SecretBundle(UUID uuid, byte[] secret, TrackEncryptionBox[] keys) {
        this.uuid = uuid;
        this.secret = secret;
        this.keys = keys;
    }
}
