/*
 * One long-click listener shared by many player-controller views, with the behaviour chosen by the
 * case id fixed at construction. Several branches flip settings persisted in Cache under string
 * keys and then refresh the controller's views; others change speed, orientation or subtitles, or
 * delegate to the controller's listener. Every branch returns true, so the long press is always
 * consumed and no ordinary click follows it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.controller.VodController;

import org.json.JSONException;

public final class VodControllerLongClickListener implements View.OnLongClickListener {
    public final int caseId;

    public VodControllerLongClickListener(VodController vodController, int caseId) {
        this.caseId = caseId;
        this.controller = vodController;
    }

    public final VodController controller;

    @Override
    public final boolean onLongClick(View view) {
        VodController vodController = this.controller;
        // Ids 0 to 9 have their own branches; any other value, including a negative one, takes the
        // default branch.
        switch (this.caseId) {
            case 0:
                // Toggles fast playback: at exactly 1.0 it jumps to 5.0, and any other speed, such
                // as 2.0, goes back to 1.0.
                if (vodController.controlWrapper.getSpeed() == 1.0f) {
                    vodController.setPlaySpeed(5.0f);
                } else {
                    vodController.setPlaySpeed(1.0f);
                }
                return true;
            case 1:
                int urlText = 0;
                // A stored 0 or a missing value (default 0) becomes 1, and anything else becomes
                // 0; the toast then reports the new state.
                if (Cache.get("playe_url_text", Integer.valueOf(0)).intValue() == 0) {
                    urlText = 1;
                }
                Cache.put("playe_url_text", urlText);
                vodController.updateUrlText(true);
                ToastHelper.show(urlText == 1 ? "暂停播放时显示播放地址功能已开启" : "播放地址显示功能已关闭");
                return true;
            case 2:
                // The option is submitted to ParseController before the dialog is shown, and
                // long-press mode is set before show() so the dialog opens in that mode.
                ConfirmDialog confirmDialog = new ConfirmDialog(vodController.getContext());
                ParseController.getInstance().submit(new OptionCode(28));
                confirmDialog.longPressMode = true;
                confirmDialog.show();
                confirmDialog.setOnDismissListener(new DialogDismissListener(2));
                vodController.hideControls();
                return true;
            case 3:
                vodController.controlListener.replay(true);
                vodController.hideControls();
                return true;
            case 4:
                FrameLayout.LayoutParams layoutParams;
                int tmp;
                // Android orientation codes: landscape (0), sensor landscape (6) and reverse
                // landscape (8) switch to sensor portrait (7); portrait (1), sensor portrait (7)
                // and reverse portrait (9) switch to sensor landscape (6).
                switch (vodController.activity.getRequestedOrientation()) {
                    case 0:
                    case 6:
                    case 8:
                        vodController.activity.setRequestedOrientation(7);
                        // Wrap-content size (-2) with top-start gravity pins the info panel to the
                        // corner in portrait.
                        layoutParams = new FrameLayout.LayoutParams(-2, -2);
                        tmp = 8388659;
                        layoutParams.gravity = tmp;
                        vodController.infoContainer.setLayoutParams(layoutParams);
                        return true;
                    case 1:
                    case 7:
                    case 9:
                        vodController.activity.setRequestedOrientation(6);
                        layoutParams = new FrameLayout.LayoutParams(-2, -2);
                        // Gravity 17 centres the info panel in landscape.
                        tmp = 17;
                        layoutParams.gravity = tmp;
                        vodController.infoContainer.setLayoutParams(layoutParams);
                        return true;
                    default:
                        // Other orientations, such as unspecified, change nothing, yet the press
                        // is still consumed.
                        return true;
                }
            case 5:
                int miniProgress = 1;
                // Flips the stored flag (0 becomes 1, nonzero becomes 0) and shows or hides the
                // mini progress view to match.
                if (Cache.get("player_mini_progress_text", Integer.valueOf(0)).intValue() != 0) {
                    miniProgress = 0;
                }
                Cache.put("player_mini_progress_text", miniProgress);
                vodController.miniProgressView.setVisibility(miniProgress != 0 ? View.VISIBLE : View.GONE);
                return true;
            case 6:
                String string;
                // The current visibility decides the new state; the "off" message comes from
                // resources and the "on" message is a literal.
                if (vodController.subtitleView.getVisibility() == View.VISIBLE) {
                    vodController.subtitleView.setVisibility(View.GONE);
                    string = App.instance.getResources().getString(R.string.vod_sub_off);
                } else {
                    vodController.subtitleView.setVisibility(View.VISIBLE);
                    string = "开启字幕";
                }
                ToastHelper.show(string);
                vodController.hideControls();
                return true;
            case 7:
                VodControllerClickListener.applyClickEffect(view);
                vodController.controlListener.onLongClickAction();
                return true;
            case 8:
                try {
                    // If put throws, the view refresh and listener update are skipped because they
                    // come after it in the same try block.
                    vodController.playerConfig.put("st", 0);
                    vodController.refreshConfigViews();
                    vodController.controlListener.updatePlayerConfig();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            case 9:
                try {
                    // Same as the previous branch but clears the "et" value instead of "st".
                    vodController.playerConfig.put("et", 0);
                    vodController.refreshConfigViews();
                    vodController.controlListener.updatePlayerConfig();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            default:
                // Resets the stored play-time step to its default and refreshes the views so they
                // show it.
                int step = PlayTimeHolder.defaultStep;
                Cache.put("play_time_step", step);
                vodController.refreshConfigViews();
                return true;
        }
    }
}
