package com.github.tvbox.osc.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ralmelia.net.OkHttp;
import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.bean.LiveEpgDate;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.ui.adapter.LiveChannelGroupAdapter;
import com.github.tvbox.osc.ui.adapter.LiveChannelItemAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgAdapter;
import com.github.tvbox.osc.ui.adapter.LiveEpgDateAdapter;
import com.github.tvbox.osc.ui.adapter.LiveSettingGroupAdapter;
import com.github.tvbox.osc.ui.adapter.LiveSettingItemAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiConfig;
import unnamed.HideControlsTask;
import unnamed.InputDialog;
import unnamed.LivePlayClickListener;
import unnamed.LivePlayListener;
import unnamed.MessageListener;
import unnamed.TaggedHolder;
import unnamed.TextSource;
import unnamed.ToastHelper;

/**
 * Live TV: the channel groups of the site config and their channels, the EPG dates and programmes
 * of the playing channel, and the settings panel.
 */
public class LivePlayActivity extends AppCompatActivity {

    // the playing channel's index in its group
    public static int channelIndex = -1;

    private static final List<String> SCALES = Arrays.asList("默认", "16:9", "4:3", "填充", "原始", "裁剪");

    public MyVideoView videoView;
    // where the floating window's size is kept
    public String floatingWindowKey = "live_float_size";
    public View channelPanel;
    public View epgPanel;
    public View settingPanel;
    public final LiveChannelGroupAdapter channelGroupAdapter = new LiveChannelGroupAdapter();
    public final LiveChannelItemAdapter channelItemAdapter = new LiveChannelItemAdapter();
    public final LiveEpgDateAdapter epgDateAdapter = new LiveEpgDateAdapter();
    public final LiveEpgAdapter epgAdapter = new LiveEpgAdapter();
    public final LiveSettingGroupAdapter settingGroupAdapter = new LiveSettingGroupAdapter();
    public final LiveSettingItemAdapter settingItemAdapter = new LiveSettingItemAdapter();
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final HideControlsTask hideTask = new HideControlsTask(this, 0);
    public final HideControlsTask settingsHideTask = new HideControlsTask(this, 1);
    // LivePlayListener's names for the same handler and hide timer
    public final Handler controlHandler = uiHandler;
    public final HideControlsTask hideControlsTask = hideTask;
    // cancels the address on its way to the player
    public CancellationSignal loader = new CancellationSignal();
    public boolean timeShift;
    public LiveChannelItem currentChannel;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<Integer> unlockedGroups = new HashSet<>();
    private List<LiveChannelGroup> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        videoView = findViewById(R.id.videoView);
        channelPanel = findViewById(R.id.channelPanel);
        epgPanel = findViewById(R.id.epgPanel);
        settingPanel = findViewById(R.id.settingPanel);
        RecyclerView channelList = list(R.id.channelList, channelItemAdapter);
        RecyclerView epgDateList = list(R.id.epgDateList, epgDateAdapter);
        RecyclerView settingGroupList = list(R.id.settingGroupList, settingGroupAdapter);
        RecyclerView groupList = list(R.id.groupList, channelGroupAdapter);
        RecyclerView epgList = list(R.id.epgList, epgAdapter);
        RecyclerView settingItemList = list(R.id.settingItemList, settingItemAdapter);
        LivePlayClickListener groupListener = new LivePlayClickListener(this, 1);
        bindItems(groupList, groupListener::onItemHide, groupListener::onItemFocused, groupListener::onItemClick);
        LivePlayClickListener epgListener = new LivePlayClickListener(this, 0);
        bindItems(epgList, epgListener::onItemHide, epgListener::onItemFocused, epgListener::onItemClick);
        LivePlayClickListener settingItemListener = new LivePlayClickListener(this, 3);
        bindItems(settingItemList, settingItemListener::onItemHide, settingItemListener::onItemFocused, settingItemListener::onItemClick);
        LivePlayListener channelListener = new LivePlayListener(this, 0);
        bindItems(channelList, channelListener::onItemClick, channelListener::refreshList, channelListener::onItemPlay);
        LivePlayListener dateListener = new LivePlayListener(this, 1);
        bindItems(epgDateList, dateListener::onItemClick, dateListener::refreshList, dateListener::onItemPlay);
        bindItems(settingGroupList, (i, v) -> {}, (i, v) -> selectSettingGroup(i), (i, v) -> selectSettingGroup(i));
        // The live list loads once; a new config or live address clears the groups
        executor.execute(() -> {
            try {
                if (ApiConfig.get().getChannelGroupList().isEmpty()) ApiConfig.get().loadChannelGroupList();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // the screen keeps its own copy, which a live address changed meanwhile leaves in place
            List<LiveChannelGroup> loaded = new ArrayList<>(ApiConfig.get().getChannelGroupList());
            runOnUiThread(() -> {
                channelGroupAdapter.setNewData(groups = loaded);
                showPanel(channelPanel, groupList, 0);
            });
        });
        settingGroupAdapter.setNewData(new ArrayList<>(Arrays.asList("画面比例", "直播源")));
        videoView.setScreenScaleType(Cache.get("live_scale", 0));
        videoView.setOnClickListener(v -> {
            // The playing channel takes the focus, else the chosen group
            if (channelItemAdapter.selectedIndex != -1) showPanel(channelPanel, channelList, channelItemAdapter.selectedIndex);
            else showPanel(channelPanel, groupList, channelGroupAdapter.selectedIndex);
            uiHandler.removeCallbacks(hideTask);
            uiHandler.postDelayed(hideTask, 6000);
        });
        videoView.setOnLongClickListener(v -> {
            showPanel(settingPanel, settingGroupList, settingGroupAdapter.selectedIndex);
            uiHandler.removeCallbacks(settingsHideTask);
            uiHandler.postDelayed(settingsHideTask, 5000);
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        loader.cancel();
        executor.shutdownNow();
        videoView.release();
    }

    private RecyclerView list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A changed row is bound again in place: a new row would take the focus during layout
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Shows the panel with the focus on list's row at position (the first for -1), once laid out.
     */
    private void showPanel(View panel, RecyclerView list, int position) {
        int row = Math.max(position, 0);
        panel.setVisibility(View.VISIBLE);
        list.scrollToPosition(row);
        list.post(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            if (holder != null) holder.itemView.requestFocus();
        });
    }

    /**
     * Passes focus leaving a row, focus reaching it and a click on it to the three callbacks.
     */
    private static void bindItems(RecyclerView list, BiConsumer<Integer, View> hide, BiConsumer<Integer, View> focus, BiConsumer<Integer, View> click) {
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setFocusable(true);
                view.setOnFocusChangeListener((v, hasFocus) -> (hasFocus ? focus : hide).accept(list.getChildAdapterPosition(v), v));
                view.setOnClickListener(v -> click.accept(list.getChildAdapterPosition(v), v));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Shows the group's channels, with channelIndex selected (-1 for none); a locked group shows
     * none. With focus the group also takes the focus mark.
     */
    public void selectChannelGroup(int groupIndex, int channelIndex, boolean focus) {
        if (focus) {
            int preFocused = channelGroupAdapter.focusedIndex;
            channelGroupAdapter.focusedIndex = groupIndex;
            if (preFocused != -1) channelGroupAdapter.notifyItemChanged(preFocused);
            channelGroupAdapter.notifyItemChanged(groupIndex);
            uiHandler.removeCallbacks(hideTask);
            uiHandler.postDelayed(hideTask, 6000);
        }
        if (isGroupLocked(groupIndex)) {
            return;
        }
        int preSelected = channelGroupAdapter.selectedIndex;
        channelGroupAdapter.selectedIndex = groupIndex;
        if (preSelected != -1) channelGroupAdapter.notifyItemChanged(preSelected);
        channelGroupAdapter.notifyItemChanged(groupIndex);
        channelItemAdapter.focusedIndex = -1;
        channelItemAdapter.selectedIndex = channelIndex;
        channelItemAdapter.setNewData(groups.get(groupIndex).liveChannels);
    }

    /**
     * Moves the focus mark of the channel list to position.
     */
    public void selectChannel(int position, boolean focus) {
        int preFocused = channelItemAdapter.focusedIndex;
        channelItemAdapter.focusedIndex = focus ? position : -1;
        if (preFocused != -1) channelItemAdapter.notifyItemChanged(preFocused);
        if (position != -1) channelItemAdapter.notifyItemChanged(position);
        uiHandler.removeCallbacks(hideTask);
        uiHandler.postDelayed(hideTask, 6000);
    }

    public boolean isGroupLocked(int groupIndex) {
        return !TextUtils.isEmpty(groups.get(groupIndex).groupPassword) && !unlockedGroups.contains(groupIndex);
    }

    /**
     * Asks for the group's password; the right one unlocks the group and shows its channels.
     */
    public static void unlockGroup(LivePlayActivity activity, int groupIndex, int channelIndex) {
        EditText password = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("请输入密码").setView(password).setPositiveButton("确定", (dialog, which) -> {
            if (password.getText().toString().equals(activity.groups.get(groupIndex).groupPassword)) {
                activity.unlockedGroups.add(groupIndex);
                activity.selectChannelGroup(groupIndex, channelIndex, false);
            } else {
                ToastHelper.show("密码错误");
            }
        }).show();
    }

    /**
     * Plays the channel at position of the selected group and shows its EPG dates.
     */
    public void playChannel(int position) {
        currentChannel = groups.get(channelGroupAdapter.selectedIndex).liveChannels.get(position);
        channelIndex = position;
        int preSelected = channelItemAdapter.selectedIndex;
        channelItemAdapter.selectedIndex = position;
        if (preSelected != -1) channelItemAdapter.notifyItemChanged(preSelected);
        channelItemAdapter.notifyItemChanged(position);
        loader.cancel();
        timeShift = false;
        playWithCallback(currentChannel.getUrl(), new LivePlayListener(this, 0));
        // The last seven days, today last and selected.
        List<LiveEpgDate> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++) {
            dates.add(new LiveEpgDate(format.format(calendar.getTime()), calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        epgDateAdapter.focusedIndex = -1;
        epgDateAdapter.selectedIndex = -1;
        epgDateAdapter.setNewData(dates);
        epgDateAdapter.setSelectedIndex(dates.size() - 1);
        epgPanel.setVisibility(View.VISIBLE);
        loadEpgForDate(dates.get(dates.size() - 1).getDateParamVal(), true);
    }

    /**
     * Hands the address to the callback off the UI thread, unless loader is cancelled first.
     */
    public void playWithCallback(String url, MessageListener callback) {
        CancellationSignal signal = new CancellationSignal();
        loader = signal;
        executor.execute(() -> {
            if (!signal.isCanceled()) callback.showMessage(url);
        });
    }

    /**
     * The address that plays the range "start-end" (yyyyMMddHHmmss each) of the channel url.
     */
    public static String buildPlaybackUrl(LivePlayActivity activity, String url, String range) {
        return url + (url.contains("?") ? "&" : "?") + "playseek=" + range;
    }

    /**
     * Fetches the playing channel's programmes of date from the config's EPG address; with
     * markNow the programme airing now is selected.
     */
    public void loadEpgForDate(Date date, boolean markNow) {
        epgAdapter.focusIndex = -1;
        epgAdapter.selectedIndex = -1;
        epgAdapter.setNewData(new ArrayList<>());
        String epgUrl = ApiConfig.get().getEpgUrl();
        if (currentChannel == null || epgUrl.isEmpty()) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String url = epgUrl.replace("{name}", Uri.encode(currentChannel.channelName)).replace("{date}", format.format(date));
        executor.execute(() -> {
            List<Epginfo> list = new ArrayList<>();
            try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                for (JsonElement element : json.getAsJsonArray("epg_data")) {
                    JsonObject item = element.getAsJsonObject();
                    list.add(new Epginfo(date, item.get("title").getAsString(), item.get("start").getAsString(), item.get("end").getAsString()));
                }
            } catch (Exception e) {
                // No programmes are shown for this date.
            }
            runOnUiThread(() -> {
                Date now = new Date();
                for (int i = 0; markNow && i < list.size(); i++) {
                    if (now.compareTo(list.get(i).startdateTime) >= 0 && now.compareTo(list.get(i).enddateTime) <= 0) epgAdapter.selectedIndex = i;
                }
                epgAdapter.setNewData(list);
            });
        });
    }

    /**
     * Shows the items of the settings group, the one in force selected: the picture scales, or
     * the live sources' one item that adds a source.
     */
    public void selectSettingGroup(int position) {
        settingGroupAdapter.selectedIndex = position;
        // Rows bound again in place keep the focus (new rows would lose it)
        settingGroupAdapter.notifyItemRangeChanged(0, settingGroupAdapter.getItemCount());
        settingItemAdapter.focusIndex = -1;
        settingItemAdapter.selectedIndex = position == 0 ? Cache.get("live_scale", 0) : -1;
        settingItemAdapter.setNewData(new ArrayList<>(position == 0 ? SCALES : Arrays.asList("添加直播源")));
        uiHandler.removeCallbacks(settingsHideTask);
        uiHandler.postDelayed(settingsHideTask, 5000);
    }

    /**
     * Applies the settings item at position: the picture scale, kept for later starts, or opens
     * the dialog that adds a live source.
     */
    public static void clickSettingItem(LivePlayActivity activity, int position) {
        if (activity.settingGroupAdapter.selectedIndex == 1) {
            InputDialog dialog = new InputDialog(activity);
            // a source saved in the dialog is the live list from the screen's next opening
            String current = Cache.get("live_url", "");
            TextSource source = new TaggedHolder(dialog, 0);
            dialog.setOnDismissListener(d -> {
                String saved = Cache.get("live_url", "");
                if (!current.equals(saved)) source.onUrlChanged(saved);
            });
            dialog.show();
            return;
        }
        activity.videoView.setScreenScaleType(position);
        Cache.put("live_scale", position);
        LiveSettingItemAdapter itemAdapter = activity.settingItemAdapter;
        int preSelected = itemAdapter.selectedIndex;
        itemAdapter.selectedIndex = position;
        if (preSelected != -1) itemAdapter.notifyItemChanged(preSelected);
        itemAdapter.notifyItemChanged(position);
        activity.uiHandler.removeCallbacks(activity.settingsHideTask);
        activity.uiHandler.postDelayed(activity.settingsHideTask, 5000);
    }
}
