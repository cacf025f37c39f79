/*
 * Runs one of fifteen numbered actions on a single target object, or a WebDAV backup for any other
 * number. The int state picks the branch in run, and target is cast to whatever type that branch
 * needs, so the pair must match or run throws ClassCastException. Most branches forward one call
 * to the target, such as releasing a player helper, refreshing, or requesting a layout pass. The
 * default branch uploads a File target and the settings file to a WebDAV server.
 */
package unnamed;

import android.database.Cursor;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.SettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;

public final class BackupTask implements Runnable {
    /**
     * Selects the branch of run: values 0 to 14 have their own cases, and every other value runs
     * the backup.
     */
    public final int state;
    public final Object target;
    /**
     * Fixes state at 3, the branch that reads the listener of the given ContentDispatcher.
     */
    public BackupTask(ContentDispatcher progressMonitor, Checkpoint filterOptions) {
        this.state = 3;
        this.target = progressMonitor;
    }

    public BackupTask(Object target, int state) {
        this.state = state;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (state) {
            case 0:
                ((RendererManager) ((FloatCallbacks) target).holder).player.controller.stopPlayback();
                return;
            case 1:
                ((PlayFragment) target).helper.release();
                return;
            case 2:
                ((PlayerActionsImpl) ((FloatCallbacks) target).holder).fragment.helper.release();
                return;
            case 3:
                OutputEndpoint outputEndpoint = ((ContentDispatcher) target).listener;
                if (outputEndpoint != null) {
                    outputEndpoint.getClass();
                    return;
                }
                return;
            case 4:
                Worker worker = (Worker) target;
                // Calling getClass throws NullPointerException before the try when callback is
                // null, so that failure leaves run instead of going to onError.
                worker.callback.getClass();
                try {
                    worker.execute();
                } catch (Throwable e) {
                    // Any failure of execute, Errors included, is wrapped with the worker id and
                    // reported to the callback, and onSuccess is then skipped.
                    WorkInfo workInfo = WorkInfo.create(worker.id, null, e);
                    worker.callback.onError(workInfo);
                    return;
                }
                worker.onSuccess();
                return;
            case 5:
                Downloader downloader = (Downloader) target;
                downloader.client.start(downloader);
                return;
            case 6:
                ((SettingActivity) target).pendingText = "";
                return;
            case 7:
                ((StaggeredGridLayoutManager) target).invalidateSpanAssignments();
                return;
            case 8:
                ((Refreshable) target).refresh();
                return;
            case 9:
                ((Refreshable) target).refresh();
                return;
            case 10:
                final Toolbar toolbar = (Toolbar) target;
                toolbar.showOverflowMenu();
                return;
            case 11:
                final Window.Callback mWrappedCallback = ((Host)target).callback;
                final Menu menu = ((Host)target).getMenu();
                MenuBuilder menuBuilder;
                if (menu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder)menu;
                }
                else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                // Item-change dispatch is paused so that clearing and refilling the menu doesn't
                // notify once per item; the finally block restarts it even if a callback throws.
                try {
                    menu.clear();
                    // The menu is emptied again when either callback declines, so no half-built
                    // panel is left; by short-circuit, onPreparePanel runs only after
                    // onCreatePanelMenu returns true.
                    if (!mWrappedCallback.onCreatePanelMenu(0, menu) || !mWrappedCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                }
                finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 12:
                ((Resettable) target).reset(0);
                return;
            case 13:
                ((ViewPager)target).requestLayout();
                return;
            case 14:
                VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) target;
                // With no recyclerView set, nothing happens.
                if (virtualLayoutManager.recyclerView != null) {
                   virtualLayoutManager.recyclerView.requestLayout();
                }
                return;
            default:
                ToastHelper.show( "备份数据上传中...");
                // The setting is a JSON object with url, username and password strings; without it
                // the user is only told to configure WebDAV.
                String webdavDZ= Cache.get("webdav_sync",null);
                if (webdavDZ!= null){
                    try {
                        JsonObject webdav= JsonParser.parseString(webdavDZ).getAsJsonObject();
                        // The app name is appended straight to url, so url must end with a slash:
                        // url ending in "dav/" and app name "TV" give "dav/TV/".
                        String davPath=webdav.get("url").getAsString()+ App.instance.getResources().getString(R.string.app_name)+"/";
                        Sardine sardine=new OkHttpSardine();
                        sardine.setCredentials(webdav.get("username").getAsString(),webdav.get("password").getAsString());
                        ExceptionFormatter.prepare(davPath);
                        if (!sardine.exists(davPath)){
                            sardine.createDirectory(davPath);
                        }
                        // Any existing copy is deleted first so the put below replaces it.
                        if (sardine.exists(davPath+"sqlite")){
                            sardine.delete(davPath+"sqlite");
                        }
                        // Room keeps new records in the write-ahead log: they go into the file first.
                        try (Cursor checkpoint = AppDatabase.getDatabase().getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)")) {
                            checkpoint.moveToFirst();
                        }
                        // In this branch target must be the database File, uploaded only after the
                        // checkpoint above.
                        sardine.put(davPath+"sqlite",  (File)target, "UTF-8");
                        if (sardine.exists(davPath+"hawk")){
                            sardine.delete(davPath+"hawk");
                        }
                        // The settings go up beside the database, from the file that Cache keeps.
                        sardine.put(davPath+"hawk", new File(App.instance.getFilesDir().getParent(), "shared_prefs/cache.xml"), "UTF-8");

                        ToastHelper.show( "WebDav备份完成！");
                    }catch (Exception e){
                        ToastHelper.show( "WebDav备份出现一点问题");
                    }
                }else {
                    ToastHelper.show("请先配置WebDav");
                }
                return;
        }
    }
}
