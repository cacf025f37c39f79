// Plain stand-in for media3's MediaCodecInfo (mimeType, format support check) (a renamed library internal): only what the core calls.
package unnamed;

public class Track {
    public String mimeType;

    // Only the sample mime type is compared.
    public boolean matches(androidx.media3.common.Format format, boolean checkProfile) {
        return this.mimeType != null && this.mimeType.equals(format.sampleMimeType);
    }
}
