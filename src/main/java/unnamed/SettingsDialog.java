package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.github.tvbox.osc.R;

/**
 * The player settings dialog: the decoder rows (shown by player type), the video's name and an
 * apply button; its listeners come from the play fragment.
 */
public class SettingsDialog extends Dialog {
    // the select-dialog callback of the player-type row
    public Object playerRef;
    public SettingsApplyListener applyListener;
    public PlayerEventListener eventListener;
    public SettingsDismissListener dismissListener;

    public SettingsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_player_settings);
        findViewById(R.id.settings_apply).setOnClickListener(view -> {
            // The listener runs first, then the dialog closes; applyListener must be set before
            // any click.
            this.applyListener.onClick(view);
            dismiss();
        });
        // eventListener must be set before the name is clicked.
        findViewById(R.id.settings_name).setOnClickListener(view -> this.eventListener.showPlayerDialog());
    }

    @Override
    public void show() {
        // Attached at show, so a dismissListener assigned after construction is still used.
        setOnDismissListener(this.dismissListener);
        super.show();
    }

    // The rows' visibility changed: the window measures its content again.
    public void refreshLayout() {
        getWindow().getDecorView().requestLayout();
    }
}
