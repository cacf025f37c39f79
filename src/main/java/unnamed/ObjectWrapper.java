/*
 * Bundles many unrelated callback implementations behind one class: each instance carries an int
 * kind and an untyped value, and each interface method casts value to the type it expects. An
 * instance therefore works only for the methods that match what it was built with. For example,
 * kind 7 holds an AudioAttributes.Builder read by toAudioAttributesImpl, kind 22 holds a provider
 * client used by queryProvider and close, and kind 11 holds a ContentInfo read by getClipData,
 * getSource, getFlags and toString. The renderer callbacks forward events by posting tasks onto
 * the event dispatcher's Handler, while the list, menu, dialog and history callbacks update
 * objects reached through value.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Json;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.kingja.loadsir.core.LoadService;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.FfmpegAudioRenderer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Multi-purpose wrapper; the meaning of {@code value} depends on {@code kind}.
 */
public class ObjectWrapper implements DialogListener, MenuPresenter.Callback,
        ProviderQuery, ContentInfoSource, ViewBinding,
        ThumbnailQuery, SinkListener, ItemClickListener, FocusHandler,
        ObjectFactory, HistoryRemover,
        ConfirmListener, ValueFormatter,
        SegmentCallback, Observer, PageListener,
        SessionListener, SelectionListener, CodeCallback {

    /**
     * Shared instance of kind 1, for which the constructor's switch leaves value null, so only
     * methods that do not read value can be used on it.
     */
    public static final ObjectWrapper DEFAULT_WRAPPER = new ObjectWrapper(1);
    /**
     * Single-column projection used by query to read the thumbnail row's data column.
     */
    public static final String[] DATA_PROJECTION = {"_data"};

    /**
     * Fixed at construction; apart from the constructor, only toString reads it.
     */
    public final int kind;
    /**
     * Object the interface methods operate on; each method casts it without checking, so its
     * runtime type must match the method called.
     */
    public Object value;

    /**
     * Kinds 7 and 8 get a fresh builder or list, kind 24 sets value to null explicitly, and every
     * other kind leaves value null until someone assigns it.
     */
    public ObjectWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.value = new AudioAttributes.Builder();
                return;
            case 8:
                this.value = new CopyOnWriteArrayList<>();
                return;
            case 24:
                this.value = null;
                return;
            default:
                return;
        }
    }

    /**
     * Copies entry.map into a new HashMap before wrapping it, so later changes to entry.map do not
     * show through and holders of value cannot modify the stored map.
     */
    public ObjectWrapper(MapHolder entry) {
        this.kind = 25;
        this.value = Collections.unmodifiableMap(new HashMap<>(entry.map));
    }

    public ObjectWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Rejects a null ContentInfo at construction, so the kind-11 accessors do not meet a null
     * coming from this constructor.
     */
    public ObjectWrapper(ContentInfo pendingContent) {
        this.kind = 11;
        this.value = (ContentInfo) Objects.requireNonNull(pendingContent);
    }

    /**
     * The acquired client is null when no provider matches uri, which queryProvider and close both
     * check; the client must be released through close.
     */
    public ObjectWrapper(Context context, Uri uri) {
        this.kind = 22;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Fails fast on a null view, then stores an EmojiTextViewHelper bound to it.
     */
    public ObjectWrapper(TextView textView) {
        this.kind = 18;
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null");
        this.value = new EmojiTextViewHelper(textView);
    }

    @Override
    public Cursor query(Uri uri) {
        // Expects value to be a ContentResolver; the video id is the last path segment of uri, so
        // a uri ending in /media/42 queries video_id = '42'.
        return ((ContentResolver) value)
                .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION,
                        "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()},
                        null);
    }

    @Override
    public void removeFromHistory(String key) {
        // Removes the first occurrence of key and persists the remaining list as JSON under
        // epg_history; when key is absent indexOf gives -1 and nothing is written.
        List<String> history = AppLog.getHistory();
        int index = history.indexOf(key);
        if (index > -1 && index < history.size()) {
            history.remove(index);
            Cache.put("epg_history", Json.toJson(history));
        }
    }

    @Override
    public void close() {
        // Releases the client acquired by the Context, Uri constructor; a null client, from a uri
        // with no provider, is skipped.
        ContentProviderClient contentProviderClient = ((ContentProviderClient) value);
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] strings, String[] strings1) {
        // Uses strings as the projection and strings1 as the argument of the query = ? selection;
        // a missing client or a RemoteException from the provider process both yield null, so
        // callers must handle a null cursor.
        ContentProviderClient contentProviderClient = ((ContentProviderClient) value);
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strings, "query = ?", strings1, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void onDecoderInit(MultiAdapter adapter) {
        // Renderer callbacks share this pattern: take the renderer's event dispatcher and, if it
        // has a Handler, post a task so listeners run on that handler's thread; with no handler
        // the event is dropped.
        HandlerHolder holder = ((FfmpegAudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) holder.handler;
        if (handler != null) {
            // The trailing 1 selects the task variant; dispatchEvent posts the same task type with
            // 0.
            handler.post(new AdapterDispatchTask(holder, adapter, 1));
        }
    }

    @Override
    public void onSinkError(Exception e) {
        // Logs before forwarding, so the error is recorded even when no handler exists to receive
        // it.
        androidx.media3.common.util.Log.e("DecoderAudioRenderer", "Audio sink error", e);
        HandlerHolder holder = ((FfmpegAudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) holder.handler;
        if (handler != null) {
            handler.post(new ErrorTask(holder, e, 1));
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu before the presenter's callback is told
        // about the original menu.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback cb = ((ActionMenuPresenter) this.value).getCallback();
        if (cb != null) {
            cb.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public Object buildRendererFactory() {
        // Builds a new factory on each call from the sink and track info stored in the
        // RendererHolder.
        RendererHolder rendererHolder = (RendererHolder) this.value;
        return new RendererFactory((OutputSink) rendererHolder.sink, (TrackInfo) rendererHolder.trackInfo);
    }

    @Override
    public void hideMenu() {
        ((DismissibleDialog) ((DialogHolder) this.value).dialog).hide();
    }

    @Override
    public void onSeekTo(long j) {
        HandlerHolder holder = ((FfmpegAudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) holder.handler;
        if (handler != null) {
            handler.post(new SeekTask(holder, j));
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onScrollStateChanged(int state) {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onBufferUpdate(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        HandlerHolder holder = ((FfmpegAudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) holder.handler;
        if (handler != null) {
            // The three buffer measurements are passed to the task unchanged.
            handler.post(new BufferUpdateTask(holder, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 0));
        }
    }

    /**
     * Only sets the renderer's flag; nothing is posted to the handler.
     */
    @Override
    public void setRefreshPending() {
        ((FfmpegAudioRenderer) this.value).allowPositionDiscontinuity = true;
    }

    /**
     * Each call builds a new AudioAttributes from the kind-7 builder's current settings and wraps
     * it in the API 21 implementation.
     */
    public AudioAttributesImpl toAudioAttributesImpl() {
        AudioAttributesImplApi21 impl = new AudioAttributesImplApi21();
        impl.mAudioAttributes = ((AudioAttributes.Builder) this.value).build();
        return impl;
    }

    @Override
    public void onBindItem(int position, View view) {
        // Binding and clicking both route to the same DetailActivity handler, with the view passed
        // before the position.
        DetailActivity.handleItemClick((DetailActivity) this.value, view, position);
    }

    @Override
    public void onScrolled(int position, float positionOffset) {
    }

    @Override
    public void onItemClicked(int position, View view) {
        DetailActivity.handleItemClick((DetailActivity) this.value, view, position);
    }

    @Override
    public void setBuffering(boolean isBuffering) {
        HandlerHolder holder = ((FfmpegAudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) holder.handler;
        if (handler != null) {
            handler.post(new BufferingTask(holder, isBuffering, 0));
        }
    }

    /**
     * Acts only when the HomeActivity has fragments, and reads the one at currentIndex, which must
     * be in range. Up resets a ListHolder fragment to page 1, reloads it and returns false. Down
     * returns true only when that fragment has not loaded and its stack is empty, e.g. loaded
     * false with an empty stack gives !(false || false) = true.
     */
    @Override
    public boolean handleKey(int direction) {
        HomeActivity activity = (HomeActivity) this.value;
        if (activity.fragments != null && activity.fragments.size() > 0) {
            if (direction == View.FOCUS_UP) {
                DetailPlayHost currentFragment = (DetailPlayHost) activity.fragments.get(activity.currentIndex);
                if (currentFragment instanceof ListHolder) {
                    ListHolder listHolder = (ListHolder) currentFragment;
                    listHolder.page = 1;
                    listHolder.reload();
                }
            }
            if (direction == View.FOCUS_DOWN) {
                DetailPlayHost currentFragment = (DetailPlayHost) activity.fragments.get(activity.currentIndex);
                if (currentFragment instanceof ListHolder) {
                    ListHolder listHolder = (ListHolder) currentFragment;
                    return !(listHolder.loaded || !listHolder.stack.empty());
                }
            }
        }
        return false;
    }

    @Override
    public void clearHistory() {
        DialogHolder dialogHolder = (DialogHolder) this.value;
        ((HistoryActivity) dialogHolder.activity).historyAdapter.clear();
        PlaybackSettings.getConfig().getPrefs().setPosition(0);
        // The # after each prefix limits deletion to keys that start with the prefix followed by
        // that separator.
        Cache.deleteStartWithKey(ClickFeedback.cacheKey("subtitle") + "#");
        Cache.deleteStartWithKey(ClickFeedback.cacheKey("progress") + "#");
        ((HistoryActivity) dialogHolder.activity).clearButton.setVisibility(View.GONE);
        ParseController.getInstance().submit(new OptionCode(1));
        ((DismissibleDialog) dialogHolder.dialog).hide();
    }

    @Override
    public String formatExpiry(Object option) {
        Integer intValue = (Integer) option;
        if (intValue == 0) {
            return "禁用";
        } else {
            if (intValue == 1) {
                return "永不过期";
            }
            return "自定义";
        }
    }

    @Override
    public void enableSkip() {
        ((FfmpegAudioRenderer) this.value).hasPendingReportedSkippedSilence = true;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public void cancel() {
        ((DismissibleDialog) ((DialogHolder) this.value).dialog).hide();
    }

    /**
     * Offers the request to each non-null processor in array order and stops at the first that
     * consumes it. request.code is copied from the shared state after every call, so a declining
     * processor's code is kept too. On consumption retries resets to 0; if nothing consumes, false
     * is returned and retries is untouched.
     */
    public boolean dispatchToListeners(Request request, int mode, boolean last) {
        ProcessorChain chain = (ProcessorChain) this.value;
        Config settings = chain.config;
        ProcessorArray processors = settings.processors;
        Options options = (Options) chain.options;
        for (Processor processor : (Processor[]) processors.items) {
            if (processor == null) continue;
            boolean consumed = processor.process(request, mode, options, last, settings);
            request.code = settings.state.code;
            if (consumed) {
                request.retries = 0;
                return true;
            }
        }
        return false;

    }

    @Override
    public void onChanged(Object response) {
        Result result = (Result) response;
        ListHolder listHolder = (ListHolder) this.value;
        // A response counts as data only when it succeeds and carries a non-empty video list; page
        // 1 replaces the adapter contents and marks the holder loaded, later pages append.
        if (result.isSuccess && result.movie != null && result.movie.videoList != null && result.movie.videoList.size() > 0) {
            if (listHolder.page == 1) {
                LoadService service = listHolder.loadService;
                if (service != null) {
                    service.showSuccess();
                }
                listHolder.loaded = true;
                listHolder.adapter.setNewData(result.movie.videoList);
            } else {
                listHolder.adapter.addData(result.movie.videoList);
            }

            // After loading page 3 of 5, page becomes 4, and 4 <= 5 keeps load-more enabled; a
            // pagecount of 0 also keeps it enabled, since no limit is known.
            listHolder.page++;
            listHolder.totalPages = result.movie.pagecount;
            if (listHolder.page <= result.movie.pagecount || result.movie.pagecount == 0) {
                listHolder.adapter.loadMoreComplete();
                listHolder.adapter.setEnableLoadMore(true);
                return;
            } else {
                listHolder.adapter.loadMoreEnd();
            }
        } else {
            if (listHolder.page == 1) {
                LoadService service = listHolder.loadService;
                if (service != null) {
                    service.showCallback(EmptyCallback.class);
                }
            }

            // Past the last known page, e.g. page 6 with totalPages 5, the list end is shown with
            // a toast; with totalPages 0 the load is only marked complete.
            if (listHolder.page > listHolder.totalPages && listHolder.totalPages != 0) {
                ToastHelper.show("没有更多了");
                listHolder.adapter.loadMoreEnd();
            } else {
                listHolder.adapter.loadMoreComplete();
            }
        }

        // Reached from the end-of-pages branch and both failure branches; only the success path
        // with pages remaining returns before this disables load-more.
        listHolder.adapter.setEnableLoadMore(false);
    }

    @Override
    public void showCode(String code) {
        // Records every code, then shows it unless it equals "0000", in which case the text is
        // cleared.
        AppLog.recordCode(code);
        CodeHolder codeHolder = (CodeHolder) this.value;
        if (!"0000".equals(code)) {
            codeHolder.text.setText(code);
        } else {
            codeHolder.text.setText("");
        }
    }

    @Override
    public void notifyListeners(ListenerEvent event) {
        SessionHolder session = (SessionHolder) this.value;
        // Fails here on a missing session rather than later inside the posted task, which runs on
        // the shared PlayerHub handler.
        Objects.requireNonNull(session);
        PlayerHub.holder.handler.post(new NotifyTask(session, event));
    }

    /**
     * Option 0 stores 0 and option 1 stores -1 in cache_time, both hiding the container; option 2
     * stores 1, shows the container with its label and sets expiry 1. The stored value differs
     * from the option index, and any other option changes nothing.
     */
    @Override
    public void onCacheTimeChanged(int j, Object holder) {
        Integer cacheTime = (Integer) holder;
        CacheTimeHolder cacheHolder = (CacheTimeHolder) this.value;
        if (cacheTime == 0) {
            Cache.put("cache_time", 0);
            PlayerEventListener playerEventListener = (PlayerEventListener) cacheHolder.listener;
            playerEventListener.setCacheExpiry(0);
            cacheHolder.container.setVisibility(View.GONE);
        } else if (cacheTime == 1) {
            Cache.put("cache_time", -1);
            PlayerEventListener playerEventListener = (PlayerEventListener) cacheHolder.listener;
            playerEventListener.setCacheExpiry(-1);
            cacheHolder.container.setVisibility(View.GONE);
        }

        if (cacheTime == 2) {
            Cache.put("cache_time", 1);
            cacheHolder.label.setText("1天");
            cacheHolder.container.setVisibility(View.VISIBLE);
            PlayerEventListener cacheTimeListener = (PlayerEventListener) cacheHolder.listener;
            cacheTimeListener.setCacheExpiry(1);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.value;
        // The presenter's own root menu is never forwarded.
        if (menu == menu.getRootMenu()) {
            return false;
        }
        // Without a callback the submenu open is reported as unhandled.
        MenuPresenter.Callback callback = presenter.getCallback();
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public View getRoot() {
        // Expects value to be the ConstraintLayout used as this binding's root.
        return (ConstraintLayout) this.value;
    }

    @Override
    public ActivityResultRegistry getResultRegistry() {
        return (ActivityResultRegistry) this.value;
    }

    @Override
    public String toString() {
        // Only kind 11 gets a custom form, wrapping the ContentInfo's own string.
        switch (this.kind) {
            case 11:
                return "ContentInfoCompat{" + this.value + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public void dispatchEvent(MultiAdapter adapter) {
        HandlerHolder holder = ((FfmpegAudioRenderer) this.value).eventDispatcher;
        Handler handler = (Handler) holder.handler;
        if (handler != null) {
            handler.post(new AdapterDispatchTask(holder, adapter, 0));
        }
    }

    @Override
    public void dispatchCallback(Callback callback) {
        Segment segment = (Segment) callback;
        // The callback itself is not used; the holder's dispatcher is asked to dispatch the
        // holder.
        SegmentHolder segmentHolder = (SegmentHolder) this.value;
        segmentHolder.dispatcher.dispatch(segmentHolder);
    }

    public void flushPending() {
        SegmentHolder no = (SegmentHolder) this.value;
        // Each call decrements the pending counter and returns until it reaches zero or below, so
        // only the last outstanding call merges: with counter 3 the first two calls leave 2 and 1,
        // and the third reaches 0.
        int index = --no.counter;
        if (index > 0) {
            return;
        }

        Segment[] x = no.segments;
        int size = 0;

        // count the items of all segments
        for (Segment input : x) {
            input.prepare();
            size += input.items.count;
        }
        // collect the items of all segments
        Item[] all = new Item[size];
        int pos = 0;

        // Second pass copies items in segment order, so earlier segments' items come first in the
        // merged array.
        for (Segment input : no.segments) {
            input.prepare();
            final int count = input.items.count;
            for (int i = 0; i < count; i++) {
                input.prepare();
                all[pos++] = input.items.get(i);
            }
        }
        // The merged list is stored before notifying, so the dispatcher sees the combined items.
        no.items = new ItemList(all);
        no.dispatcher.notifyReady(no);
    }

    @Override
    public void onClickAt(int index, View view) {

    }

}
