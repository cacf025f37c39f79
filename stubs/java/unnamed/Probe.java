// Plain stand-in for media3's MediaCodecUtil.MediaCodecListCompat interface (getCodecCount/getCodecInfoAt/isFeatureSupported), implemented by CodecHelper (guess) (a renamed library internal): only what the core calls.
package unnamed;

public interface Probe {
    int getCodecCount();

    android.media.MediaCodecInfo getCodecInfo(int index);

    boolean supportsCodec(String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);

    boolean isSecureAvcCodec(String feature, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities);
}
