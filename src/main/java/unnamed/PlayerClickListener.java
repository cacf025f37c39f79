/*
 * First detaches the fragment's video view from whatever parent holds it and drops the floating
 * controller. Kind 0 then puts the view back in the fragment's container under the fragment's own
 * controller; any other kind releases the helper view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The play fragment's floating-window buttons: 0 (fullscreen) puts the video back into the
 * fragment under its own controller, 1 (close) releases it.
 */
public class PlayerClickListener implements View.OnClickListener {
    public final ConfigHolder holder;
    public final int kind;

    public PlayerClickListener(ConfigHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // holder.elements must be a PlayerActionsImpl; the cast fails otherwise.
        PlayFragment fragment = ((PlayerActionsImpl) this.holder.elements).fragment;
        // A view can have only one parent, so it must leave the floating window before addView.
        ViewGroup parent = (ViewGroup) fragment.videoView.getParent();
        if (parent != null) {
            parent.removeView(fragment.videoView);
        }
        fragment.flowController = null;
        if (this.kind == 0) {
            fragment.videoView.setVideoController(fragment.vodController);
            fragment.playerContainer.addView(fragment.videoView, 0, new ViewGroup.LayoutParams(-1, -1));
        } else {
            fragment.helper.release();
        }
    }
}
