package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.tvbox.osc.base.BaseActivity;

/**
 * Glide target of the wallpaper: keeps it as the shared background and sets it on the screen.
 */
public class BackgroundTarget extends CustomTarget<Drawable> {

    public final BaseActivity activity;

    public BackgroundTarget(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Kept in a static field as the shared background, so later screens can use it without
        // another load.
        BaseActivity.backgroundDrawable = resource;
        activity.getWindow().setBackgroundDrawable(resource);
    }

    /**
     * Nothing to release: the drawable stays in backgroundDrawable and on the window.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
