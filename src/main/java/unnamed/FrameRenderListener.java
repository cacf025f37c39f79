package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;

/**
 * Mode 0 takes the sink as any MediaCodecAdapter and any other mode casts it to
 * SynchronousMediaCodecAdapter. A mismatched sink throws ClassCastException on the first frame.
 */
public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    public final int mode;
    public final MediaCodecAdapter sink;
    public final HandlerHolder handlerHolder;

    public FrameRenderListener(MediaCodecAdapter sink, HandlerHolder handlerHolder, int mode) {
        this.mode = mode;
        this.sink = sink;
        this.handlerHolder = handlerHolder;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.mode) {
            case 0:
                MediaCodecAdapter adapter = this.sink;
                HandlerHolder handlerHolder = this.handlerHolder;
                // These getClass() calls are null checks on the sink and the holder.
                adapter.getClass();
                handlerHolder.getClass();
                // Below API 30 the 64-bit timestamp is split across two ints, high half in arg1
                // and low half in arg2. For example, 0x100000002 gives 1 and 2. The message
                // jumps to the front of the queue.
                if (Util.SDK_INT < 30) {
                    Handler handler = handlerHolder.handler;
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    // From API 30 the timestamp is passed as a long without splitting.
                    handlerHolder.postFrame(presentationTimeUs);
                    return;
                }
            default:
                SynchronousMediaCodecAdapter synchronousAdapter = (SynchronousMediaCodecAdapter) this.sink;
                HandlerHolder handlerHolder2 = this.handlerHolder;
                synchronousAdapter.getClass();
                handlerHolder2.getClass();
                if (Util.SDK_INT < 30) {
                    Handler handler2 = handlerHolder2.handler;
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (presentationTimeUs >> 32), (int) presentationTimeUs));
                    return;
                } else {
                    handlerHolder2.postFrame(presentationTimeUs);
                    return;
                }
        }
    }
}
