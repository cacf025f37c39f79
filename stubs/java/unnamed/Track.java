// Stand-in for media3's MediaCodecInfo.
package unnamed;

public class Track {
    public String mimeType;

    // Only the sample mime type is compared.
    public boolean matches(androidx.media3.common.Format format, boolean checkProfile) {
        return this.mimeType != null && this.mimeType.equals(format.sampleMimeType);
    }
}
