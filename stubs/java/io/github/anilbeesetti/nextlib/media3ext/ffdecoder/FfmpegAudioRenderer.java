// Stand-in for nextlib's FFmpeg audio renderer (not served): the event dispatcher and the two
// flags of media3's DecoderAudioRenderer that its audio-sink listener sets.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import unnamed.HandlerHolder;

public class FfmpegAudioRenderer {
    public HandlerHolder eventDispatcher;
    public boolean allowPositionDiscontinuity;
    public boolean hasPendingReportedSkippedSilence;
}
