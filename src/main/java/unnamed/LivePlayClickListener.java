/*
 * Handles item events for the live player's lists, with type choosing the list: 0 for EPG
 * programmes, 1 for channel groups, 2 for channels, and any other value for setting items.
 * Clicking an EPG entry either restarts live playback or plays a time-shifted URL built from the
 * programme times. Focus changes move highlight indices on the activity's adapters and restart
 * delayed hide tasks on uiHandler. Every piece of state it reads or writes lives on the
 * LivePlayActivity.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.bean.LiveEpgDate;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.adapter.LiveEpgAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgDateAdapter;
import com.github.tvbox.osc.ui.adapter.LiveSettingGroupAdapter;
import com.github.tvbox.osc.ui.adapter.LiveSettingItemAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class LivePlayClickListener implements EpgItemListener {
    public final int type;
    public final LivePlayActivity activity;

    public LivePlayClickListener(LivePlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    private final void onItemFocusLost(int position, View itemView) {
    }

    private final void onItemFocusGain(int position, View itemView) {
    }

    private final void onItemHover(int position, View itemView) {
    }

    private final void onItemSelect(int position, View itemView) {
    }

    @Override
    public final void onItemHide(int position, View itemView) {
        // Only the EPG list clears its focus highlight when an item is hidden.
        if (type == 0) {
            activity.epgAdapter.focusIndex = -1;
        }
    }

    @Override
    public final void onItemClick(int position, View itemView) {
        switch (type) {
            case 0: {
                LiveEpgDateAdapter epgDateAdapter = activity.epgDateAdapter;
                // Falls back to the current time when no day is selected; otherwise uses the date
                // of the selected day entry.
                Date selectedDate = (epgDateAdapter.selectedIndex < 0) ? new Date() : ((LiveEpgDate) epgDateAdapter.getData().get(activity.epgDateAdapter.selectedIndex)).getDateParamVal();
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                // The date is formatted as yyyyMMdd digits in GMT+8. For an originStart of 20:00,
                // start becomes those digits followed by 2000 and then 30.
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                Epginfo epg = (Epginfo) activity.epgAdapter.getItem(position);
                String epgDate = dateFormat.format(selectedDate);
                String start = epgDate + epg.originStart.replace(":", "");
                start += "30";
                String end = epgDate + epg.originEnd.replace(":", "");
                end += "30";
                Date now = new Date();
                // Programmes that haven't started yet are ignored before the selection changes.
                if (now.compareTo(epg.startdateTime) < 0) {
                    return;
                }
                LiveEpgAdapter epgAdapter = activity.epgAdapter;
                // Moves the selection to the clicked row and repaints only that row.
                if (position != epgAdapter.selectedIndex) {
                    epgAdapter.selectedIndex = position;
                    if (position != -1) {
                        epgAdapter.notifyItemChanged(position);
                    }
                }
                // A programme on air now replays the channel's live URL with timeShift cleared.
                if ((now.compareTo(epg.startdateTime) >= 0) && now.compareTo(epg.enddateTime) <= 0) {
                    activity.loader.cancel();
                    activity.timeShift = false;
                    activity.playWithCallback(activity.currentChannel.getUrl(), new MultiTypeHolder(this,
                            13, selectedDate, false));
                    return;
                }
                String url = activity.currentChannel.getUrl();
                // Reached only for programmes that have already ended. Start and end are joined as
                // start-end for buildPlaybackUrl, and timeShift is set.
                if (now.compareTo(epg.startdateTime) >= 0) {
                    activity.loader.cancel();
                    start = start + "-" + end;
                    activity.timeShift = true;
                    activity.playWithCallback(LivePlayActivity.buildPlaybackUrl(activity, url, start),
                            new EpgPlayCallback(this, position, selectedDate, epg, 1));
                }
                return;
            }
            case 1:
                // Only a click on a locked group does anything here, starting the unlock; focusing
                // a group already selects it.
                if (activity.isGroupLocked(position)) {
                    LivePlayActivity.unlockGroup(activity, position, -1);
                }
                return;
            // Channel clicks do nothing, because focusing a channel already switches to it.
            case 2:
                break;
            default:
                LivePlayActivity.clickSettingItem(activity, position);
                break;
        }
    }

    @Override
    public final void onItemFocused(int position, View itemView) {
        switch (type) {
            case 0: {
                // Restarts the delay, so hideTask runs only 6000 ms after the latest focus change.
                activity.uiHandler.removeCallbacks(activity.hideTask);
                activity.uiHandler.postDelayed(activity.hideTask, 6000);
                LiveEpgAdapter epgAdapter = activity.epgAdapter;
                // Only the newly focused row is repainted here.
                epgAdapter.focusIndex = position;
                if (position != -1) {
                    epgAdapter.notifyItemChanged(position);
                }
                return;
            }
            case 1:
                activity.selectChannelGroup(position, -1, true);
                return;
            case 2:
                activity.selectChannel(position, true);
                return;
            default:
                // Negative positions are ignored.
                if (position >= 0) {
                    LiveSettingGroupAdapter groupAdapter = activity.settingGroupAdapter;
                    // Moving focus into the setting items clears the group list's focus and
                    // repaints its selected row.
                    groupAdapter.focusIndex = -1;
                    int selectedGroup = groupAdapter.selectedIndex;
                    if (selectedGroup != -1) {
                        groupAdapter.notifyItemChanged(selectedGroup);
                    }
                    LiveSettingItemAdapter itemAdapter = activity.settingItemAdapter;
                    // The old and new focus rows are both repainted, so the old highlight is
                    // removed.
                    int prevIndex = itemAdapter.focusIndex;
                    itemAdapter.focusIndex = position;
                    if (prevIndex != -1) {
                        itemAdapter.notifyItemChanged(prevIndex);
                    }
                    int newIndex = itemAdapter.focusIndex;
                    if (newIndex != -1) {
                        itemAdapter.notifyItemChanged(newIndex);
                    }
                    Handler handler = activity.uiHandler;
                    // Pushes settingsHideTask back to 5000 ms after the latest focus change.
                    handler.removeCallbacks(activity.settingsHideTask);
                    handler.postDelayed(activity.settingsHideTask, 5000);
                }
                return;
        }
    }
}
