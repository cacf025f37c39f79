package unnamed;

import android.content.DialogInterface;

/**
 * The settings dialog's dismiss: focus goes back to the play fragment's video.
 */
public class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final PlayFragment fragment;

    public SettingsDismissListener(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Focus returns to the video, so the remote's keys reach the player again.
        this.fragment.videoView.requestFocus();
    }
}
