/*
 * Builds the settings page. onCreateView finds each row's text view and fills it from values
 * stored in Cache, using the same defaults the pickers use. It then wires each row to a picker or
 * input dialog. showPicker opens a TrackChooserDialog with the items and the index of the current
 * choice, and the callback object it is given handles the pick. Most callbacks wrap one
 * DriveDialog bound to this fragment. The storage buttons go through requestStorage, and the
 * backup runs off the main thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.ralmelia.net.Doh;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings page: each row shows its current value; the pickers' callbacks update the rows.
 */
public class SettingsFragment extends Fragment {

    public TextView sourceText;
    public TextView historyText;
    public TextView searchThreadsText;
    public TextView languageText;
    public TextView expiryText;
    public TextView scaleText;
    public TextView adTypeText;
    public TextView dohText;
    public TextView decodeText;
    public TextView preloadText;
    public TextView pathText;
    public TextView themeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        sourceText = root.findViewById(R.id.sourceText);
        historyText = root.findViewById(R.id.historyText);
        searchThreadsText = root.findViewById(R.id.searchThreadsText);
        languageText = root.findViewById(R.id.languageText);
        expiryText = root.findViewById(R.id.expiryText);
        scaleText = root.findViewById(R.id.scaleText);
        adTypeText = root.findViewById(R.id.adTypeText);
        dohText = root.findViewById(R.id.dohText);
        decodeText = root.findViewById(R.id.decodeText);
        preloadText = root.findViewById(R.id.preloadText);
        pathText = root.findViewById(R.id.pathText);
        themeText = root.findViewById(R.id.themeText);
        // The values read here use the same keys and defaults as the pickers below, so a row's
        // text and its marked choice agree; for example, with no history_size stored the row shows
        // 20.
        sourceText.setText(ClickFeedback.getCurrentApi());
        historyText.setText(String.valueOf(Cache.get("history_size", 20)));
        searchThreadsText.setText(String.valueOf(Cache.get("search_threads", 16)));
        languageText.setText(Cache.get("language", 0) == 0 ? "\u4e2d\u6587" : "\u82f1\u6587");
        decodeText.setText(HomeConfig.getPlayerName(HomeConfig.getPlayerType()));
        preloadText.setText(Cache.get("auto_preload", false) ? "开启" : "关闭");
        themeText.setText(ThemeNames.names.get(Cache.get("theme_select", 0)));
        // One DriveDialog is shared by the cache-time, scale, ad-filter, DoH, decoder, preload and
        // path callbacks.
        DriveDialog drive = new DriveDialog(this);
        int cacheTime = Cache.get("cache_time", 0);
        // expiry takes the stored cache time now and is created once; the cache-time picker's
        // callback wraps this same instance on every click.
        PlayerEventListener expiry = new PlayerEventListener(drive, 10);
        expiry.setCacheExpiry(cacheTime);
        scaleText.setText(ClickFeedback.getScaleTypeName(Cache.get("play_scale", 0)));
        adTypeText.setText(ClickFeedback.getSubscribeModeName(Cache.get("play_ad_type", 0)));
        List<String> dohNames = SettingsStore.getDohNames();
        // dohIndex returns 0 when the stored entry matches none, so the first name is shown then.
        int doh = dohIndex();
        dohText.setText(dohNames.get(doh));
        View preloadRow = root.findViewById(R.id.preloadRow);
        // The preload and cache-time rows are visible only while their setting is on: auto_preload
        // true, or a cache time above 0.
        preloadRow.setVisibility(Cache.get("auto_preload", false) ? View.VISIBLE : View.GONE);
        View cacheTimeRow = root.findViewById(R.id.cacheTimeRow);
        cacheTimeRow.setVisibility(cacheTime > 0 ? View.VISIBLE : View.GONE);
        // Each row opens its picker with the current choice marked; the core's callbacks store the choice and update the row.
        scaleText.setOnClickListener(v -> showPicker("画面缩放", new PlayerEventListener(drive, 10), Arrays.asList(0, 1, 2, 3, 4, 5), Cache.get("play_scale", 0)));
        adTypeText.setOnClickListener(v -> showPicker("广告过滤", new PlayerEventListener(drive, 11), Arrays.asList(0, 1, 2), Cache.get("play_ad_type", 0)));
        dohText.setOnClickListener(v -> showPicker("DoH", new PlayerEventListener(drive, 12), SettingsStore.getDohNames(), dohIndex()));
        themeText.setOnClickListener(v -> showPicker("主题", new PlayerEventListener(new ThemeDialog(this), 14), new ArrayList<>(ThemeNames.names.keySet()), Cache.get("theme_select", 0)));
        decodeText.setOnClickListener(v -> {
            // A new SettingsDialog is made on each click only to carry the decoder row's
            // PlayerTypeListener into the kind-13 listener; it is not shown here.
            SettingsDialog playerSettings = new SettingsDialog(getContext());
            playerSettings.playerRef = new PlayerTypeListener(drive);
            showPicker("解码方式", new PlayerEventListener(playerSettings, 13), Arrays.asList(0, 1, 2), HomeConfig.getPlayerType());
        });
        expiryText.setOnClickListener(v -> {
            // The time is read again at click time, since it may have changed after the page was
            // built. 0 marks item 0, -1 marks item 1, and any other value marks item 2 (for
            // example, 7 gives 2).
            int time = Cache.get("cache_time", 0);
            showPicker("缓存时间", new ObjectWrapper(new CacheTimeHolder(expiry, cacheTimeRow, root.findViewById(R.id.cacheTimeText)), 0), Arrays.asList(0, 1, 2), time == 0 ? 0 : (time == -1 ? 1 : 2));
        });
        // indexOf returns -1 when the stored size is not in SettingsProvider.sizes, and the picker
        // then receives -1 as its selection.
        historyText.setOnClickListener(v -> showPicker("历史记录", new TaggedHolder(new SettingsHolder(this), 9), SettingsProvider.sizes, SettingsProvider.sizes.indexOf(Cache.get("history_size", 20))));
        List<String> threads = Arrays.asList("4", "8", "16", "32");
        // Thread counts are compared as strings, so the stored int is turned into text first; the
        // default 16 marks index 2.
        searchThreadsText.setOnClickListener(v -> showPicker("搜索线程", new TaggedHolder(new SettingsHolder(this), 12), threads, threads.indexOf(String.valueOf(Cache.get("search_threads", 16)))));
        languageText.setOnClickListener(v -> showPicker("语言", new TaggedHolder(new SettingsView(this), 13), Arrays.asList(0, 1), Cache.get("language", 0)));
        // The items are listed true before false, so an enabled preload marks index 0; the
        // callback also holds preloadRow.
        preloadText.setOnClickListener(v -> showPicker("自动预加载", new MultiTypeHolder(2, preloadRow, new OptionSource(new SettingsCallback(drive))), Arrays.asList(true, false), Cache.get("auto_preload", false) ? 0 : 1));
        root.findViewById(R.id.autoChangeSourceText).setOnClickListener(v -> showPicker("换源提示", new MultiAdapter(4), Arrays.asList(true, false), Cache.get("auto_change_source_tips", true) ? 0 : 1));
        root.findViewById(R.id.danmuColorText).setOnClickListener(v -> showPicker("弹幕颜色", new MultiAdapter(0), Arrays.asList(true, false), Cache.get("danmu_color", false) ? 0 : 1));
        pathText.setText(ClickFeedback.getSelected().getName());
        pathText.setOnClickListener(v -> {
            FolderChooserDialog chooser = new FolderChooserDialog(getContext(), android.os.Environment.getExternalStorageDirectory());
            chooser.listener = new MultiTypeHolder(0, chooser, drive);
            chooser.show();
        });
        root.findViewById(R.id.storagePermission).setOnClickListener(v -> requestStorage(new MultiHandler(new PermissionHost(root), 2)));
        // The source row asks for a config address; confirming loads it behind the loading dialog.
        sourceText.setOnClickListener(v -> {
            LinearLayout fields = new LinearLayout(getContext());
            fields.setOrientation(LinearLayout.VERTICAL);
            EditText url = new EditText(getContext());
            url.setId(R.id.input);
            url.setHint("配置地址");
            url.setText(ClickFeedback.getCurrentApi());
            TextView permission = new TextView(getContext());
            permission.setId(R.id.sourceStoragePermission);
            permission.setText("存储权限");
            permission.setOnClickListener(p -> requestStorage(new VodPlaybackCallbacks(new StorageDialogHolder(fields))));
            fields.addView(url);
            fields.addView(permission);
            new AlertDialog.Builder(getContext()).setTitle("配置地址").setView(fields).setPositiveButton("确定", (dialog, which) -> {
                // The address is trimmed. An empty one only shows a toast and returns, leaving the
                // row and the loaded source unchanged.
                String api = url.getText().toString().trim();
                if (api.isEmpty()) {
                    ToastHelper.show("请输入配置地址");
                    return;
                }
                // The row shows the new address at once. The fetch starts through a kind-0
                // TaggedHolder, and the loading dialog is shown after it.
                sourceText.setText(api);
                TaggedHolder loader = new TaggedHolder(new SettingsHolder(this), 0);
                loader.fetchSource(api);
                loader.showLoadingDialog(getContext(), "配置加载中", null);
            }).show();
        });
        // WebDAV: the address (ending in "/"), user and password are kept as the "webdav_sync" JSON the backup reads.
        root.findViewById(R.id.webdavText).setOnClickListener(v -> {
            LinearLayout fields = new LinearLayout(getContext());
            fields.setOrientation(LinearLayout.VERTICAL);
            EditText url = new EditText(getContext());
            EditText username = new EditText(getContext());
            EditText password = new EditText(getContext());
            url.setHint("WebDav地址");
            username.setHint("用户名");
            password.setHint("密码");
            fields.addView(url);
            fields.addView(username);
            fields.addView(password);
            new AlertDialog.Builder(getContext()).setTitle("WebDav").setView(fields).setPositiveButton("确定", (dialog, which) -> {
                // The three fields are stored as typed, untrimmed, and replace any earlier
                // webdav_sync value.
                JsonObject webdav = new JsonObject();
                webdav.addProperty("url", url.getText().toString());
                webdav.addProperty("username", username.getText().toString());
                webdav.addProperty("password", password.getText().toString());
                Cache.put("webdav_sync", webdav.toString());
            }).show();
        });
        // The database path is looked up inside the async task, so opening the writable database
        // also happens off the main thread; this fragment is passed to Threads.runAsync with it.
        root.findViewById(R.id.backupText).setOnClickListener(v -> Threads.runAsync(() -> new BackupTask(new File(AppDatabase.getDatabase().getOpenHelper().getWritableDatabase().getPath()), 15).run(), this));
        return root;
    }

    /**
     * Compares each entry's toString with the stored setting_doh value; the first match wins, and
     * no match gives 0.
     */
    private int dohIndex() {
        String current = Cache.get("setting_doh", "");
        List<Doh> dohs = SettingsStore.getDohs();
        for (int i = 0; i < dohs.size(); i++) {
            if (dohs.get(i).toString().equals(current)) return i;
        }
        return 0;
    }

    private void requestStorage(Object callback) {
        // When storage permission is already held, this only shows a toast and never calls the
        // callback; otherwise the callback goes with the request.
        if (PermissionHelper.hasPermissions(getContext(), BooleanUtils.STORAGE_PERMISSIONS)) {
            ToastHelper.show("已获得存储权限");
            return;
        }
        new PermissionHelper(getContext()).permissions(BooleanUtils.STORAGE_PERMISSIONS).request(callback);
    }

    /**
     * Each picker is a new TrackChooserDialog. selected is the index into items to mark, and the
     * pick goes to callback.
     */
    private void showPicker(String title, Object callback, List items, int selected) {
        TrackChooserDialog dialog = new TrackChooserDialog(getContext());
        dialog.setTitle(title);
        dialog.setItems(callback, items, selected);
        dialog.show();
    }
}
