package unnamed;

/**
 * Codec-list lookups of the merged helpers (MediaCodecList-like).
 */
public interface Advancer {

    int getCodecCount();

    android.media.MediaCodecInfo getCodecInfo(int index);

    boolean supportsCodec(String feature, android.media.MediaCodecInfo.CodecCapabilities capabilities);

    boolean isSecureAvcCodec(String feature, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);
}
