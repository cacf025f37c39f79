/*
 * Takes a bitmap from a Glide load, keeps it in the bitmap field and posts itself as message 1 to
 * the given handler, so the slot and bitmap reach the handler's thread. Clearing the load drops
 * the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapLoadTarget extends CustomTarget {
    public final Handler handler;
    public final int slot;
    public final long uptimeMillis;

    public Bitmap bitmap;

    public BitmapLoadTarget(Handler handler, int slot, long uptimeMillis) {
        this.handler = handler;
        this.slot = slot;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        this.bitmap = null;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        this.bitmap = (Bitmap) resource;
        Handler handler = this.handler;
        // sendMessageAtTime measures time on the uptimeMillis clock, so a time that has already
        // passed delivers the message at once.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.uptimeMillis);
    }
}
