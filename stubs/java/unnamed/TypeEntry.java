package unnamed;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * Stand-in for Glide's ResourceEncoderRegistry.Entry (private there): an encoder and the resource type it handles.
 */
public final class TypeEntry {
    public final Class type;
    public final ResourceEncoder value;

    public TypeEntry(Class type, ResourceEncoder value) {
        this.type = type;
        this.value = value;
    }
}
