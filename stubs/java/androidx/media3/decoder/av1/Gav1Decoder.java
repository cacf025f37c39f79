// Plain stand-in for media3's AV1 extension decoder (not served): it decodes nothing and only
// takes back output buffers.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

public final class Gav1Decoder {
    public void releaseOutputBuffer(VideoDecoderOutputBuffer outputBuffer) {
        outputBuffer.clear();
    }
}
