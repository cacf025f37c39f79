// Stand-in for media3's MediaCodecUtil.MediaCodecListCompat interface.
package unnamed;

public interface Probe {
    int getCodecCount();

    android.media.MediaCodecInfo getCodecInfo(int index);

    boolean supportsCodec(String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);

    boolean isSecureAvcCodec(String feature, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);
}
