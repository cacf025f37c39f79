package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.service.NotificationService;

/**
 * Glide target of the playback notification's cover: the loaded cover goes to the service
 * through TaskRunnable op 20.
 */
public class ServiceHolder extends CustomTarget<Bitmap> {
    public final NotificationService service;

    public ServiceHolder(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Not handled here: the cover is posted, and op 20 hands it to the service.
        App.post(new TaskRunnable(20, this, resource));
    }

    /**
     * Nothing here keeps the bitmap, so there is nothing to clear.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
