/*
 * Routes list callbacks from the live-play screen back into its activity, and mode picks the list:
 * 1 drives the EPG date list and any other value drives the channel lists. Click and focus
 * handlers move an adapter's focusedIndex and redraw the old and new rows through
 * notifyItemChanged. The play handler either selects a date and loads that date's EPG, or plays a
 * channel. Most paths restart the activity's hide-controls task on controlHandler, pushing it six
 * seconds out. Messages are handed to a RunnableTask that runs on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.github.tvbox.osc.bean.LiveEpgDate;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.adapter.LiveChannelGroupAdapter;
import com.github.tvbox.osc.ui.adapter.LiveChannelItemAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgDateAdapter;

public final class LivePlayListener implements ItemSelectListener, ItemFocusListener, MessageListener, ChannelSelectListener {
  public final LivePlayActivity activity;
  /**
   * Mode 1 selects EPG-date handling; any other value selects channel handling in onItemPlay and
   * refreshList, while onItemClick does nothing outside mode 1.
   */
  public final int mode;

  public LivePlayListener(LivePlayActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  private final void highlightItemAt(int i, View view) {}

  @Override
  public final void onItemClick(int i, View view) {
    switch (this.mode) {
      case 1:
        // Clear the focused EPG date and redraw the previously focused and the selected item
        LiveEpgDateAdapter liveEpgDateAdapter = this.activity.epgDateAdapter;
        int previousFocus = liveEpgDateAdapter.focusedIndex;
        liveEpgDateAdapter.focusedIndex = -1;
        if (previousFocus != -1) {
          liveEpgDateAdapter.notifyItemChanged(previousFocus);
        }
        int redrawIndex = liveEpgDateAdapter.focusedIndex;
        // Focus was just cleared, so this always falls back to the selected row; e.g. previous
        // focus 2 and selection 4 redraws rows 2 then 4, and with no selection only the old row is
        // redrawn.
        if (redrawIndex == -1 && (redrawIndex = liveEpgDateAdapter.selectedIndex) == -1) {
          return;
        }
        liveEpgDateAdapter.notifyItemChanged(redrawIndex);
        return;
      default:
        return;
    }
  }

  public void onItemLongClick() {
  }

  @Override
  public final void onItemPlay(int i, View view) {
    LivePlayActivity livePlayActivity = this.activity;
    switch (this.mode) {
      case 1:
        Handler handler = livePlayActivity.controlHandler;
        HideControlsTask hideControlsTask = livePlayActivity.hideControlsTask;
        // Removing the pending task before posting keeps only one hide scheduled, so the controls
        // hide 6000 ms after the latest interaction rather than at an earlier deadline.
        handler.removeCallbacks(hideControlsTask);
        livePlayActivity.controlHandler.postDelayed(hideControlsTask, 6000L);
        // The selection is set before loading, so row i is already marked when the EPG for that
        // date is requested.
        livePlayActivity.epgDateAdapter.setSelectedIndex(i);
        livePlayActivity.loadEpgForDate(((LiveEpgDate) livePlayActivity.epgDateAdapter.getData().get(i)).getDateParamVal(), false);
        return;
      default:
        livePlayActivity.playChannel(i);
        return;
    }
  }

  @Override
  public final void showMessage(String message) {
    // Work is posted through runOnUiThread, so showMessage may be called from a background thread.
    RunnableTask runnableTask = new RunnableTask(17, this, message);
    this.activity.runOnUiThread(runnableTask);
  }

  public void update() {
  }

  @Override
  public final void refreshList(int i, View view) {
    switch (this.mode) {
      case 1:
        LivePlayActivity livePlayActivity = this.activity;
        Handler handler = livePlayActivity.controlHandler;
        HideControlsTask hideControlsTask = livePlayActivity.hideControlsTask;
        handler.removeCallbacks(hideControlsTask);
        livePlayActivity.controlHandler.postDelayed(hideControlsTask, 6000L);
        LiveEpgDateAdapter liveEpgDateAdapter = livePlayActivity.epgDateAdapter;
        int previousFocus = liveEpgDateAdapter.focusedIndex;
        // Unlike onItemClick, focus moves to i, so the old row is redrawn and then the new one;
        // e.g. focus moving from 1 to 3 redraws row 1, then row 3.
        liveEpgDateAdapter.focusedIndex = i;
        if (previousFocus != -1) {
          liveEpgDateAdapter.notifyItemChanged(previousFocus);
        }
        int redrawIndex = liveEpgDateAdapter.focusedIndex;
        if (redrawIndex == -1 && (redrawIndex = liveEpgDateAdapter.selectedIndex) == -1) {
          return;
        }
        liveEpgDateAdapter.notifyItemChanged(redrawIndex);
        return;
      default:
        // Negative positions are ignored entirely, leaving focus, redraws and the hide timer
        // untouched.
        if (i >= 0) {
          LivePlayActivity livePlayActivity2 = this.activity;
          LiveChannelGroupAdapter liveChannelGroupAdapter = livePlayActivity2.channelGroupAdapter;
          // Focus leaves the group list, and the selected group row is redrawn to reflect the
          // cleared focus.
          liveChannelGroupAdapter.focusedIndex = -1;
          int selectedGroup = liveChannelGroupAdapter.selectedIndex;
          if (selectedGroup != -1) {
            liveChannelGroupAdapter.notifyItemChanged(selectedGroup);
          }
          LiveChannelItemAdapter liveChannelItemAdapter = livePlayActivity2.channelItemAdapter;
          int previousChannelFocus = liveChannelItemAdapter.focusedIndex;
          liveChannelItemAdapter.focusedIndex = i;
          if (previousChannelFocus != -1) {
            liveChannelItemAdapter.notifyItemChanged(previousChannelFocus);
          }
          int channelToRedraw = liveChannelItemAdapter.focusedIndex;
          // Here focusedIndex was just set to i, which is non-negative, so the selectedIndex
          // fallback is never reached on this path.
          if (channelToRedraw != -1 || (channelToRedraw = liveChannelItemAdapter.selectedIndex) != -1) {
            liveChannelItemAdapter.notifyItemChanged(channelToRedraw);
          }
          Handler handler2 = livePlayActivity2.controlHandler;
          HideControlsTask hideControlsTask2 = livePlayActivity2.hideControlsTask;
          // The hide timer restarts only after the redraws, again with a single pending task.
          handler2.removeCallbacks(hideControlsTask2);
          handler2.postDelayed(hideControlsTask2, 6000L);
          return;
        }
        return;
    }
  }
}
