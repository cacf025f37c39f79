// Stand-in for media3's Cue::toSerializableBundle function.
package unnamed;

public final class BundleMapper {
    public final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    // Kind 5 maps a cue to its bundle.
    public Object apply(Object value) {
        return value instanceof androidx.media3.common.text.Cue ? ((androidx.media3.common.text.Cue) value).toBundle() : value;
    }
}
