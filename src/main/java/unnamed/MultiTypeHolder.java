/*
 * One class plays many unrelated roles, chosen by the integer type and by the constructor used,
 * and it keeps role data in two untyped slots, first and second. The roles shown here include a
 * grouped linked map built as a ring of key nodes around a sentinel with a HashMap index, a lazily
 * frozen map snapshot, an event-message serializer, a cache-strategy holder, a CREATE TABLE
 * builder and a Future wrapper. It also implements a set of UI and player callbacks that cast the
 * slots to the objects they expect. A method works only on an instance whose constructor filled
 * first and second with the types that method casts them to; otherwise it throws
 * ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaCodec;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Io;
import com.github.ralmelia.utils.Json;
import com.github.ralmelia.utils.Path;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * One instance can be handed to whichever listener interface its role needs. Only the methods
 * whose casts match the slots set at construction do anything useful.
 */
public final class MultiTypeHolder implements ParseListener,
        DataSourceProvider, SizeAdjuster, DataSourceFactoryProvider, ErrorListener,
        NestedScrollView.OnScrollChangeListener, OptionListener, FolderListener, TextSwitchListener, MessageListener {

    /**
     * Set lazily by getInstance to a type 0 holder whose slots are both null.
     */
    public static MultiTypeHolder instance;
    public static Context appContext;
    // selects which role this holder plays
    public int type;
    /**
     * The meaning of first and second depends on type, and each method reads them with its own
     * casts.
     */
    public Object first;
    public Object second;

    /**
     * Type 11 builds the sentinel node with no key plus the key-to-node index. Type 12 builds the
     * mutable map that snapshot copies later. Any other value builds a 512-byte growable buffer
     * with a DataOutputStream writing into it, and serialize reuses both.
     */
    public MultiTypeHolder(int type) {
        this.type = type;
        switch (type) {
            /*GroupedLinkedMap*/
            case 11: {
                this.first = new LinkedNode(null);
                this.second = new HashMap<>();
                return;
            }
            case 12: {
                this.first = new HashMap<>();
                return;
            }
            // buffers used to serialize event messages
            default: {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.first = byteArrayOutputStream;
                this.second = new DataOutputStream(byteArrayOutputStream);
                return;
            }
        }
    }

    /**
     * Stores both objects as given, with no checks.
     */
    public MultiTypeHolder(int type, Object obj, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The flag is ignored, so both slots stay null.
     */
    public MultiTypeHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Only second is set. With first null, toString returns "[ ] null".
     */
    public MultiTypeHolder(ArrayBoxRow row) {
        this.type = 17;
        this.second = row;
    }

    /**
     * Each cache mode maps to a CacheStrategy code: DEFAULT 0, FIRST_CACHE_THEN_REQUEST 1,
     * NO_CACHE 2, IF_NONE_CACHE_REQUEST 3, REQUEST_FAILED_READ_CACHE 4. Any other mode leaves
     * first null.
     */
    public MultiTypeHolder(RequestConfig requestConfig) {
        this.type = 3;
        this.first = null;
        this.second = requestConfig;
        // pick the cache policy that matches the request's cache mode
        switch (requestConfig.getCacheMode()) {
            case DEFAULT: {
                this.first = new CacheStrategy(requestConfig, 0);
                break;
            }
            case NO_CACHE: {
                this.first = new CacheStrategy(requestConfig, 2);
                break;
            }
            case IF_NONE_CACHE_REQUEST: {
                this.first = new CacheStrategy(requestConfig, 3);
                break;
            }
            case FIRST_CACHE_THEN_REQUEST: {
                this.first = new CacheStrategy(requestConfig, 1);
                break;
            }
            case REQUEST_FAILED_READ_CACHE: {
                this.first = new CacheStrategy(requestConfig, 4);
                break;
            }
            default: {
                break;
            }
        }
        // A policy set explicitly on the config replaces the one derived from the mode.
        if (requestConfig.getCachePolicy() != null) {
            this.first = requestConfig.getCachePolicy();
        }
        // Fails with "policy == null" when the mode matched no case and the config has no policy
        // of its own.
        Preconditions.checkNotNull((CacheStrategy) this.first, "policy == null");
        this.first = (CacheStrategy) this.first;
    }

    /**
     * Type 10 stores either an Animator in second or an Animation in first, and leaves the other
     * slot null.
     */
    public MultiTypeHolder(Animator animator) {
        this.type = 10;
        this.first = null;
        this.second = animator;
    }

    /**
     * Uses a type 1 ConfigHolder as the base factory.
     */
    public MultiTypeHolder(Context context) {
        this(context, new ConfigHolder(1, (byte) 0));
    }

    /**
     * The application context is stored, not the context that was passed in.
     * createDataSourceFactory reads it later.
     */
    public MultiTypeHolder(Context context, DataSourceFactoryProvider baseFactory) {
        this.type = 5;
        this.first = context.getApplicationContext();
        this.second = baseFactory;
    }

    /**
     * The pattern starts as (0, 0), meaning zero encrypted and zero skipped blocks.
     */
    public MultiTypeHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 4;
        this.first = cryptoInfo;
        this.second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public MultiTypeHolder(Animation animation) {
        this.type = 10;
        this.first = animation;
        this.second = null;
    }

    /**
     * The arguments swap slots: obj goes into second and obj2 into first. The flag is ignored.
     */
    public MultiTypeHolder(Object obj, int type, Object obj2, boolean flag) {
        this.type = type;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Stores the table name in first. Columns are added to second through addColumn, and their
     * order is the column order in the SQL.
     */
    public MultiTypeHolder(String tableName) {
        this.type = 20;
        this.first = tableName;
        this.second = new ArrayList<>();
    }

    /**
     * Checks twice, once outside and once inside the class lock, so only one holder is created and
     * every later call returns it.
     */
    public static MultiTypeHolder getInstance() {
        if (instance == null) {
            synchronized (MultiTypeHolder.class) {
                if (instance == null) {
                    MultiTypeHolder multiTypeHolder = new MultiTypeHolder(0, false);
                    multiTypeHolder.first = null;
                    multiTypeHolder.second = null;
                    instance = multiTypeHolder;
                }
            }
        }
        return instance;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (type) {
            case 3: {
                return new MultiTypeHolder((RequestConfig) second);
            }
            default: {
                return super.clone();
            }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            /*GroupedLinkedMap*/
            case 11: {
                // Walks the ring from the node after the sentinel back round to the sentinel and
                // prints each key with its value count. For example, key A holding two values and
                // key B holding none gives "GroupedLinkedMap( {A:2}, {B:0} )".
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hasKeys = false;
                LinkedNode head = (LinkedNode) first;
                LinkedNode linkedNode = head.next;
                while (!linkedNode.equals(head)) {
                    hasKeys = true;
                    sb.append('{');
                    sb.append(linkedNode.key);
                    sb.append(':');
                    sb.append(linkedNode.values != null ? linkedNode.values.size() : 0);
                    sb.append("}, ");
                    linkedNode = linkedNode.next;
                }
                // Removes the trailing ", " after the last entry. An empty map prints
                // "GroupedLinkedMap(  )" with two spaces.
                if (hasKeys) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            }
            case 17: {
                String str = "[ ";
                if (first != null) {
                    // Prints the first nine values of the ArrayBox, so its values array must hold
                    // at least nine entries.
                    for (int i = 0; i < 9; i++) {
                        StringBuilder sb2 = new StringBuilder(str);
                        sb2.append(((ArrayBox) first).values[i]).append(" ");
                        str = sb2.toString();
                    }
                }
                return new StringBuilder(str).append("] ").append((ArrayBox) first).toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * A new key gets a node spliced in just before the sentinel, at the back of the ring. An
     * existing key keeps its node and its place in the ring, and the value is appended to that
     * node's list.
     */
    public void put(Evictable evictable, Object obj) {
        HashMap map = (HashMap) second;
        LinkedNode linkedNode = (LinkedNode) map.get(evictable);
        if (linkedNode == null) {
            linkedNode = new LinkedNode(evictable);
            linkedNode.next = linkedNode;
            linkedNode.prev = linkedNode;
            LinkedNode head = (LinkedNode) first;
            linkedNode.prev = head.prev;
            linkedNode.next = head;
            head.prev = linkedNode;
            linkedNode.prev.next = linkedNode;
            map.put(evictable, linkedNode);
        } else {
            // The key object already stored in the map is the one kept, so the duplicate passed in
            // is released.
            evictable.release();
        }
        if (linkedNode.values == null) {
            linkedNode.values = new ArrayList();
        }
        linkedNode.values.add(obj);
    }

    /**
     * The default parse entry at position i gets the activity's highlight color, and every other
     * entry gets white.
     */
    @Override
    public void highlightDefaultParse(int i, View view) {
        ((TextView) view.findViewById(R.id.tvParse))
                .setTextColor(((ParseAdapter) first).getData().get(i).isDefault() ? ((BaseActivity) ((VodController) second).getContext()).getHighlightColor() : Color.WHITE);
    }

    public String getLocalUrl(boolean prepandPrefix) {
        String url;
        if (prepandPrefix) {
            StringBuilder sb = new StringBuilder("http://127.0.0.1:");
            int port = LocalServer.port;
            sb.append(port).append("/");
            url = sb.toString();
        } else {
            url = ((LocalServer) first).getUrl();
        }
        return url;
    }

    /**
     * f is a width change added to the current width. The result is clamped between a lower bound
     * and an upper bound, both from getMinScreenDimension with factor 1.0 for the upper bound and
     * 0.5 or 0.3 for the lower one. Height then follows the cutUp ratio.
     */
    @Override
    public void adjustSize(float f) {
        ConfigHolder configHolder = (ConfigHolder) second;
        int maxWidth = ClickFeedback.getMinScreenDimension(((PlayerHolder) configHolder.elements).activity, 1.0F);
        PlayerHolder playerHolder = (PlayerHolder) configHolder.elements;
        PlayActivity activity = playerHolder.activity;
        int[] cutUp = (int[]) configHolder.values;
        // The 0.5 factor applies when cutUp[0] is greater than cutUp[1], that is, when the ratio
        // is wider than tall. Otherwise the factor is 0.3.
        int minWidth = ClickFeedback.getMinScreenDimension(activity, cutUp[0] > cutUp[1] ? 0.5F : 0.3F);
        View view = (View) first;
        // After these two steps maxWidth holds the smaller of the new width and the upper bound,
        // and minWidth holds the final width. The lower bound wins if it is larger than the upper
        // one. For example, width 600 with f 100, upper bound 1080 and lower bound 540 gives 700.
        int width = view.getLayoutParams().width + ((int) f);
        if (width <= maxWidth) {
            maxWidth = width;
        }
        if (maxWidth >= minWidth) {
            minWidth = maxWidth;
        }
        view.getLayoutParams().width = minWidth;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        double ratioHeight = cutUp[1];
        // Height is width divided by cutUp[0] and multiplied by cutUp[1]. With 700 and 16:9 that
        // is 393.75, truncated to 393.
        layoutParams.height = (int) (minWidth * 1.0 / cutUp[0] * ratioHeight);
        String str = playerHolder.activity.sizeKey;
        // Saves the new size under the activity's sizeKey.
        ClickFeedback.updateFloatingWindow(view.getLayoutParams().width, view.getLayoutParams().height, str);
    }

    public String prependLocalUrl(String str) {
        return getLocalUrl(true) + str;
    }

    /**
     * Loads the saved history list and finds the key's index. The JSON is rewritten under
     * "api_history" only when the index is inside the list, so an index of -1 leaves the cache
     * untouched.
     */
    @Override
    public void removeHistory(String key) {
        List sources = ClickFeedback.loadHistory();
        int index = ClickFeedback.indexOf(key, sources);
        if (index > -1 && index < sources.size()) {
            sources.remove(index);
            String json = Json.toJson(sources);
            Cache.put("api_history", json);
        }
    }

    /**
     * Gets the node for the key, creating and indexing a new one when the key is absent. The node
     * is moved to just after the sentinel, and the last value in its list is removed and returned.
     * The result is null when the list is empty.
     */
    public Object removeLastValue(Evictable evictable) {
        HashMap map = (HashMap) second;
        LinkedNode linkedNode = (LinkedNode) map.get(evictable);
        if (linkedNode == null) {
            linkedNode = new LinkedNode(evictable);
            map.put(evictable, linkedNode);
        } else {
            // The stored key is kept, so the duplicate passed in is released, as in put.
            evictable.release();
        }
        // Unlinks the node from its current neighbours, then splices it in after the sentinel.
        // Keys used recently therefore sit at the front, and pollLastValue reaches them last.
        linkedNode.prev.next = linkedNode.next;
        linkedNode.next.prev = linkedNode.prev;
        linkedNode.prev = (LinkedNode) first;
        linkedNode.next = ((LinkedNode) first).next;
        linkedNode.next.prev = linkedNode;
        linkedNode.prev.next = linkedNode;
        int size = linkedNode.values != null ? linkedNode.values.size() : 0;
        Object obj = null;
        if (size > 0) {
            obj = linkedNode.values.remove(size - 1);
        }
        return obj;
    }

    public String toCreateTableSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sb.append((String) first);
        sb.append('(');
        for (Column column : (ArrayList<Column>) second) {
            if (column.primaryKeys != null) {
                sb.append("PRIMARY KEY (");
                for (String str : column.primaryKeys) {
                    sb.append(str);
                    sb.append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                sb.append(")");
            } else {
                sb.append(column.name);
                sb.append(" ");
                sb.append(column.type);
                if (column.notNull) {
                    sb.append(" NOT NULL");
                }
                if (column.primaryKey) {
                    sb.append(" PRIMARY KEY");
                }
                if (column.autoIncrement) {
                    sb.append(" AUTOINCREMENT");
                }
                sb.append(",");
            }
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void onError(Exception error) {
        if (((Binding) second).holderRef != null && ((Binding) second).holderRef == ((HolderRef) first)) {
            ((Binding) second).requester.notifyError(((Binding) second).params, error, ((HolderRef) first).mediaSource, ((HolderRef) first).mediaSource.getDataSource());
        }
    }

    @Override
    public void onItemBound(int i, View view) {
    }

    /**
     * Scans from the back of the ring toward the sentinel and returns the first value it can pop.
     * A node that yields nothing is unlinked, dropped from the index and has its key released.
     * Returns null once the ring holds only the sentinel.
     */
    public Object pollLastValue() {
        for (LinkedNode linkedNode = ((LinkedNode) first).prev; !linkedNode.equals(first); linkedNode = linkedNode.prev) {
            int size = linkedNode.values != null ? linkedNode.values.size() : 0;
            Object obj = null;
            if (size > 0) {
                obj = linkedNode.values.remove(size - 1);
            }
            if (obj != null) {
                return obj;
            }
            // Unlinking leaves this node's own prev pointer intact, so the loop step can still
            // move on to the previous node.
            linkedNode.prev.next = linkedNode.next;
            linkedNode.next.prev = linkedNode.prev;
            Object key = linkedNode.key;
            ((HashMap) second).remove(key);
            ((Evictable) key).release();
        }
        return null;
    }

    /**
     * Type 2 turns a Boolean into one of two fixed labels, the first for true. Every other type
     * casts the object to String, so callers of other types must pass strings.
     */
    @Override
    public String toSwitchText(Object obj) {
        String str = "";
        if (this.type == 2) {
            if (((Boolean) obj).booleanValue()) {
                str = "开启";
            } else {
                str = "关闭";
            }
            return str;
        } else {
            return (String) obj;
        }
    }

    /**
     * The message goes to RunnableTask 13 on the activity's UI thread.
     */
    @Override
    public void showMessage(String msg) {
        ((LivePlayClickListener) second).activity.runOnUiThread(new RunnableTask(13, this, msg));
    }

    /**
     * Each call builds a new base factory from the provider in second and wraps it with the
     * application context held in first.
     */
    @Override
    public DataSourceFactory createDataSourceFactory() {
        DataSourceFactory baseFactory = ((DataSourceFactoryProvider) second).createDataSourceFactory();
        return new WrappingFactory((Context) first, baseFactory);
    }

    /**
     * The first call copies the map into an unmodifiable map and caches it in second. Later calls
     * return that same copy even if the map in first has changed since. synchronized ensures
     * concurrent first calls create only one copy.
     */
    public synchronized Map snapshot() {
        if (second == null) {
            second = Collections.unmodifiableMap(new HashMap((HashMap) first));
        }
        return (Map) second;
    }

    /**
     * Blocks on the Future in first. If get fails or the thread is interrupted, the exception is
     * stored in second and returned. Otherwise the method returns whatever second holds, which is
     * null when no failure was recorded. A cancelled Future's CancellationException is not caught
     * and leaves the method.
     */
    public Throwable awaitError() {
        if (first != null) {
            try {
                ((Future) first).get();
            } catch (InterruptedException | ExecutionException e) {
                second = e;
                return e;
            }
        }
        return (Throwable) second;
    }

    /**
     * Acts only when the binding's current HolderRef is this exact object, so a callback from a
     * replaced HolderRef is ignored. A null result, or a data source the matcher rejects, starts
     * another load. A match stores the result and finishes.
     */
    @Override
    public void onResult(Object result) {
        if (((Binding) second).holderRef != null && ((Binding) second).holderRef == ((HolderRef) first)) {
            if (result == null || !((Binding) second).matcherHolder.matcher.matches(((HolderRef) first).mediaSource.getDataSource())) {
                ((Binding) second).requester.load(((HolderRef) first).callback, result, ((HolderRef) first).mediaSource, ((HolderRef) first).mediaSource.getDataSource(), ((Binding) second).params);
            } else {
                ((Binding) second).result = result;
                ((Binding) second).requester.finish();
            }
        }
    }

    /**
     * A failure is stored in second and null is returned, so a null return can mean either failure
     * or a genuine null value. Check second to tell them apart.
     */
    public Object awaitResult() {
        if (first != null) {
            try {
                return ((Future) first).get();
            } catch (InterruptedException | ExecutionException e) {
                second = e;
                return null;
            }
        }
        return null;
    }

    public void addColumn(Column descriptionColumn) {
        ((ArrayList) second).add(descriptionColumn);
    }

    /**
     * Resetting reuses the buffer for each message. The layout is the scheme bytes, a 0 byte, the
     * value bytes (empty when null), a 0 byte, then durationMs and id as 8-byte big-endian longs,
     * then the message data. Scheme "a" with a null value and n data bytes gives 3 + 16 + n bytes.
     */
    public byte[] serialize(EventMessage eventMessage) {
        ((ByteArrayOutputStream) first).reset();
        DataOutputStream dataOutputStream = (DataOutputStream) second;
        try {
            // writeBytes keeps only the low eight bits of each char.
            dataOutputStream.writeBytes(eventMessage.schemeIdUri);
            dataOutputStream.writeByte(0);
            String value = eventMessage.value;
            dataOutputStream.writeBytes(value != null ? value : "");
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(eventMessage.durationMs);
            dataOutputStream.writeLong(eventMessage.id);
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            // toByteArray returns a copy, so the next call's reset does not change arrays already
            // returned.
            return ((ByteArrayOutputStream) first).toByteArray();
        } catch (IOException e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * A failure already stored in second returns false without waiting. Otherwise the method
     * blocks. Cancellation returns false without recording anything, and any other exception is
     * stored in second.
     */
    public boolean isSucceeded() {
        if (second != null) {
            return false;
        }
        try {
            ((Future) first).get();
            return true;
        } catch (CancellationException e) {
            return false;
        } catch (Exception e) {
            second = e;
            return false;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Passes the two views held in first and second to the shared scroll handler.
        ScrollDispatcher.onScroll(nestedScrollView, (View) this.first, (View) this.second);
    }

    @Override
    public void onOptionSelected(int i, Object obj) {
        switch (type) {
            // Type 2 shows the label, caches the choice under "auto_preload", and shows the view
            // in first (0 is VISIBLE) or hides it (8 is GONE).
            case 2: {
                Boolean bool = (Boolean) obj;
                ((DriveDialog) ((SettingsCallback) ((OptionSource) this.second).callback).owner).panel.preloadText.setText(bool ? "开启" : "关闭");
                Cache.put("auto_preload", bool);
                ((View) this.first).setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            }
            default: {
                // Otherwise the selected index becomes the drive sort order and is cached.
                // sortOrder is set before the dialog is dismissed and reload runs, so the reload
                // uses the new order.
                DriveActivity activity = (DriveActivity) this.second;
                activity.sortOrder = i;
                Cache.put("storage_drive_sort", i);
                ((TrackChooserDialog) this.first).dismiss();
                activity.reload();
                return;
            }
        }
    }

    @Override
    public void onFolderChosen(String path) {
        // Selects the path first, so getSelected returns it when the label is updated. The dialog
        // is then dismissed and the activity steps back.
        ClickFeedback.select(path);
        ((DriveDialog) second).panel.pathText.setText(ClickFeedback.getSelected().getName());
        ((DismissibleDialog) first).dismiss();
        ((DriveDialog) this.second).panel.getActivity().onBackPressed();
    }

    /**
     * A missing result, timed text or cue map only logs a message. Otherwise the cues are loaded
     * in TreeMap key order, the cached delay is applied, playback of the cues is restarted, and
     * the subtitle's location is cached for the playing URL.
     */
    public void onSubtitleLoaded(SubtitleLoadResult subtitleLoadResult) {
        String str;
        if (subtitleLoadResult == null) {
            str = "onSuccess: subtitleLoadSuccessResult is null.";
        } else {
            TimedText timedText = (TimedText) subtitleLoadResult.timedText;
            if (timedText == null) {
                str = "onSuccess: timedTextObject is null.";
            } else {
                TreeMap treeMap = (TreeMap) timedText.cues;
                if (treeMap != null) {
                    SubtitleController controller = (SubtitleController) second;
                    controller.captions = new ArrayList(treeMap.values());
                    // The delay comes from "subtitle_time_delay" and defaults to 0 when nothing is
                    // cached.
                    controller.setDelay(((Integer) Cache.get("subtitle_time_delay", 0)).intValue());
                    SubtitleHost subtitleHost = controller.host;
                    if (subtitleHost != null) {
                        SubtitleController subtitleController = ((SimpleSubtitleView) subtitleHost).controller;
                        Log.d("\u8d39\u76d2\u4ed8\u4ed8\u5207", "start: ");
                        // Without a bound media player only a warning is logged. The cues stay
                        // loaded and caching still goes ahead.
                        if (subtitleController.mediaPlayer == null) {
                            Log.w("\u8d39\u76d2\u4ed8\u4ed8\u5207", "MediaPlayer is not bind, You must bind MediaPlayer to " + SubtitleEngine.class.getSimpleName() + " before start() method be called, you can do this by call bindToMediaPlayer(MediaPlayer mediaPlayer) method.");
                        } else {
                            Handler handler = subtitleController.handler;
                            if (handler != null) {
                                // Removing any pending 2184 message before posting another keeps
                                // at most one queued, due 100 ms later.
                                handler.removeMessages(2184);
                            }
                            Handler handler1 = subtitleController.handler;
                            if (handler1 != null) {
                                handler1.sendEmptyMessageDelayed(2184, 100L);
                            }
                        }
                    }
                    String subtitleUrl = (String) subtitleLoadResult.url;
                    String key;
                    String value;
                    // Non-HTTP subtitles cache the path held in first under the playing episode's key;
                    // HTTP ones are first written under the subtitle folder and that local path is
                    // cached.
                    if (!subtitleUrl.startsWith("http://") && !subtitleUrl.startsWith("https://")) {
                        key = ClickFeedback.cacheKey(SubtitleController.url);
                        value = (String) first;
                    } else {
                        String absolutePath = Path.zimu().getAbsolutePath();
                        File file = new File(absolutePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The folder path and fileName are joined with no separator. A fileName
                        // without a leading separator therefore lands beside the folder, which
                        // isSubtitleTarget also accepts.
                        value = absolutePath + ((String) subtitleLoadResult.fileName);
                        File target = new File(value);
                        // Nothing is written or cached when the target falls outside what
                        // isSubtitleTarget accepts, when the write fails, or when no URL is
                        // playing.
                        if (!isSubtitleTarget(file, target)) {
                            return;
                        }
                        if (!Io.write(target, ((String) subtitleLoadResult.content).getBytes())) {
                            return;
                        }
                        String playUrl = SubtitleController.url;
                        if (playUrl == null) {
                            return;
                        }
                        key = ClickFeedback.cacheKey(playUrl);
                    }
                    Cache.put(key, value);
                    return;
                }
                str = "onSuccess: captions is null.";
            }
        }
        Log.d("\u8d39\u76d2\u4ed8\u4ed8\u5207", str);
    }

    /**
     * Compares canonical paths. A target strictly under the folder passes. So does a sibling whose
     * path starts with the folder's path, such as /x/zimua.srt for folder /x/zimu, as long as its
     * parent is the folder's parent. An IOException from canonicalisation returns false.
     */
    private static boolean isSubtitleTarget(File dir, File target) {
        try {
            String dirPath = dir.getCanonicalPath();
            File targetFile = target.getCanonicalFile();
            String targetPath = targetFile.getPath();
            if (targetPath.startsWith(dirPath + File.separator)) {
                return true;
            }
            File dirParent = dir.getCanonicalFile().getParentFile();
            return targetPath.startsWith(dirPath) && targetPath.length() > dirPath.length()
                    && dirParent != null && dirParent.equals(targetFile.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Puts the parse label back to white, whatever its default state.
     */
    @Override
    public void resetParseTextColor(int i, View view) {
        ((TextView) view.findViewById(R.id.tvParse)).setTextColor(Color.WHITE);
    }
}
