/*
 * An adapter class that fills many unrelated roles: it implements many callback and data-source
 * interfaces, and each instance keeps two untyped slots, primaryData and secondaryData, whose
 * types depend on the constructor that built it. Each method casts those slots to the types it
 * needs, so a method works only on an instance built for its role. The roles include: serving an
 * asset file as a player data source (getSize must run before readAt, and close ends its use);
 * merging window insets for a ViewPager; forwarding media load events onto a task queue after
 * findPendingPair maps their period key; checking key and IV lengths; reading program association
 * tables; parsing HTML fragments; hashing cache keys; and releasing reference-counted key locks.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import org.jsoup.parser.ParseErrorList;
import androidx.core.util.Pools;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import kotlin.coroutines.Continuation;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Log;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.exoplayer.source.SampleQueue;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Json;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public final class AssetMediaDataSource implements ActionMode.Callback,
        KeyIvSource, UriParser, FlowSource,
        SourceHolder, LoadListener,
        ResultListener, Sampler, IMediaDataSource,
        Seekable, OnApplyWindowInsetsListener, SizeAdjuster {
    /**
     * Fixed at construction; only adjustSize branches on it (13 versus everything else).
     */
    public final int kind;

    /**
     * The constructor decides what these slots hold; for example, the asset-descriptor role leaves
     * secondaryData null until getSize fills it with the file's bytes.
     */
    public Object primaryData, secondaryData;

    public AssetMediaDataSource(Config config) {
        this.kind = 0;
        this.primaryData = new Buffer();
        this.secondaryData = new ModeReader(1);
    }

    /**
     * Asset role, kind 18: secondaryData stays null, and getSize treats null as "bytes not loaded
     * yet".
     */
    public AssetMediaDataSource(AssetFileDescriptor fd) {
        this.kind = 18;
        this.primaryData = fd;
    }

    public AssetMediaDataSource(EditText editText) {
        this.kind = 7;
        this.primaryData = editText;
        // The watcher is kept in secondaryData and also registered on the field, so it sees every
        // text change.
        EditTextWatcher watcher = (EditTextWatcher)(this.secondaryData = new EditTextWatcher(editText));
        editText.addTextChangedListener(watcher);
        // Double-checked lazy setup of the shared factory: the unlocked check avoids locking once
        // the factory exists, and the check under the lock makes sure racing threads create only
        // one instance.
        if (WatcherFactory.instance == null) {
            WatcherFactory newInstance;
            Object lock = WatcherFactory.lock;
            synchronized (lock) {
                if (WatcherFactory.instance == null) {
                    newInstance = new WatcherFactory();
                    try {
                        // Looks up the class without initializing it (the false argument); any
                        // failure is swallowed and leaves changeWatcherClass unset, but the
                        // factory is still published.
                        WatcherFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherFactory.class.getClassLoader());
                    } catch (Throwable e) {}
                    WatcherFactory.instance = newInstance;
                }
            }
        }
        // Every editable the field creates from now on comes from the one shared factory.
        editText.setEditableFactory(WatcherFactory.instance);
    }

    /**
     * ViewPager role, kind 23: the Rect is scratch space that onApplyWindowInsets reuses on every
     * call, so no new Rect is allocated.
     */
    public AssetMediaDataSource(ViewPager viewPager) {
        this.kind = 23;
        this.secondaryData = viewPager;
        this.primaryData = new Rect();
    }

    /**
     * Generic constructor taking (kind, secondary, primary); the four-argument constructor below
     * takes its values in a different order, so check the order at each call site.
     */
    public AssetMediaDataSource(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondaryData = secondary;
        this.primaryData = primary;
    }

    /**
     * Extractor role: the AtomicBoolean records that the extractor class was not found, so
     * createExtractor stops trying the lookup.
     */
    public AssetMediaDataSource(ExtractorLoader loader) {
        this.kind = 5;
        this.primaryData = loader;
        this.secondaryData = new AtomicBoolean(false);
    }

    /**
     * Parser role, with an error list that does not track errors.
     */
    public AssetMediaDataSource(HtmlParser parser) {
        this.kind = 16;
        this.primaryData = parser;
        this.secondaryData = ParseErrorList.noTracking();
    }

    /**
     * Table role: the BitReader wraps a 4-byte buffer, the exact size of one entry that parseBits
     * copies in per loop step.
     */
    public AssetMediaDataSource(Table table) {
        this.kind = 22;
        this.secondaryData = table;
        this.primaryData = new BitReader(new byte[4], 4);
    }

    public AssetMediaDataSource(Object primary, int kind, Object secondary, boolean ignored) {
        this.kind = kind;
        this.primaryData = primary;
        this.secondaryData = secondary;
    }

    /**
     * Kind-only constructor. Kind 12 gets two maps; 15 gets the temp directory and a list of
     * temporary files; 20 gets a 1000-entry LruCache plus a thread-safe pool of 10, used by
     * getOrComputeValue and computeMd5Hex; 21 leaves both slots null; every other kind gets the
     * map and LockPool that unlockKey uses.
     */
    public AssetMediaDataSource(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12: {
                this.primaryData = new HashMap<>();
                this.secondaryData = new HashMap<>();
                break;
            }
            case 15: {
                // The JVM temp directory is created if it is absent; the result of mkdirs is not
                // checked.
                File tmpDir = new File(System.getProperty("java.io.tmpdir"));
                this.primaryData = tmpDir;
                if (!tmpDir.exists()) {
                    tmpDir.mkdirs();
                }
                this.secondaryData = new ArrayList<TempFile>();
                break;
            }
            case 20: {
                this.primaryData = new LruCache(1000L);
                this.secondaryData = FactoryPools.threadSafe(10, new RingBuffer(14));
                break;
            }
            case 21: {
                break;
            }
            // The default branch also covers kind 0 and any other number that is not listed.
            default: {
                this.primaryData = new HashMap<>();
                this.secondaryData = new LockPool(1);
                break;
            }
        }
    }

    /**
     * Throws when the array length differs from the expected one; for example, expected 16 with an
     * 8-byte key gives "Key should be 16 bytes long but is 8".
     */
    public static void checkLength(int expectedLength, byte[] buffer, String name) {
        if (buffer.length != expectedLength) {
            throw new IllegalStateException(name + " should be " + expectedLength + " bytes long but is " + buffer.length);
        }
    }

    @Override
    public void close() throws IOException {
        // A null descriptor is skipped, so a second close does nothing; both slots are cleared,
        // which also drops the in-memory copy of the file made by getSize.
        AssetFileDescriptor fd = (AssetFileDescriptor)this.primaryData;
        if (fd != null) {
            fd.close();
        }
        this.primaryData = null;
        this.secondaryData = null;
    }

    @Override
    public long getSize() throws IOException {
        // Returns the descriptor's reported length; on the first call it also reads the whole
        // stream into memory, and later readAt calls serve bytes from that copy.
        long size = ((AssetFileDescriptor)this.primaryData).getLength();
        if (this.secondaryData == null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream stream = ((AssetFileDescriptor)this.primaryData).createInputStream()) {
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] chunk = new byte[1024];
                int read;
                while ((read = stream.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
            }
            this.secondaryData = buffer.toByteArray();
        }
        return size;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The view's default handling runs first; if it consumed the insets, they are returned
        // unchanged and the pages are not asked.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        // Starts from the parent's insets. Each page gets the same incoming insets and the Rect
        // keeps the smallest value per side; for example, with top 50, pages that return 50 and 0
        // leave top at 0.
        Rect rect = (Rect)this.primaryData;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewPager pager = (ViewPager)this.secondaryData;
        int childCount = pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat child = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            rect.left = Math.min(child.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(child.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(child.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(child.getSystemWindowInsetBottom(), rect.bottom);
        }
        // The pager reports the per-side minimum that its pages left unconsumed.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Serves bytes from the array cached by getSize, so getSize must have run first. Example with
     * 10 bytes: position 8 and size 4 gives 12 >= 10, so size becomes 2 and then 1, and one byte
     * is copied; position 9 gives 10 >= 10 and returns -1.
     */
    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        byte[] data = (byte[])this.secondaryData;
        if (position + 1 >= data.length) return -1;
        if (position + size >= data.length) {
            size = (int)(data.length - position);
            if (size > buffer.length) size = buffer.length;
            --size;
        }
        System.arraycopy(data, (int)position, buffer, offset, size);
        return size;
    }

    /**
     * Each file's key is passed to LogUtils.markDeleted before the file is deleted. A failed
     * delete becomes an exception that is caught and logged at WARNING, and the loop continues
     * with the next file.
     */
    public void deleteTempFiles() {
        ArrayList<TempFile> list = (ArrayList<TempFile>)this.secondaryData;
        for ( TempFile tf : list ) {
            try {
                LogUtils.markDeleted(tf.key);
                File f = tf.file;
                boolean deleted = f.delete();
                if (!deleted) {
                    throw new Exception("could not delete temporary file: " + f.getAbsolutePath());
                }
            } catch ( Exception ce ) {
                LogUtils.LOGGER.log(Level.WARNING, "could not delete file ", ce);
            }
        }
        // The list is cleared even when some deletes failed, so those files are no longer tracked.
        list.clear();
    }

    /**
     * Like the other load-event methods below, this maps the event through findPendingPair and,
     * when a pair comes back, posts a task on the MediaSourceList's queue; a null pair means the
     * period is not in this list and the event is dropped.
     */
    @Override
    public void onLoadError(int windowIndex, PeriodKey periodKey, MediaData mediaData, androidx.media3.exoplayer.source.MediaLoadData errorListener, IOException error, boolean wasCanceled) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            LoadErrorTask lt = new LoadErrorTask(this, pair, mediaData, errorListener, error, wasCanceled, 1);
            ((TaskRunner)queue).post(lt);
        }
    }

    /**
     * primaryData holds track types, and each index lines up with the SampleQueue at the same
     * index in secondaryData; the first match wins.
     */
    public TrackOutput findTrackOutput(int trackType) {
        for ( int i = 0; i < ((int[])this.primaryData).length; ++i ) {
            if (trackType == ((int[])this.primaryData)[i]) {
                return ((SampleQueue[])this.secondaryData)[i];
            }
        }
        // An unmatched type is logged and gets a discarding output, so its samples are dropped
        // instead of causing a failure.
        Log.w("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        return new DiscardingTrackOutput();
    }

    @Override
    public byte[] getKey() {
        // Takes the key from the wrapped source and rejects it unless its length equals the
        // cipher's keyLength.
        byte[] key = ((KeyIvSource)this.primaryData).getKey();
        checkLength(((Cipher)this.secondaryData).keyLength, key, "Key");
        return key;
    }

    @Override
    public Object open ( Uri uri, InputSource input ) throws ParseError {
        // Parses with the wrapped parser; a null or empty list in secondaryData returns the result
        // untransformed.
        Transformer value = (Transformer) ((UriParser)this.primaryData).open(uri, input);
        List parsers = (List)this.secondaryData;
        return (parsers != null && !parsers.isEmpty()) ? (Transformer) value.transform( parsers ) : value;
    }

    @Override
    public void adjustSize(float delta) {
        // Resizes a floating player view by delta while keeping the width between a share of the
        // smaller screen dimension and the full dimension. Kind 13 uses a fixed 16:9 shape; other
        // kinds use the stored video aspect.
        switch (this.kind) {
            case 13: {
                LiveHolder holder = (LiveHolder)this.secondaryData;
                // With a smaller screen dimension of 1080, the width range is 540 to 1080; a width
                // of 600 with delta -100 gives 500, clamped to 540, and a height of 540*9/16 =
                // 303.
                int maxWidth = ClickFeedback.getMinScreenDimension(holder.activity, 1.0f);
                LivePlayActivity activity = holder.activity;
                int minWidth = ClickFeedback.getMinScreenDimension(activity, 0.5f);
                View view = (View)this.primaryData;
                // The cast truncates delta toward zero, so a delta of 0.9 leaves the width
                // unchanged.
                int width = view.getLayoutParams().width + (int)delta;
                if (width > maxWidth) {
                    width = maxWidth;
                }
                if (width < minWidth) {
                    width = minWidth;
                }
                view.getLayoutParams().width = width;
                view.getLayoutParams().height = width * 9 / 16;
                String key = activity.floatingWindowKey;
                // The new size is stored under the activity's floatingWindowKey.
                ClickFeedback.updateFloatingWindow(view.getLayoutParams().width, view.getLayoutParams().height, key);
                break;
            }
            default: {
                ConfigHolder config = (ConfigHolder)this.secondaryData;
                // Default role: config.elements supplies the fragment and its context, and
                // config.values holds the video width and height.
                int maxWidth = ClickFeedback.getMinScreenDimension(((PlayerActionsImpl)config.elements).fragment.getContext(), 1.0f);
                PlayerActionsImpl playerActions = (PlayerActionsImpl)config.elements;
                Context context = playerActions.fragment.getContext();
                int[] aspect = (int[])config.values;
                // the minimum width depends on whether the video is landscape or portrait
                int minWidth = ClickFeedback.getMinScreenDimension(context, aspect[0] > aspect[1] ? 0.5f : 0.3f);
                View view = (View)this.primaryData;
                int width = view.getLayoutParams().width + (int)delta;
                if (width > maxWidth) {
                    width = maxWidth;
                }
                if (width < minWidth) {
                    width = minWidth;
                }
                view.getLayoutParams().width = width;
                // The height keeps the video's ratio and is computed in double, then truncated;
                // width 540 with a 1920x1080 video gives 540/1920*1080 = 303.75, so 303.
                view.getLayoutParams().height = (int)((double)width * 1.0 / aspect[0] * (double)aspect[1]);
                // The size is stored under the fragment's current URL instead of a window key.
                String url = playerActions.fragment.currentUrl;
                ClickFeedback.updateFloatingWindow(view.getLayoutParams().width, view.getLayoutParams().height, url);
            }
        }
    }

    /**
     * Posts a LoadEventTask with code 1; onLoadStartedWithState and onLoadStartedSkipped post the
     * same task with codes 2 and 0.
     */
    @Override
    public void onLoadCompleted(int windowIndex, PeriodKey periodKey, MediaData mediaData, androidx.media3.exoplayer.source.MediaLoadData errorListener) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            LoadEventTask lt = new LoadEventTask(this, pair, mediaData, errorListener, 1);
            ((TaskRunner)queue).post(lt);
        }
    }

    /**
     * Removes the URL from the stored API history, if found, and saves the list back as JSON under
     * "api_history"; the bounds check ignores any index outside the list.
     */
    @Override
    public void onLoadStarted(String url) {
        List history = ClickFeedback.getApiHistory();
        int index = ClickFeedback.indexOfApi(url, history);
        if (index > -1 && index < history.size()) {
            history.remove(index);
            Cache.put("api_history", Json.toJson(history));
        }
    }

    /**
     * The wrapped callback runs first, then the toolbar state is cleaned up: the pending hide
     * runnable is removed, the popup fades out, the listener is told, and the insets are requested
     * again.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        ((ActionMode.Callback)this.primaryData).onDestroyActionMode(actionMode);
        ToolbarState state = (ToolbarState)this.secondaryData;
        if (state.host != null) {
            state.window.getDecorView().removeCallbacks(state.hideRunnable);
        }
        // A running popup animation is cancelled before the new fade to alpha 0 starts; the new
        // animator replaces it in state.popup so a later call can cancel it.
        if (state.popupView != null) {
            if (state.popup != null) {
                state.popup.cancel();
            }
            ViewPropertyAnimatorCompat wrapper = ViewCompat.animate(state.popupView);
            wrapper.alpha(0.0f);
            state.popup = wrapper;
            wrapper.setListener(new PopupListener(this, 2));
        }
        // The listener is told before actionMode is set to null, so it still gets the finishing
        // mode.
        if (state.actionModeListener != null) {
            state.actionModeListener.onSupportActionModeFinished(state.actionMode);
        }
        state.actionMode = null;
        // Insets are requested again so the container lays out for the toolbar without the action
        // mode.
        ViewCompat.requestApplyInsets(state.container);
        state.clearActionMode();
    }

    @Override
    public boolean onCreateActionMode(ActionMode handle, Menu menu) {
        // Creation goes straight to the wrapped callback.
        return ((ActionMode.Callback)this.primaryData).onCreateActionMode(handle, menu);
    }

    /**
     * Reads an MPEG-TS program association section and registers one table entry per program's PMT
     * PID.
     */
    @Override
    public void parseBits(ParsableByteArray sectionData) {
        // The first byte is the table id, which must be 0 for a program association section.
        if (sectionData.readUnsignedByte() != 0) {
            return;
        }
        // The top bit of the second byte is the section syntax indicator, which must be set.
        if ((sectionData.readUnsignedByte() & 128) == 0) {
            return;
        }
        // Skips the low byte of section_length, the 2-byte transport stream id, the version byte
        // and the two section-number bytes.
        sectionData.skipBytes(6);
        // each entry is four bytes: a 16-bit number, 3 reserved bits and a 13-bit pid
        int pid;
        // The entry count is the remaining bytes divided by 4; leftover bytes are ignored.
        for (int count = sectionData.bytesLeft() / 4, i = 0; i < count; ++i) {
            BitReader reader = (BitReader)this.primaryData;
            sectionData.readBytes(reader.data, 0, 4);
            reader.setPosition(0);
            int programNumber = reader.readBits(16);
            reader.skipBits(3);
            // Program number 0 carries a network PID rather than a PMT PID, so its 13 bits are
            // skipped.
            if (programNumber == 0) {
                reader.skipBits(13);
            } else {
                pid = reader.readBits(13);
                // A PID that is already in the map is not added again, so size counts distinct
                // PIDs.
                if (((Table) this.secondaryData).map.get(pid) == null) {
                    ((Table) this.secondaryData).map.put(pid, new Lazy(new TableEntry((Table) this.secondaryData, pid)));
                    ((Table) this.secondaryData).size++;
                }
            }
        }
        // Unless the table's mode is 2, the entry keyed 0 is removed from the map after the loop.
        if (((Table) this.secondaryData).mode != 2) {
            ((Table) this.secondaryData).map.remove(0);
        }
    }

    @Override
    public void onLoadStartedWithState(int windowIndex, PeriodKey periodKey, MediaData mediaData, androidx.media3.exoplayer.source.MediaLoadData errorListener) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            LoadEventTask lt = new LoadEventTask(this, pair, mediaData, errorListener, 2);
            ((TaskRunner)queue).post(lt);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode handle, Menu menu) {
        // Insets are requested before delegating, so the container lays out again whenever the
        // mode is prepared.
        ViewCompat.requestApplyInsets(((ToolbarState)this.secondaryData).container);
        return ((ActionMode.Callback)this.primaryData).onPrepareActionMode(handle, menu);
    }

    /**
     * Maps a window event to this list's coordinates. A non-null key must match an entry with the
     * same windowIndex; its sequence is then wrapped as (timeline.uid, old sequence), and
     * otherwise null is returned. A null key passes through. With offset 3 and windowIndex 2 the
     * result's index is 5.
     */
    public Pair findPendingPair(int windowIndex, PeriodKey key) {
        TimelineState timeline = (TimelineState)this.primaryData;
        if (key != null) {
            PeriodKey matched = null;
            for (int j = 0; j < timeline.entries.size(); ++j) {
                if (((PeriodKey)timeline.entries.get(j)).windowIndex == key.windowIndex) {
                    Pair newPair = Pair.create(timeline.uid, key.sequence);
                    matched = key.withSequence(newPair);
                    break;
                }
            }
            if (matched == null) {
                return null;
            }
            key = matched;
        }
        return Pair.create(windowIndex + timeline.offset, key);
    }

    @Override
    public boolean onActionItemClicked( ActionMode actionMode, MenuItem item) {
        // Clicks go straight to the wrapped callback.
        return ((ActionMode.Callback)this.primaryData).onActionItemClicked(actionMode, item);
    }

    /**
     * Posts a StateTask with code 0; onLoadReset, onLoadSucceeded and onLoadRetry post codes 1, 2
     * and 3.
     */
    @Override
    public void startLoad(int windowIndex, PeriodKey periodKey) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            ((TaskRunner)queue).post(new StateTask(this, pair, 0));
        }
    }

    @Override
    public Object load(LoadArgs args, Continuation continuation) {
        // Wraps the arguments together with secondaryData and hands them to the FlowSource held in
        // primaryData.
        LoadRunner runner = new LoadRunner(args, this.secondaryData);
        Object result = ((FlowSource)this.primaryData).load(runner, continuation);
        // Every result except the suspension marker becomes Unit; the marker passes
        // through so the caller suspends.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    /**
     * Failures are posted as a FailTask with code 5, carrying the exception.
     */
    @Override
    public void onLoadFailed(int windowIndex, PeriodKey periodKey, Exception error) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            FailTask ft = new FailTask(this, 5, pair, error);
            ((TaskRunner)queue).post(ft);
        }
    }

    /**
     * The lookup runs under the flag's lock, so only one thread tries it at a time. After a
     * ClassNotFoundException the flag is set, and this call and every later call return null
     * without trying again; any other lookup error is rethrown as a RuntimeException.
     */
    public Extractor createExtractor(Object... args) {
        Constructor constructor = null;
        synchronized (this.secondaryData) {
            if (!((AtomicBoolean)this.secondaryData).get()) {
                try {
                    constructor = ((ExtractorLoader)this.primaryData).getConstructor();
                }
                catch (ClassNotFoundException e) {
                    ((AtomicBoolean)this.secondaryData).set(true);
                }
                catch (Exception ee) {
                    throw new RuntimeException("Error instantiating extension", ee);
                }
            }
        }
        // Null here means the class is known to be missing.
        if (constructor == null) {
            return null;
        }
        try {
            // The arguments are passed to the constructor unchanged; any construction error
            // becomes an IllegalStateException.
            return (Extractor) constructor.newInstance(args);
        }
        catch (Exception ee) {
            throw new IllegalStateException("Unexpected error creating extractor", ee);
        }
    }

    /**
     * Cancellations post a SegmentTask with code 0; onLoadStartedAt posts code 1.
     */
    @Override
    public void onLoadCancelled(int windowIndex, PeriodKey periodKey, androidx.media3.exoplayer.source.MediaLoadData errorListener) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            SegmentTask rt = new SegmentTask(this, pair, errorListener, 0);
            ((TaskRunner)queue).post(rt);
        }
    }

    /**
     * No-op: chunk completion is ignored.
     */
    @Override
    public void onFinished(ChunkInfo chunk, ChunkMeta media, Stats stats) {

    }

    /**
     * Parses an HTML fragment. With a context element, the tokenizer starts in the content model
     * that the context's tag requires and a same-named element is used as the root; without one,
     * the tree builder's document is the result.
     */
    public List parseHtml(String html, Element context, String baseUri) {
        HtmlParser parser = (HtmlParser)this.primaryData;
        // getClass() throws NullPointerException when primaryData holds no parser.
        parser.getClass();
        parser.state = ParseState.Initial;
        parser.parseInput(new StringReader(html), baseUri, this);
        parser.namespace = context;
        parser.fragmentMode = true;
        Element contextElement = null;
        if (context != null) {
            if (context.getContextNode() != null) {
                parser.treeBuilder.form = context.getContextNode().form;
            }
            String contextName = context.tag.normalName;
            // Following the HTML fragment rules: title and textarea use RCDATA, the raw-text tags
            // use RAWTEXT, script uses script data, plaintext uses PLAINTEXT, and template also
            // switches the insertion state to InTemplate.
            switch (contextName) {
                case "title":
                case "textarea":
                    parser.stack.push(ContentModel.Rcdata);
                    break;
                case "iframe":
                case "noembed":
                case "noframes":
                case "xmp":
                case "style":
                    parser.stack.push(ContentModel.Rawtext);
                    break;
                case "script":
                    parser.stack.push(ContentModel.ScriptData);
                    break;
                case "plaintext":
                    parser.stack.push(ContentModel.PLAINTEXT);
                    break;
                case "template":
                    parser.stack.push(ContentModel.Data);
                    parser.setState(ParseState.InTemplate);
                    break;
                default:
                    parser.stack.push(ContentModel.Data);
                    break;
            }
            Element element = new Element(parser.createElement(contextName, parser.settings), baseUri, null);
            contextElement = element;
            parser.treeBuilder.insert(element);
            parser.openElements.add(element);
            parser.updateStack();
            // Walks up the context's ancestors and records the nearest form element, if there is
            // one.
            for (HtmlNode parent = context; parent != null; parent = (Element) parent.parentNode) {
                if (parent instanceof FormElement) {
                    parser.formElement = (FormElement)parent;
                    break;
                }
            }
        }
        parser.finish();
        // After parsing, the root's siblings under its parent, excluding the root itself, are
        // appended to the root; an empty list is skipped.
        if (contextElement != null) {
            HtmlNode parent = contextElement.parentNode;
            Object parentNodes;
            if (parent == null) {
                parentNodes = Collections.emptyList();
            } else {
                List childNodes = parent.childNodes();
                // The capacity leaves room for every child except the root.
                int size = childNodes.size() - 1;
                List workingList = new ArrayList(size);

                for (Object o : childNodes) {
                    HtmlNode child = (HtmlNode) o;
                    if (child != contextElement) {
                        workingList.add(child);
                    }
                }
                parentNodes = workingList;
            }

            if (!((List)parentNodes).isEmpty()) {
                contextElement.appendChildren((List)parentNodes);
            }
        } else {
            contextElement = parser.treeBuilder;
        }
        // The result list comes from the root, or from the tree builder when no context was given.
        return contextElement.toList();
    }

    @Override
    public void onLoadStartedAt(int windowIndex, PeriodKey periodKey, androidx.media3.exoplayer.source.MediaLoadData errorListener) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            SegmentTask st = new SegmentTask(this, pair, errorListener, 1);
            ((TaskRunner)queue).post(st);
        }
    }

    /**
     * Takes the IV from the wrapped source and rejects it unless its length equals the cipher's
     * ivLength.
     */
    @Override
    public byte[] getIv() {
        byte[] iv = ((KeyIvSource)this.primaryData).getIv();
        checkLength(((Cipher)this.secondaryData).ivLength, iv, "IV");
        return iv;
    }

    @Override
    public void onLoadRetry(int windowIndex, PeriodKey periodKey) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            StateTask st = new StateTask(this, pair, 3);
            ((TaskRunner)queue).post(st);
        }
    }

    @Override
    public void onLoadSucceeded(int windowIndex, PeriodKey periodKey) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            StateTask st = new StateTask(this, pair, 2);
            ((TaskRunner)queue).post(st);
        }
    }

    /**
     * Hashes a cache key with a digest holder borrowed from the pool in secondaryData, then writes
     * the digest as lowercase-order hex, high nibble first; the byte 0xA7 becomes DIGITS[10] then
     * DIGITS[7].
     */
    public String computeMd5Hex(Key locator) {
        String result;
        DigestHolder holder = (DigestHolder)((Pools.Pool)this.secondaryData).acquire();
        try {
            locator.updateDiskCacheKey(holder.digest);
            byte[] digestBytes = holder.digest.digest();
            // The hex buffer is one static array shared by all callers, so it is locked; because
            // the String is built from the whole buffer, the buffer's length must be exactly twice
            // the digest length.
            char[] buffer = HexDigits.BUFFER_LOCK;
            synchronized (buffer) {
                for (int i = 0; i < digestBytes.length; i++) {
                    byte b = digestBytes[i];
                    int value = b & 0xFF;
                    buffer[i * 2] = HexDigits.DIGITS[value >>> 4];
                    buffer[i * 2 + 1] = HexDigits.DIGITS[b & 15];
                }
                result = new String(buffer);
            }
        } finally {
            ((Pools.Pool)this.secondaryData).release(holder);
        }
        return result;
    }

    /**
     * Releases one holder's claim on a reference-counted lock. With two holders of "a", the first
     * call lowers the count to 1; the second lowers it to 0, removes the entry and recycles it. An
     * unknown key or a count below 1 throws.
     */
    public void unlockKey(String safeKey) {
        LockEntry entry;
        synchronized (this) {
            Object found = ((HashMap) this.primaryData).get(safeKey);
            Assertions.checkNotNull(found, "Argument must not be null");
            entry = (LockEntry) found;
            int interestedThreads = entry.holdCount;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + entry.holdCount);
            }
            entry.holdCount = interestedThreads - 1;
            if (entry.holdCount == 0) {
                LockEntry removed = (LockEntry) ((HashMap) this.primaryData).remove(safeKey);
                // Checks that the removed entry is the one whose count reached zero.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((LockPool) this.secondaryData).recycle(removed);
            }
        }
        // The underlying lock is released only after the map update and outside the monitor.
        entry.lock.unlock();
    }

    /**
     * Looks up the key under the cache's monitor and computes the hash outside the lock, so two
     * threads may compute the same value; put runs on both the hit path and the miss path.
     */
    public String getOrComputeValue(Key locator) {
        String cached;
        synchronized ((LruCache) this.primaryData) {
            cached = (String) ((LruCache) this.primaryData).get(locator);
        }
        if (cached == null) {
            cached = computeMd5Hex(locator);
        }
        synchronized ((LruCache) this.primaryData) {
            ((LruCache) this.primaryData).put(locator, cached);
        }
        return cached;
    }

    /**
     * Switches the current API, clears the cached site list, refreshes the home activity in
     * secondaryData, and only then dismisses the dialog held in primaryData.
     */
    @Override
    public void setApi(String api) {
        ClickFeedback.setCurrentApi(api);
        ApiConfig.get().clearSiteList();
        HomeActivity.refreshHome((HomeActivity)this.secondaryData, true);
        ((DismissibleDialog)this.primaryData).dismiss();
    }

    @Override
    public void onLoadStartedSkipped(int windowIndex, PeriodKey periodKey, MediaData mediaData, androidx.media3.exoplayer.source.MediaLoadData errorListener) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            LoadEventTask lt = new LoadEventTask(this, pair, mediaData, errorListener, 0);
            ((TaskRunner)queue).post(lt);
        }
    }

    /**
     * Restarts post a RetryTask carrying the position, with code 3.
     */
    @Override
    public void onLoadRestarted(int windowIndex, PeriodKey periodKey, int position) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            RetryTask rt = new RetryTask(this, pair, position, 3);
            ((TaskRunner)queue).post(rt);
        }
    }

    @Override
    public void onLoadReset(int windowIndex, PeriodKey periodKey) {
        Pair pair = this.findPendingPair(windowIndex, periodKey);
        if (pair != null) {
            TaskQueue queue = ((MediaSourceList)this.secondaryData).taskQueue;
            StateTask st = new StateTask(this, pair, 1);
            ((TaskRunner)queue).post(st);
        }
    }
}
