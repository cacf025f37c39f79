/*
 * Routes many unrelated callbacks through one class. Each instance holds an int kind and an Object
 * target, and every method casts target to the type it needs, so calling a method on an instance
 * built around another target type fails with ClassCastException. readElement, readElementData and
 * parseElementValue share a ParserState target; as EBML elements arrive they fill its current
 * TrackFormat, block header and cue lists. The loader callbacks and updateSources drive a
 * ScrollHolder's list of LoaderWrapper tasks. The remaining methods update player screens and
 * settings dialogs, group Room migrations, read ID3 metadata and log profile-install results.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.common.collect.ImmutableList;
import androidx.media3.datasource.UdpDataSource;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.ColorInfo;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.media3.common.Metadata;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.room.migration.Migration;

import com.github.ralmelia.net.Doh;
import com.github.ralmelia.net.OkHttp;
import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

// Shared callback implementation; kind selects which behaviour applies to target.
public final class PlayerEventListener implements PlaybackCallbacks, ServiceFactory, Releasable, Stoppable, Resettable,
        ProgressListener, Dispatchable, Observer, Closable, Tickable, Provider {
    /**
     * Selector read by the switch statements. Only 10, 11, 12, 14, 16, 20, 21, 26 and 27 have
     * their own branches, and any other value falls into each switch's default branch.
     */
    public final int kind;
    /**
     * Every method casts this before use. Its real type is fixed at construction and must match
     * the methods called later, for example a ParserState for the element-parsing methods or a
     * ScrollHolder for the loader callbacks.
     */
    public final Object target;

    /**
     * Builds its own target from kind instead of taking one, so this constructor serves both the
     * migration map and ID3 header scanning.
     */
    public PlayerEventListener(int kind) {
        this.kind = kind;
        // Kind 26 gets the map that addMigrations fills. Every other kind gets a 10-byte ParsableByteArray,
        // which readMetadata uses for tag headers.
        switch (kind) {
            case 26:
                target = new LinkedHashMap<Integer, Object>();
                break;
            default:
                target = new ParsableByteArray(10);
                break;
        }
    }

    // Packs eight 4-bit values into one int.
    public static int packEightNibbles(int n1, int c1, int n2, int c2, int n3, int c3, int n4, int c4) {
        // Layout from low to high bits is n1, c1, n2, c2, n3, c3, n4, c4, four bits each. For
        // example, arguments 1, 2, 3, 4, 5, 6, 7, 8 give 0x87654321. Nothing is masked, so an
        // argument above 15 spills into the next nibble, and high bits of c4 shift out past bit
        // 31.
        return n1 | (c1 << 4) | ((c2 << 4 | n2) << 8) | (((c4 << 4 | n4) << 8 | (c3 << 4 | n3)) << 16);
    }

    @Override
    public boolean isPlaying() {
        // Kind 20 expects a PlayerHolder and asks the activity's player. Every other kind expects
        // a PlayerActionsImpl and asks the fragment's video view.
        switch (kind) {
            case 20:
                return ((PlayerHolder) target).activity.player.isPlaying();
            default:
                return ((PlayerActionsImpl) target).fragment.videoView.isPlaying();
        }
    }

    public void setPendingError(String message, IOException cause) {
        // The cause is chained only when one is given. The new exception overwrites any
        // pendingError already stored on the ScrollHolder target.
        IOException ex = cause != null ? new IOException(message, cause) : new IOException(message);
        ((ScrollHolder) target).pendingError = ex;
    }

    @Override
    public void onDataRead(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        switch (kind) {
            case 27:
                StreamLoader loader = (StreamLoader) loadable;
                ScrollHolder holder = (ScrollHolder) target;

                // A holder whose position is still 0 reports an error unless it has already
                // completed, and then returns without touching any loader or the state value.
                if (holder.getPosition() == 0) {
                    if (!holder.completed) {
                        ScrollHolder.reportError(holder);
                    }
                    return;
                }

                // Otherwise it searches the loaders for the wrapper whose request owns this
                // loader. Only the first match is cancelled, and when nothing matches every task
                // keeps running.
                int i = 0;
                while (i < holder.loaders.size()) {
                    LoaderWrapper loadTask = (LoaderWrapper) holder.loaders.get(i);
                    Request request = loadTask.request;
                    if (request.loader == loader) {
                        loadTask.cancel();
                        break;
                    }
                    i++;
                }
                // Set whether or not a matching task was found.
                holder.state.value = 1;
                break;
            default:
                LoadableBase base = (LoadableBase) loadable;
                break;
        }
    }

    @Override
    public void postUpdate() {
        ScrollHolder holder = (ScrollHolder) target;
        // The work is deferred by posting a ScrollRunnable built with argument 1 to the holder's
        // view, so it runs later from that view's message queue, not inside this call.
        holder.view.post(new ScrollRunnable(holder, 1));
    }

    /**
     * Groups migrations by start version in the kind-26 map. Each entry holds a TreeMap keyed by
     * end version, so the targets for one start version stay sorted. For example, migrations 1→2,
     * 1→3 and 2→3 give {1: {2: …, 3: …}, 2: {3: …}}.
     */
    public void addMigrations(Migration... migrations) {
        // Only the array is checked. A null element still fails with NullPointerException on its
        // first field read inside the loop.
        BooleanUtils.requireNonNullParam(migrations, "migrations");
        for (Migration migration : migrations) {
            LinkedHashMap<Integer, Object> targetMap = (LinkedHashMap<Integer, Object>) target;
            // The bucket for a start version is created lazily, when the first migration beginning
            // at that version arrives.
            Object existing = targetMap.get(migration.startVersion);
            if (existing == null) {
                existing = new TreeMap<Integer, Migration>();
                targetMap.put(migration.startVersion, existing);
            }
            TreeMap<Integer, Migration> sortedMap = (TreeMap<Integer, Migration>) existing;
            // A second migration between the same versions replaces the first, and the
            // replacement is only logged.
            if (sortedMap.containsKey(migration.endVersion)) {
                Log.w("ROOM", "Overriding migration " + sortedMap.get(migration.endVersion) + " with " + migration);
            }
            sortedMap.put(migration.endVersion, migration);
        }
    }

    @Override
    public SearchBase create(Class clazz, CreationExtras extras) {
        Initializer[] initializers = (Initializer[]) target;
        SearchBase result = null;
        for (Initializer init : initializers) {
            if (BooleanUtils.equalsNullable(init.clazz, clazz)) {
                Object created = init.creator.invoke(extras);
                result = created instanceof SearchBase ? (SearchBase) created : null;
            }
        }
        if (result != null) {
            return result;
        }
        // Reached when no initializer matches, and also when the last matching creator returned
        // something that is not a SearchBase, even if an earlier match succeeded.
        throw new IllegalArgumentException("No initializer set for given class " + clazz.getName());
    }

    @Override
    public void onStoragePermission(boolean granted) {
        // Only a granted result acts: it shows a toast and hides the storage-permission view in
        // the input dialog. A denial does nothing here.
        if (granted) {
            ToastHelper.show("已获得存储权限");
            ((InputDialogClickListener) target).inputDialog.findViewById(R.id.storagePermission).setVisibility(View.GONE);
        }
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void releaseCache(boolean cancel) {
        // Both branches read the cache key before dismissing loading or stopping playback. The
        // cache entry is deleted only when cancel is true and that key is non-null.
        switch (kind) {
            case 20:
                PlayerHolder holder = (PlayerHolder) target;
                PlayActivity activity = holder.activity;
                String cacheKey = activity.cacheKey;
                PlayActivity.dismissLoading(activity);
                if (cancel && cacheKey != null) {
                    Cache.delete(ClickFeedback.getCachePath(cacheKey));
                }
                break;
            default:
                PlayFragment fragment = ((PlayerActionsImpl) target).fragment;
                String cacheKey2 = fragment.cacheKey;
                fragment.stopPlayback();
                if (cancel && cacheKey2 != null) {
                    Cache.delete(ClickFeedback.getCachePath(cacheKey2));
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        switch (kind) {
            case 20:
                PlayerHolder holder = (PlayerHolder) target;
                // TextUtils.isEmpty treats null and "" alike, so both are replaced by the fixed
                // default text before reaching the activity. The fragment branch applies the same
                // rule.
                String msg = TextUtils.isEmpty(message) ? "视频播放出错" : message;
                holder.activity.showErrorMessage(msg);
                break;
            default:
                PlayFragment fragment = ((PlayerActionsImpl) target).fragment;
                String msg2 = TextUtils.isEmpty(message) ? "视频播放出错" : message;
                fragment.showErrorMessage(msg2);
                break;
        }
    }

    /**
     * 0 and -1 each map to their own fixed label. Any other value, including other negatives,
     * becomes the number followed by a day suffix; for example, 7 shows as the digit 7 plus that
     * suffix.
     */
    public void setCacheExpiry(int days) {
        ((DriveDialog) target).panel.expiryText.setText(days == 0 ? "禁用" : (days == -1 ? "永不过期" : (days + "天")));
    }

    @Override
    public void reloadPage() {
        ((QueueHolder) target).select(0, 1);
    }

    /**
     * Creates one LoaderWrapper per chunk entry, in list order and with the entry's index. Each
     * wrapper is appended to holder.loaders before it starts, and progress goes to sink only after
     * all have started. An empty chunk starts nothing but still reports progress.
     */
    public void buildTracks(ProgressSink sink, ImmutableList chunk) {
        for (int i = 0; i < chunk.size(); i++) {
            ChunkInfo chunkInfo = (ChunkInfo) chunk.get(i);
            ScrollHolder holder = (ScrollHolder) target;
            // Each task gets holder.sink, not the sink argument. The argument is used only for the
            // final progress update.
            LoaderWrapper task = new LoaderWrapper(holder, chunkInfo, i, holder.sink);
            holder.loaders.add(task);
            task.start();
        }
        ScrollHolder holder2 = (ScrollHolder) target;
        ScrollHolder.getLoader(holder2).updateProgress(sink);
    }

    @Override
    public String formatValue(Object value) {
        // The cast on value depends on kind: Integer for 10, 11, 14 and the default, String for
        // 12, and SiteBean for 16. Passing a value of another type throws ClassCastException.
        switch (kind) {
            case 10:
                return ClickFeedback.getScaleTypeName(((Integer) value).intValue());
            case 11:
                return ClickFeedback.getSubscribeModeName(((Integer) value).intValue());
            case 12:
                return (String) value;
            case 14:
                int themeId = ((Integer) value).intValue();
                return (String) ThemeNames.names.get(Integer.valueOf(themeId));
            case 16:
                return ((SiteBean) value).getName();
            default:
                return HomeConfig.getPlayerName(((Integer) value).intValue());
        }
    }

    /**
     * Called when a master element begins. It resets or creates the ParserState fields that the
     * following child elements will fill, and ids without a case are ignored.
     */
    public void readElement(int id, long position, long length) throws NonRetryableException {
        ParserState state = (ParserState) target;
        // Throws before any state changes when no event sink is set, since the id 524531317 case
        // pushes to it.
        androidx.media3.common.util.Assertions.checkStateNotNull(state.eventSink);
        switch (id) {
            // Clears hasHeader and headerOffset so values from the previous element are not
            // carried into the next one.
            case 160:
                state.hasHeader = false;
                state.headerOffset = 0L;
                break;
            case 174:
                // Starts a fresh TrackFormat. Most numeric and chromaticity fields begin at -1 and
                // stay there unless a child element sets them. Fixed defaults cover timeCodeScale
                // 1000, minBufferSize 200, sampleRate 8000, flagDefault true and language "eng",
                // and parseElementValue overwrites any of them.
                TrackFormat format = new TrackFormat();
                format.width = -1;
                format.height = -1;
                format.colorSpace = -1;
                format.displayWidth = -1;
                format.displayHeight = -1;
                format.displayUnit = 0;
                format.meshMode = -1;
                format.projectionPoseYaw = 0.0f;
                format.projectionPosePitch = 0.0f;
                format.projectionPoseRoll = 0.0f;
                format.codecPrivate = null;
                format.chromaSubsampling = -1;
                format.hasColorInfo = false;
                format.colorTransfer = -1;
                format.colorRange = -1;
                format.chromaLocation = -1;
                format.timeCodeScale = 1000;
                format.minBufferSize = 200;
                format.primaryRedX = -1.0f;
                format.primaryRedY = -1.0f;
                format.primaryGreenX = -1.0f;
                format.primaryGreenY = -1.0f;
                format.primaryBlueX = -1.0f;
                format.primaryBlueY = -1.0f;
                format.whitePointX = -1.0f;
                format.whitePointY = -1.0f;
                format.maxLuminance = -1.0f;
                format.minLuminance = -1.0f;
                format.cropLeft = 1;
                format.cropBottom = -1;
                format.sampleRate = 8000;
                format.codecDelay = 0L;
                format.seekPreRoll = 0L;
                format.flagDefault = true;
                format.language = "eng";
                state.currentTrack = format;
                break;
            case 187:
                // Reopens the one-shot guard of id 241 in parseElementValue, so the next cue
                // position is recorded again.
                state.cueRecorded = false;
                break;
            case 19899:
                // Marks the pending entry as empty. Ids 21419 in readElementData and 21420 in
                // parseElementValue fill pendingSize and pendingOffset afterwards.
                state.pendingSize = -1;
                state.pendingOffset = -1L;
                break;
            case 20533:
                // Like the other track-field cases, beginElement is called with the id before
                // currentTrack is touched.
                state.beginElement(20533);
                state.currentTrack.flagForced = true;
                break;
            case 21968:
                state.beginElement(21968);
                state.currentTrack.hasColorInfo = true;
                break;
            case 408125543:
                // Accepts the segment when none is recorded yet (-1) or when the same offset
                // arrives again, and records its start and length. A second segment at a different
                // position stops parsing with a NonRetryableException.
                if (state.segmentOffset == -1L || state.segmentOffset == position) {
                    state.segmentOffset = position;
                    state.segmentLength = length;
                    break;
                } else {
                    throw NonRetryableException.createForMalformedContainer("Multiple Segment elements not supported", null);
                }
            case 475249515:
                // New lists, each built with argument 3, collect cue times and positions for this
                // cue block. Lists from any earlier cue block are dropped.
                state.cueTimes = new FloatCallbacks(3);
                state.cuePositions = new FloatCallbacks(3);
                break;
            case 524531317:
                // When duration is unknown or equals -1, pushes an ElementCause for elementStart
                // and marks the state initialized. Otherwise it only sets hasDuration and leaves
                // initialized false, so a later element with this id reaches the same check again.
                if (!state.initialized) {
                    if (!state.durationKnown || state.durationUs == -1) {
                        state.eventSink.push(new ElementCause(state.elementStart));
                        state.initialized = true;
                    } else {
                        state.hasDuration = true;
                    }
                }
                break;
        }
    }

    @Override
    public void onElementStart() {
        ((MarkableStream) target).commit();
    }

    @Override
    public SearchBase resolve(Class clazz) {
        // Always throws, because this factory builds objects only through create with
        // CreationExtras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public void onChanged(Object resultObj) {
        // Rebuilds the home screen's sort tabs and pages from a Result. dataLoaded is set and the
        // state reset before anything else.
        Result result = (Result) resultObj;
        HomeActivity activity = (HomeActivity) target;
        activity.dataLoaded = true;
        activity.resetState();
        // When the result flag, its classes or the sort list is missing, an empty list is still
        // filtered and set, so the adapter is replaced and does not keep old tabs.
        if (result.isSuccess != null && result.classes != null && result.classes.sortList != null) {
            activity.sortAdapter.setNewData(UrlChecker.filterSorts(ApiConfig.get().getHomeSite().getKey(), result.classes.sortList));
        } else {
            activity.sortAdapter.setNewData(UrlChecker.filterSorts(ApiConfig.get().getHomeSite().getKey(), new ArrayList<MovieSort.SortData>()));
        }
        // With no tabs, returns here and leaves the fragments, pager adapter and current index as
        // they were.
        if (activity.sortAdapter.getData().size() <= 0) {
            return;
        }
        activity.fragments = new ArrayList<>();
        for (MovieSort.SortData sortData : activity.sortAdapter.getData()) {
            // The tab with id "my0" becomes a video list. It is preloaded with the result's videos
            // only when the player type is 1 and the result succeeded with a non-empty list;
            // otherwise it gets null. Every other tab becomes a SortFragment bound to its
            // SortData.
            if ("my0".equals(sortData.id)) {
                List<Movie.Video> items = null;
                if (HomeConfig.getPlayerType() == 1 && result.isSuccess && result.videoList != null && result.videoList.size() > 0) {
                    items = result.videoList;
                }
                activity.fragments.add(VideoListFragment.newInstance(items));
            } else {
                SortFragment fragment = new SortFragment();
                fragment.sortData = sortData;
                activity.fragments.add(fragment);
            }
        }
        // A new adapter over the freshly built fragment list replaces the previous one on every
        // successful load.
        activity.pagerAdapter = new SortPagerAdapter(activity.getSupportFragmentManager(), activity.fragments);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.currentIndex = 0;
        // Page 0 is selected without animation.
        activity.viewPager.setCurrentItem(0, false);
        // Using the page count as the offscreen limit keeps every page retained, so switching tabs
        // does not rebuild fragments.
        activity.viewPager.setOffscreenPageLimit(activity.pagerAdapter.getCount());
    }

    /**
     * Shows a LoadingDialog whose message is the play note when the play flag contains either
     * checked substring, and the video name otherwise. Kind 21 expects a PlayActivity target and
     * any other kind a PlayFragment. Each branch installs a listener that refers back to this
     * instance, built with kind 17 or 18.
     */
    public void showPlayerDialog() {
        switch (kind) {
            case 21:
                PlayActivity activity = (PlayActivity) target;
                Context context = activity.baseActivity;
                LoadingDialog dialog = new LoadingDialog(context);
                dialog.listener = new FloatBuilder(this, 17, dialog, false);
                String playFlag = activity.video.playFlag;
                String videoName = (playFlag.contains("Ali") || playFlag.contains("parse")) ? activity.video.playNote : activity.video.name;
                dialog.setMessage(videoName);
                dialog.show();
                break;
            default:
                PlayFragment fragment = (PlayFragment) target;
                Context context2 = fragment.context;
                LoadingDialog dialog2 = new LoadingDialog(context2);
                dialog2.listener = new PlayerAdapter(this, 18, dialog2, false);
                String playFlag2 = fragment.vodInfo.playFlag;
                String videoName2 = (playFlag2.contains("Ali") || playFlag2.contains("parse")) ? fragment.vodInfo.playNote : fragment.vodInfo.name;
                dialog2.setMessage(videoName2);
                dialog2.show();
                break;
        }
    }

    /**
     * Handles binary elements: for each known id it reads or skips exactly dataSize bytes, and it
     * throws for any unknown id. Ids 161 and 163 share a state machine kept in parseState: 0 reads
     * the track number, 1 reads the timecode, flags and lace sizes, and 2 reads frames. The state
     * and frameIndex live in ParserState, so a later call continues from the step reached.
     */
    public void readElementData(int id, int dataSize, DataRange range) throws EOFException, InterruptedIOException, ReadException, ContainerException, NonRetryableException, TransferException, SourceException, UdpDataSource.UdpDataSourceException, UnsupportedSourceException, StreamException {
        ParserState state = (ParserState) target;
        SparseArray<TrackFormat> sparseArray = state.tracks;
        // Next unread index in scratch. Bytes 0–1 hold the timecode, 2 the flags and 3 the frame
        // count, so lace sizes start at index 4.
        int offset = 4;
        switch (id) {
            case 161:
            case 163: {
                ParsableByteArray scratch = state.scratch;
                // Step 0 reads the track number as a varint straight from the range. Its byte
                // length goes into headerSize, which every later payload-size calculation
                // subtracts.
                if (state.parseState == 0) {
                    ElementReader reader = state.elementReader;
                    long trackId = reader.readVint(range, false, true, 8);
                    state.trackId = (int) trackId;
                    state.headerSize = reader.idLength;
                    // Long.MIN_VALUE + 1, the same value updateSources compares against as a
                    // sentinel.
                    state.unknownTimestamp = -9223372036854775807L;
                    state.parseState = 1;
                    scratch.reset(0);
                }
                TrackFormat track = (TrackFormat) sparseArray.get(state.trackId);
                // A block for an unregistered track number is skipped whole, as dataSize minus the
                // varint already read, and the state returns to 0.
                if (track == null) {
                    range.skip(dataSize - state.headerSize);
                    state.parseState = 0;
                    break;
                }
                // getClass on decoder throws NullPointerException when the track has no decoder,
                // before any more bytes are consumed.
                track.decoder.getClass();
                if (state.parseState == 1) {
                    state.readAhead(range, 3);
                    // Lacing type is bits 1–2 of the flags byte; for example, flags 0x06 give 3.
                    // Type 0 means a single frame that fills the rest of the block, dataSize -
                    // headerSize - 3.
                    int lacing = (scratch.getData()[2] & 6) >> 1;
                    if (lacing == 0) {
                        state.frameCount = 1;
                        int[] array = state.lacingSizes;
                        // lacingSizes is reused across blocks and reallocated only when too small,
                        // growing to at least double. It can therefore be longer than frameCount,
                        // and only the first frameCount entries are meaningful.
                        if (array == null) {
                            array = new int[1];
                        } else if (array.length < 1) {
                            array = new int[Math.max(array.length * 2, 1)];
                        }
                        state.lacingSizes = array;
                        array[0] = dataSize - state.headerSize - 3;
                    } else {
                        state.readAhead(range, 4);
                        // Stored as count minus one, so byte 0 means one frame and 255 means 256.
                        int frameCount = (scratch.getData()[3] & 255) + 1;
                        state.frameCount = frameCount;
                        int[] array2 = state.lacingSizes;
                        if (array2 == null) {
                            array2 = new int[frameCount];
                        } else if (array2.length < frameCount) {
                            array2 = new int[Math.max(array2.length * 2, frameCount)];
                        }
                        state.lacingSizes = array2;
                        if (lacing == 2) {
                            // Fixed-size lacing splits the payload evenly; for example, 1000 bytes
                            // over 4 frames gives 250 each. Any remainder of the integer division
                            // is not added to a frame.
                            int total = dataSize - state.headerSize - 4;
                            int frames = state.frameCount;
                            Arrays.fill(array2, 0, frames, total / frames);
                        } else if (lacing == 1) {
                            // Each size is a run of 255 bytes ended by a smaller byte.
                            int index = 0;
                            int accumulatedSize = 0;
                            int lastIndex;
                            // Each frame except the last reads its size from the header. For
                            // example, bytes 255 and 10 give a first size of 265 and move offset
                            // by two.
                            while (true) {
                                lastIndex = state.frameCount - 1;
                                if (index >= lastIndex) {
                                    break;
                                }
                                state.lacingSizes[index] = 0;
                                while (true) {
                                    int next = offset + 1;
                                    state.readAhead(range, next);
                                    int byteValue = scratch.getData()[offset] & 255;
                                    int sum = state.lacingSizes[index] += byteValue;
                                    offset = next;
                                    if (byteValue != 255) {
                                        accumulatedSize += sum;
                                        index++;
                                        break;
                                    }
                                }
                            }
                            // The last frame takes what remains. For example, dataSize 600,
                            // headerSize 1, offset 6 and one earlier frame of 265 give 600 - 1 - 6
                            // - 265 = 328.
                            state.lacingSizes[lastIndex] = dataSize - state.headerSize - offset - accumulatedSize;
                        } else {
                            if (lacing != 3) {
                                throw NonRetryableException.createForMalformedContainer("Unexpected lacing value: " + lacing, null);
                            }
                            // First size is a varint, the following ones are signed differences to the previous size.
                            int index = 0;
                            int accumulatedSize = 0;
                            int lastIndex;
                            while (true) {
                                lastIndex = state.frameCount - 1;
                                if (index >= lastIndex) {
                                    break;
                                }
                                state.lacingSizes[index] = 0;
                                int next = offset + 1;
                                state.readAhead(range, next);
                                if (scratch.getData()[offset] == 0) {
                                    throw NonRetryableException.createForMalformedContainer("No valid varint length mask found", null);
                                }
                                // The highest set bit gives the varint length: a marker at bit 7 -
                                // bitPos means bitPos more bytes follow, and the marker is masked
                                // off the value. For example, 0x81 is one byte with value 1, and
                                // 0x40 0x05 is two bytes with value 5.
                                int bitPos = 0;
                                long value;
                                while (true) {
                                    if (bitPos >= 8) {
                                        value = 0L;
                                        offset = next;
                                        break;
                                    }
                                    int mask = 1 << (7 - bitPos);
                                    if ((scratch.getData()[offset] & mask) == 0) {
                                        bitPos++;
                                        continue;
                                    }
                                    int end = next + bitPos;
                                    state.readAhead(range, end);
                                    value = scratch.getData()[offset] & 255 & ~mask;
                                    for (; next < end; next++) {
                                        value = value << 8 | scratch.getData()[next] & 255;
                                    }
                                    if (index > 0) {
                                        // After the first size, values are signed: subtracting
                                        // 2^(7n-1) - 1 for an n-byte varint centres the range on
                                        // zero. For example, one byte 0xBE is 62 raw, minus 63
                                        // gives -1, so that frame is one byte shorter than the
                                        // previous one.
                                        value -= (1L << (bitPos * 7 + 6)) - 1L;
                                    }
                                    offset = end;
                                    break;
                                }
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw NonRetryableException.createForMalformedContainer("EBML lacing sample size out of range.", null);
                                }
                                int currentSize = (int) value;
                                int[] array3 = state.lacingSizes;
                                if (index != 0) {
                                    currentSize += array3[index - 1];
                                }
                                array3[index] = currentSize;
                                accumulatedSize += currentSize;
                                index++;
                            }
                            state.lacingSizes[lastIndex] = dataSize - state.headerSize - offset - accumulatedSize;
                        }
                    }
                    byte[] header = scratch.getData();
                    // Signed 16-bit big-endian: header[0] is sign-extended by the shift and
                    // header[1] is masked, so bytes 0xFF 0xFE give -2. The converted value is
                    // added to timecodeScale, which id 231 in parseElementValue sets.
                    int timecode = (header[0] << 8) | (header[1] & 255);
                    long clusterTime = state.timecodeScale;
                    state.blockTimeUs = state.toUnsigned(timecode) + clusterTime;
                    // 1 when the track's stereoFormat is 2, or when the id is 163 and bit 7 of the
                    // flags byte is set; otherwise 0. For id 161 only the stereoFormat test
                    // applies.
                    state.laceFlag = track.stereoFormat != 2 && (id != 163 || (scratch.getData()[2] & 128) != 128) ? 0 : 1;
                    state.parseState = 2;
                    state.frameIndex = 0;
                }
                if (id == 163) {
                    // Id 163 emits each frame as soon as it is read, at blockTimeUs plus
                    // frameIndex * spatialDepth / 1000, and returns to state 0 after the last one.
                    // For example, spatialDepth 20000 gives offsets 0, 20 and 40 for three frames.
                    while (state.frameIndex < state.frameCount) {
                        int frameSize = state.readLaceValue(range, track, state.lacingSizes[state.frameIndex], false);
                        long timestamp = state.blockTimeUs;
                        state.emitFrame(track, state.frameIndex * track.spatialDepth / 1000 + timestamp, state.laceFlag, frameSize, 0);
                        state.frameIndex++;
                    }
                    state.parseState = 0;
                } else {
                    // Id 161 only reads each frame and writes the returned size back into
                    // lacingSizes. Nothing is emitted, and parseState stays 2, which id 165
                    // checks.
                    while (state.frameIndex < state.frameCount) {
                        int frame = state.frameIndex;
                        int[] sizes = state.lacingSizes;
                        sizes[frame] = state.readLaceValue(range, track, sizes[frame], true);
                        state.frameIndex++;
                    }
                }
                break;
            }
            case 165: {
                // Acts only while parseState is 2. For block type 4 on a track with codec id
                // "V_VP9", the payload is read into state.buffer, resized to dataSize; every other
                // case skips it.
                if (state.parseState == 2) {
                    TrackFormat track = (TrackFormat) sparseArray.get(state.trackId);
                    if (state.blockType == 4 && "V_VP9".equals(track.codecId)) {
                        ParsableByteArray lock = state.buffer;
                        lock.reset(dataSize);
                        range.read(lock.getData(), 0, dataSize, false);
                    } else {
                        range.skip(dataSize);
                    }
                }
                break;
            }
            case 16877: {
                state.beginElement(16877);
                TrackFormat track = state.currentTrack;
                // Only the two listed fourcc values keep the data, copied into a new codecBuffer.
                // Any other fourcc skips the bytes.
                switch (track.fourcc) {
                    case 1685480259:
                    case 1685485123:
                        byte[] buffer = new byte[dataSize];
                        track.codecBuffer = buffer;
                        range.read(buffer, 0, dataSize, false);
                        break;
                    default:
                        range.skip(dataSize);
                        break;
                }
                break;
            }
            case 16981:
                state.beginElement(16981);
                byte[] nalData = new byte[dataSize];
                state.currentTrack.nalData = nalData;
                range.read(nalData, 0, dataSize, false);
                break;
            case 18402:
                // Unlike the neighbouring cases, the bytes are read before beginElement. The
                // EncryptionInfo stores them with the other arguments fixed at 1, 0 and 0.
                byte[] array4 = new byte[dataSize];
                range.read(array4, 0, dataSize, false);
                state.beginElement(18402);
                state.currentTrack.encryption = new EncryptionInfo(1, array4, 0, 0);
                break;
            case 21419:
                if (dataSize < 0 || dataSize > 4) {
                    throw NonRetryableException.createForMalformedContainer("Invalid SeekID size: " + dataSize, null);
                }
                ParsableByteArray reader = state.byteReader;
                byte[] bytes = reader.getData();
                // Right-aligns a value of up to four bytes in a zeroed 4-byte buffer and reads it
                // big-endian. Zeroing first keeps bytes from an earlier read out of the high
                // positions. For example, dataSize 2 with bytes 0x12 0x34 lands at indices 2–3 and
                // reads 0x1234.
                Arrays.fill(bytes, (byte) 0);
                int numLen = (4 - dataSize);
                range.read(bytes, numLen, dataSize, false);
                reader.setPosition(0);
                int cueSize = (int) reader.readUnsignedInt();
                state.pendingSize = cueSize;
                break;
            case 25506:
                state.beginElement(25506);
                byte[] projectionData = new byte[dataSize];
                state.currentTrack.projectionData = projectionData;
                range.read(projectionData, 0, dataSize, false);
                break;
            case 30322:
                state.beginElement(30322);
                byte[] codecPrivate = new byte[dataSize];
                state.currentTrack.codecPrivate = codecPrivate;
                range.read(codecPrivate, 0, dataSize, false);
                break;
            default:
                throw NonRetryableException.createForMalformedContainer("Unexpected id: " + id, null);
        }
    }

    @Override
    public void onBlock(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        switch (kind) {
            case 27:
                StreamLoader loader = (StreamLoader) loadable;
                break;
            default:
                LoadableBase base = (LoadableBase) loadable;
                break;
        }
    }

    @Override
    public void releasePlayer() {
        // Kind 20 refreshes the activity's player, and any other kind releases the fragment's
        // player.
        switch (kind) {
            case 20:
                PlayerHolder holder = (PlayerHolder) target;
                PlayActivity activity = holder.activity;
                PlayActivity.refreshPlayer(activity);
                break;
            default:
                PlayFragment fragment = ((PlayerActionsImpl) target).fragment;
                fragment.releasePlayer();
                break;
        }
    }

    /**
     * Converts parcels into media items for the MediaBrowserService.Result target. A List becomes
     * a list of items, a single Parcel becomes one item sent on its own, and anything else,
     * including null, sends null.
     */
    public void sendResult(Object result) {
        List<MediaBrowser.MediaItem> mediaItems = null;
        MediaBrowserService.Result callback = (MediaBrowserService.Result) target;
        if (result instanceof List) {
            List<Parcel> parcels = (List<Parcel>) result;
            if (parcels != null) {
                ArrayList<MediaBrowser.MediaItem> items = new ArrayList<MediaBrowser.MediaItem>(parcels.size());
                for (Parcel parcel : parcels) {
                    // Each parcel is rewound before reading and recycled afterwards, so the
                    // caller's parcels cannot be read again once this returns.
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
                mediaItems = items;
            }
        } else if (result instanceof Parcel) {
            Parcel parcel = (Parcel) result;
            parcel.setDataPosition(0);
            callback.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
            return;
        }
        callback.sendResult(mediaItems);
    }

    @Override
    public void onInstallResult(int resultCode, Serializable exception) {
        // Maps the result code to a fixed label, and unlisted codes such as 9 get an empty one.
        // Codes 6, 7 and 8 are logged as errors with the exception cast to Throwable, and all
        // other codes as debug. Whatever was logged, the code is then set on the receiver.
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        if (resultCode != 6 && resultCode != 7) {
            if (resultCode != 8) {
                Log.d("ProfileInstaller", message);
            } else {
                Log.e("ProfileInstaller", message, (Throwable) exception);
            }
        } else {
            Log.e("ProfileInstaller", message, (Throwable) exception);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public void onPlaybackError() {
        // Both branches clear the play state, hide three views and, when a controller exists, send
        // it message 101.
        switch (kind) {
            case 20:
                PlayerHolder holder = (PlayerHolder) target;
                PlayActivity.clearPlayerState(holder.activity);
                PlayActivity activity = holder.activity;
                activity.loadingView.setVisibility(View.GONE);
                activity.errorView.setVisibility(View.GONE);
                activity.progressView.setVisibility(View.GONE);
                BaseController controller = activity.controller;
                if (controller != null) {
                    controller.handler.sendEmptyMessage(101);
                }
                // When parseDone is false, a parser exists and the duration is under 60000 ms, the
                // player is reset and a parse begins: through the parser directly when it is
                // ready, otherwise by adding each parse entry whose type is 4. For example, a
                // 45-second stream qualifies and a 61-second one does not.
                if (!activity.parseDone && activity.parser != null && activity.player.getDuration() < 60000L) {
                    activity.player.reset();
                    if (activity.parser.isReady()) {
                        activity.showLoading(false, true, "疑似广告，正在解析...");
                        activity.parser.start();
                    } else {
                        activity.showLoading(false, true, "疑似广告，切换至超解析...");
                        List<ParseBean> parseList = ApiConfig.get().getParseList();
                        for (ParseBean parseBean : parseList) {
                            int type = parseBean.getType();
                            if (type == 4) {
                                activity.parser.addParse(parseBean);
                            }
                        }
                    }
                }
                break;
            default:
                PlayerActionsImpl actions = (PlayerActionsImpl) target;
                PlayFragment.clearPlayState(actions.fragment);
                PlayFragment fragment = actions.fragment;
                fragment.controlBar.setVisibility(View.GONE);
                fragment.titleBar.setVisibility(View.GONE);
                fragment.tipView.setVisibility(View.GONE);
                BaseController controller2 = fragment.flowController;
                if (controller2 != null) {
                    controller2.handler.sendEmptyMessage(101);
                }
                // Same rule as the activity branch, using skipParse, hasParsers, parseDefault and
                // parseBean on the fragment.
                if (!fragment.skipParse && fragment.parser != null && fragment.videoView.getDuration() < 60000L) {
                    fragment.videoView.reset();
                    if (fragment.parser.hasParsers()) {
                        fragment.showParseTip(false, true, "疑似广告，正在解析...");
                        fragment.parser.parseDefault();
                    } else {
                        fragment.showParseTip(false, true, "疑似广告，切换至超解析...");
                        List<ParseBean> parseList2 = ApiConfig.get().getParseList();
                        for (ParseBean parseBean2 : parseList2) {
                            int type = parseBean2.getType();
                            if (type == 4) {
                                fragment.parser.parseBean(parseBean2);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void refreshData() {
        // Throws IllegalStateException when items is null, before the adapter is touched.
        // Otherwise hands the list to the adapter and marks the holder dirty.
        QueueHolder holder = (QueueHolder) target;
        androidx.media3.common.util.Assertions.checkStateNotNull(holder.items);
        holder.adapter.setData(holder.items);
        holder.dirty = true;
    }

    /**
     * Handles integer elements. Most ids set one field of currentTrack after beginElement, a few
     * set parser-wide state, several only validate and throw on unsupported values, and unknown
     * ids are ignored. Track-field ids need currentTrack, which readElement creates.
     */
    public void parseElementValue(int id, long value) throws NonRetryableException {
        ParserState state = (ParserState) target;
        switch (id) {
            case 131:
                state.beginElement(131);
                state.currentTrack.stereoFormat = (int) value;
                break;
            case 136:
                state.beginElement(136);
                // Only exactly 1 counts as true, so 2 leaves the flag false. The same rule applies
                // to flagCommentary.
                state.currentTrack.flagDefault = value == 1;
                break;
            case 155:
                state.unknownTimestamp = state.toUnsigned(value);
                break;
            case 159:
                state.beginElement(159);
                state.currentTrack.cropLeft = (int) value;
                break;
            case 176:
                state.beginElement(176);
                state.currentTrack.width = (int) value;
                break;
            case 179:
                // The two cue ids use beginEntry, whereas the track fields use beginElement.
                state.beginEntry(179);
                state.cueTimes.add(state.toUnsigned(value));
                break;
            case 186:
                state.beginElement(186);
                state.currentTrack.height = (int) value;
                break;
            case 215:
                state.beginElement(215);
                state.currentTrack.trackType = (int) value;
                break;
            case 231:
                state.timecodeScale = state.toUnsigned(value);
                break;
            case 238:
                state.blockType = (int) value;
                break;
            case 241:
                // Only the first position after readElement clears cueRecorded is stored. Later
                // positions are ignored until the next clear.
                if (!state.cueRecorded) {
                    state.beginEntry(241);
                    state.cuePositions.add(value);
                    state.cueRecorded = true;
                }
                break;
            case 251:
                state.hasHeader = true;
                break;
            case 2352003:
                state.beginElement(2352003);
                state.currentTrack.spatialDepth = (int) value;
                break;
            case 2807729:
                state.timecodeUnit = value;
                break;
            case 16871:
                state.beginElement(16871);
                state.currentTrack.fourcc = (int) value;
                break;
            // Each validation id accepts one fixed value, or 1 and 2 for id 17029, and throws
            // NonRetryableException otherwise. An accepted value changes no state.
            case 16980:
                if (value != 3) {
                    throw NonRetryableException.createForMalformedContainer("ContentCompAlgo " + value + " not supported", null);
                }
                break;
            case 17029:
                if (value < 1 || value > 2) {
                    throw NonRetryableException.createForMalformedContainer("DocTypeReadVersion " + value + " not supported", null);
                }
                break;
            case 17143:
                if (value != 1) {
                    throw NonRetryableException.createForMalformedContainer("EBMLReadVersion " + value + " not supported", null);
                }
                break;
            case 18401:
                if (value != 5) {
                    throw NonRetryableException.createForMalformedContainer("ContentEncAlgo " + value + " not supported", null);
                }
                break;
            case 18408:
                if (value != 1) {
                    throw NonRetryableException.createForMalformedContainer("AESSettingsCipherMode " + value + " not supported", null);
                }
                break;
            case 21420:
                // Stored relative to the segment, so the segment start is added; for example,
                // segmentOffset 1000 and value 500 give 1500. Before any segment is recorded,
                // segmentOffset is -1 and the sum is one less than value.
                state.pendingOffset = value + state.segmentOffset;
                break;
            case 21432:
                // Maps input codes 0, 1, 3 and 15 to 0, 2, 1 and 3. Any other code leaves
                // chromaSubsampling unchanged, which is -1 on a new track.
                int chromaVal = (int) value;
                state.beginElement(21432);
                if (chromaVal == 0) {
                    state.currentTrack.chromaSubsampling = 0;
                } else if (chromaVal == 1) {
                    state.currentTrack.chromaSubsampling = 2;
                } else if (chromaVal == 3) {
                    state.currentTrack.chromaSubsampling = 1;
                } else if (chromaVal == 15) {
                    state.currentTrack.chromaSubsampling = 3;
                }
                break;
            case 21680:
                state.beginElement(21680);
                state.currentTrack.displayWidth = (int) value;
                break;
            case 21682:
                state.beginElement(21682);
                state.currentTrack.displayUnit = (int) value;
                break;
            case 21690:
                state.beginElement(21690);
                state.currentTrack.displayHeight = (int) value;
                break;
            case 21930:
                state.beginElement(21930);
                state.currentTrack.flagCommentary = value == 1;
                break;
            case 21938:
                state.beginElement(21938);
                state.currentTrack.hasColorInfo = true;
                state.currentTrack.colorSpace = (int) value;
                break;
            case 21945:
                state.beginElement(21945);
                int chromaLoc = (int) value;
                // Codes 1 and 2 become 2 and 1. Other codes keep the previous chromaLocation.
                if (chromaLoc == 1) {
                    state.currentTrack.chromaLocation = 2;
                } else if (chromaLoc == 2) {
                    state.currentTrack.chromaLocation = 1;
                }
                break;
            case 21946:
                state.beginElement(21946);
                // A conversion result of -1 leaves the field as it was. The case below handles its
                // own conversion result the same way.
                int colorRange = ColorInfo.isoTransferCharacteristicsToColorTransfer((int) value);
                if (colorRange != -1) {
                    state.currentTrack.colorRange = colorRange;
                }
                break;
            case 21947:
                state.beginElement(21947);
                state.currentTrack.hasColorInfo = true;
                int colorTransfer = ColorInfo.isoColorPrimariesToColorSpace((int) value);
                if (colorTransfer != -1) {
                    state.currentTrack.colorTransfer = colorTransfer;
                }
                break;
            case 21948:
                state.beginElement(21948);
                state.currentTrack.timeCodeScale = (int) value;
                break;
            case 21949:
                state.beginElement(21949);
                state.currentTrack.minBufferSize = (int) value;
                break;
            case 21998:
                state.beginElement(21998);
                state.currentTrack.colorPrimaries = (int) value;
                break;
            case 22186:
                state.beginElement(22186);
                state.currentTrack.codecDelay = value;
                break;
            case 22203:
                state.beginElement(22203);
                state.currentTrack.seekPreRoll = value;
                break;
            case 25188:
                state.beginElement(25188);
                state.currentTrack.cropBottom = (int) value;
                break;
            case 30114:
                state.headerOffset = value;
                break;
            case 30321:
                // Only 0 to 3 are stored, unchanged. Other values keep the previous meshMode,
                // which is -1 on a new track.
                int meshVal = (int) value;
                state.beginElement(30321);
                if (meshVal == 0) {
                    state.currentTrack.meshMode = 0;
                } else if (meshVal == 1) {
                    state.currentTrack.meshMode = 1;
                } else if (meshVal == 2) {
                    state.currentTrack.meshMode = 2;
                } else if (meshVal == 3) {
                    state.currentTrack.meshMode = 3;
                }
                break;
            case 20529:
                if (value != 0) {
                    throw NonRetryableException.createForMalformedContainer("ContentEncodingOrder " + value + " not supported", null);
                }
                break;
            case 20530:
                if (value != 1) {
                    throw NonRetryableException.createForMalformedContainer("ContentEncodingScope " + value + " not supported", null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public RangeSpec shouldRetry(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int attempt) {
        // Kind 27 stores the error and does not retry when retries are disabled. When they are
        // enabled, a BindException cause is retried up to three times per holder, and any other
        // error is recorded as a SourceError carrying the source URI, without retry.
        switch (kind) {
            case 27:
                StreamLoader loader = (StreamLoader) loadable;
                ScrollHolder holder = (ScrollHolder) target;
                if (!holder.retryEnabled) {
                    holder.pendingError = error;
                    return RangeSpec.DONT_RETRY;
                }
                Throwable cause = error.getCause();
                if (cause instanceof BindException) {
                    // Post-increment compares the old count, so counts 0, 1 and 2 retry and the
                    // fourth bind failure stops. Nothing shown resets the counter, so it keeps
                    // growing across loads.
                    int count = holder.retryCount++;
                    if (count < 3) {
                        return RangeSpec.RETRY;
                    }
                } else {
                    holder.pendingSourceError = new SourceError(loader.source.uri.toString(), error);
                }
                return RangeSpec.DONT_RETRY;
            default:
                LoadableBase base = (LoadableBase) loadable;
                RetryState state = (RetryState) target;
                // Other kinds never retry. When flag is false, getClass throws
                // NullPointerException if value is null.
                if (!state.flag) {
                    state.value.getClass();
                }
                return RangeSpec.DONT_RETRY;
        }
    }

    @Override
    public void onSettingChanged(int arrayIndex, Object value) {
        // Applies a choice from a list dialog: stores it in Cache under a per-kind key, updates
        // the owning panel's label and, for some kinds, changes runtime behaviour.
        switch (kind) {
            case 10:
                int index = ((Integer) value).intValue();
                Cache.put("play_scale", index);
                String scaleText = ClickFeedback.getScaleTypeName(index);
                ((DriveDialog) target).panel.scaleText.setText(scaleText);
                break;
            case 11:
                int index2 = ((Integer) value).intValue();
                ((DriveDialog) target).panel.adTypeText.setText(ClickFeedback.getSubscribeModeName(index2));
                Cache.put("play_ad_type", index2);
                break;
            case 12:
                // The value itself goes unused: arrayIndex picks both the label and the Doh
                // instance. The instance is cached as its string form and installed in OkHttp, and
                // IjkMediaPlayer.setDotPort receives arrayIndex > 0, so index 0 passes false,
                // together with LocalServer.port.
                value = (String) value;
                String dohName = (String) SettingsStore.getDohNames().get(arrayIndex);
                ((DriveDialog) target).panel.dohText.setText(dohName);
                Doh doh = (Doh) SettingsStore.getDohs().get(arrayIndex);
                Cache.put("setting_doh", doh.toString());
                OkHttp.setDoh(doh);
                IjkMediaPlayer.setDotPort(arrayIndex > 0, LocalServer.port);
                break;
            case 14:
                int index3 = ((Integer) value).intValue();
                String themeName = (String) ThemeNames.names.get(Integer.valueOf(index3));
                Cache.put("theme_select", index3);
                ((ThemeDialog) target).panel.themeText.setText(themeName);
                break;
            case 16:
                SiteBean site = (SiteBean) value;
                // The home site is set first and its name read back from ApiConfig, so the label
                // shows what ApiConfig holds afterwards.
                ApiConfig.get().setHomeSite(site);
                String key = ApiConfig.get().getHomeSite().getName();
                ((SiteListClickListener) target).dialog.siteText.setText(key);
                break;
            default:
                // Caches the player type, loads the Ijk libraries once, and sets the decode label
                // on the panel reached through playerRef. Types 1 and 2 show the decode row, only
                // type 1 also shows the cache row, and only type 2 shows the tunnel row; for
                // example, type 0 hides all three.
                int playerType = ((Integer) value).intValue();
                Cache.put("play_type", playerType);
                IjkMediaPlayer.loadLibrariesOnce(null);
                String decodeText = HomeConfig.getPlayerName(playerType);
                ((DriveDialog) ((PlayerTypeListener) ((SettingsDialog) target).playerRef).target).panel.decodeText.setText(decodeText);
                boolean showLayout = playerType == 1 || playerType == 2;
                if (showLayout) {
                    ((SettingsDialog) target).findViewById(R.id.llDecode).setVisibility(View.VISIBLE);
                    if (playerType == 1) {
                        ((SettingsDialog) target).findViewById(R.id.llIjkCache).setVisibility(View.VISIBLE);
                    } else {
                        ((SettingsDialog) target).findViewById(R.id.llIjkCache).setVisibility(View.GONE);
                    }
                    ((SettingsDialog) target).refreshLayout();
                } else {
                    ((SettingsDialog) target).findViewById(R.id.llDecode).setVisibility(View.GONE);
                    ((SettingsDialog) target).findViewById(R.id.llIjkCache).setVisibility(View.GONE);
                }
                View exoTunnel = ((SettingsDialog) target).findViewById(R.id.llExoTunnel);
                int visibility = playerType == 2 ? View.VISIBLE : View.GONE;
                exoTunnel.setVisibility(visibility);
                break;
        }
    }

    /**
     * Reads consecutive tags at the start of the range and decodes only the first. It then rewinds
     * and skips past all of them, so the range ends up just after the last tag. The target must be
     * the 10-byte ParsableByteArray that the single-int constructor creates.
     */
    public Metadata readMetadata(DataRange range, Id3Decoder.FramePredicate factory) throws EOFException, InterruptedIOException, ReadException, ContainerException, TransferException, SourceException, UdpDataSource.UdpDataSourceException, UnsupportedSourceException, StreamException {
        ParsableByteArray lock = (ParsableByteArray) target;
        Metadata metadata = null;
        int totalConsumed = 0;

        while (true) {
            try {
                // Running out of input while reading a header ends the scan normally and does not
                // fail.
                range.readFully(lock.getData(), 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            lock.setPosition(0);
            // Stop at the first block that is not an "ID3" tag.
            if (lock.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flags bytes. The synch-safe size uses 7 bits per byte and
            // excludes the 10-byte header; for example, bytes 00 00 02 01 give 2*128 + 1 = 257.
            lock.skipBytes(3);
            int firstSize = lock.readSynchSafeInt();
            int consumedSize = 10 + firstSize;

            if (metadata == null) {
                byte[] header = new byte[consumedSize];
                System.arraycopy(lock.getData(), 0, header, 0, 10);
                range.readFully(header, 10, firstSize, false);
                // The first tag is decoded from one buffer holding its header plus body, and later
                // tags are only skipped. The result comes from the first tag alone.
                metadata = new Id3Decoder(factory).decode(header, consumedSize);
            } else {
                range.skipFully(firstSize, false);
            }
            totalConsumed += consumedSize;
        }

        // The final position is just after the last tag; for example, tags of 10+257 and 10+100
        // bytes leave it at 377. With no tag, totalConsumed is 0 and null is returned.
        range.readPosition = 0;
        range.skipFully(totalConsumed, false);
        return metadata;
    }

    /**
     * Reconciles running loaders with a new list of sources. A loader whose path is missing from
     * the list cancels loading and resets any pending range, matching loaders are moved to their
     * source's position and track, and then the pending range is resolved or the position is
     * reapplied.
     */
    public void updateSources(long position, ImmutableList chunk) {
        ArrayList<String> segmentPaths = new ArrayList<>(chunk.size());
        for (int i = 0; i < chunk.size(); i++) {
            Object requestInfo = chunk.get(i);
            String path = ((SourceRef) requestInfo).uri.getPath();
            // A source URI without a path fails here, before any loader is touched.
            androidx.media3.common.util.Assertions.checkNotNull(path);
            segmentPaths.add(path);
        }

        ScrollHolder holder = (ScrollHolder) target;
        int idx = 0;
        while (idx < ScrollHolder.getLoaders(holder).size()) {
            String loaderPath = ((Request) ScrollHolder.getLoaders(holder).get(idx)).getUri().getPath();
            // One unmatched loader triggers cancelAll on the holder's loader, not just that one
            // task. The loop still checks the remaining entries, so a pending range can be reset
            // more than once.
            if (!segmentPaths.contains(loaderPath)) {
                ScrollHolder.getLoader(holder).cancelAll();
                if (ScrollHolder.hasPendingRange(holder)) {
                    holder.pendingReset = true;
                    ScrollHolder.clearRange(holder);
                    ScrollHolder.finishRange(holder);
                    ScrollHolder.scheduleNext(holder);
                }
            }
            idx++;
        }

        for (int i = 0; i < chunk.size(); i++) {
            SourceRef sourceRef = (SourceRef) chunk.get(i);
            Uri chunkUri = sourceRef.uri;

            StreamLoader loader = null;
            // Uses the first task that is not done and whose URI is exactly equal. Sources with no
            // such task are skipped.
            for (int j = 0; j < holder.loaders.size(); j++) {
                LoaderWrapper task = (LoaderWrapper) holder.loaders.get(j);
                if (!task.done && task.request.getUri().equals(chunkUri)) {
                    loader = task.request.loader;
                    break;
                }
            }

            if (loader == null) {
                continue;
            }
            long sourcePosition = sourceRef.position;
            loader.seekTo(sourcePosition);

            loader.setTrack(sourceRef.sequence);

            if (ScrollHolder.hasPendingRange(holder)) {
                long rangeStart = ScrollHolder.getRangeStart(holder);
                long rangeEnd = ScrollHolder.getRangeEnd(holder);
                // With a pending range whose start equals its end, each matched loader also
                // requests a seek to position alongside its own source position.
                if (rangeStart == rangeEnd) {
                    loader.requestSeek(position, sourcePosition);
                }
            }
        }

        // Equal start and end finish the range. Otherwise the holder position is set from
        // getRangeEnd, read after clearRange.
        if (ScrollHolder.hasPendingRange(holder)) {
            long start = ScrollHolder.getRangeStart(holder);
            long end = ScrollHolder.getRangeEnd(holder);
            ScrollHolder.clearRange(holder);
            if (start == end) {
                ScrollHolder.finishRange(holder);
            } else {
                long rangeEnd = ScrollHolder.getRangeEnd(holder);
                holder.setPosition(rangeEnd);
            }
        } else {
            long posUs = ScrollHolder.getPositionUs(holder);
            // Without a pending range, a completed holder whose position differs from
            // Long.MIN_VALUE + 1 reapplies that position and schedules the next step.
            if (posUs != -9223372036854775807L && holder.completed) {
                holder.setPosition(ScrollHolder.getPositionUs(holder));
                ScrollHolder.scheduleNext(holder);
            }
        }
    }

    public void handleSourceError(SourceError error) {
        // Stores the error for later when it is not a RetryableReadException or when the holder
        // has completed. Only a retryable error on an unfinished holder is reported immediately.
        if (!(error instanceof RetryableReadException) || ((ScrollHolder) target).completed) {
            ((ScrollHolder) target).pendingSourceError = error;
        } else {
            ScrollHolder.reportError((ScrollHolder) target);
        }
    }

    @Override
    public void onPermissionResult(ArrayList permissions, boolean granted) {
        // When granted is true, shows a toast and opens a chooser dialog built from the input
        // dialog's context with the permission list. When false, it only shows a different toast.
        if (granted) {
            ToastHelper.show("获取存储权限失败,请在系统设置中开启");
            Context context = ((InputDialogClickListener) target).inputDialog.getContext();
            SubtitleTrack.show(ChooserDialog.create(context), permissions);
        } else {
            ToastHelper.show("获取存储权限失败");
        }
    }

    @Override
    public Object resetAndGet() throws IOException {
        // Rewinds the stream to its mark and returns that same stream object, so the caller
        // rereads from the marked point. Any IOException from reset propagates.
        MarkableStream stream = (MarkableStream) target;
        stream.reset();
        return stream;
    }

    public PlayerEventListener(InputStream stream, ArrayPool pool) {
        // Kind 3 wraps the stream and pool in a MarkableStream and marks it immediately, so
        // resetAndGet returns to the very first byte.
        this.kind = 3;
        target = new MarkableStream(stream, pool);
        // Allow rewinding up to 5 MiB.
        ((MarkableStream) target).mark(5242880);
    }

    public PlayerEventListener(Object target, int kind) {
        // The caller chooses both target and kind and must pair them so that the casts in each
        // method succeed.
        this.kind = kind;
        this.target = target;
    }

    public PlayerEventListener(Initializer[] initializers) {
        // Kind 2 holds the array that create scans. A null array is rejected before it is stored.
        this.kind = 2;
        BooleanUtils.requireNonNullParam(initializers, "initializers");
        target = initializers;
    }

}
