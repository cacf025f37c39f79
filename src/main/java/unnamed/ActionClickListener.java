/*
 * Handles clicks on two floating-window buttons. It reaches the play screen through the holder's
 * elements, which must be a PlayerHolder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.github.tvbox.osc.ui.activity.PlayActivity;

/**
 * The play screen's floating-window buttons: 0 (fullscreen) brings the play screen back to the
 * front, 1 (close) ends it.
 */
public class ActionClickListener implements View.OnClickListener {
    public final ConfigHolder holder;
    public final int kind;

    public ActionClickListener(ConfigHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlayActivity activity = ((PlayerHolder) this.holder.elements).activity;
        if (this.kind == 0) {
            Intent intent = new Intent(activity, PlayActivity.class);
            // REORDER_TO_FRONT brings the existing play screen forward instead of stacking a new
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            activity.finish();
        }
    }
}
