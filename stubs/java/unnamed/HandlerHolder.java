package unnamed;

import android.os.Handler;

/**
 * Stand-in for media3's MediaCodecVideoRenderer.OnFrameRenderedListenerV23 (private in the
 * library): the renderer's handler that frame-rendered times go to. Rendering is not rebuilt,
 * so the last time is kept. Also media3's AudioRendererEventListener.EventDispatcher: the handler
 * that audio renderer events are posted to.
 */
public class HandlerHolder {
    public final Handler handler;
    public long lastFrameTime;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }

    public void postFrame(long presentationTimeUs) {
        this.lastFrameTime = presentationTimeUs;
    }
}
