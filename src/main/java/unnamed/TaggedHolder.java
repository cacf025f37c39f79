/*
 * Holds an integer kind and an untyped target and answers many callback interfaces by casting
 * target to whatever type each method needs, so a method only works on a holder whose constructor
 * or caller stored that type. The constructors pick target from kind or take it from the caller: a
 * delay timer, a reusable byte reader for MP4 WebVTT samples, a progress bar holder, a header
 * multimap builder, a player host or a caller-supplied object. Playback callbacks post event
 * objects to the handler of a PlaybackState target. Other methods update subtitle lists, settings
 * labels, loading dialogs, focus and media browser results. Among the methods, only formatValue
 * and saveSetting read kind.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import com.google.common.base.Charsets;
import androidx.media3.common.util.Util;
import androidx.media3.common.text.Cue;
import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.window.layout.WindowLayoutInfo;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.bean.SubtitleData;
import com.github.tvbox.osc.player.controller.LiveFlowController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class TaggedHolder implements MediaEventListener, PlaybackCallback, ErrorHandler, ProgressListener, StateListener, BufferListener,
        RenderCallback, Dispatcher, SubtitleDecoder, Callback, SubtitleSource, Sink, TextSource, Renderer, Controller, EventHandler
{
    /**
     * Set by every constructor; formatValue and saveSetting branch on it with cases 9, 12 and a
     * default.
     */
    public int kind;
    /**
     * Holds whatever object the active role needs; a method called on a holder with a different
     * target type fails with ClassCastException at the cast.
     */
    public Object target;

    /**
     * Any kind other than 8, 16, 18 and 21 leaves target null, so the caller has to assign it
     * before using a method that casts it.
     */
    public TaggedHolder(int kind)
    {
        this.kind = kind;
        switch (kind)
        {
            case 8:
                target = new DelayTimer(500L);
                break;

            // parseCues resets and reuses this reader for each sample instead of allocating a new
            // one.
            case 16:
                target = new ParsableByteArray();
                break;

            case 18:
                target = new ProgressBarHolder(3);
                break;

            // addHeader puts into this builder, so header methods need a holder built with kind
            // 21.
            case 21:
                target = ImmutableListMultimap.builder();
                break;
        }
    }

    public TaggedHolder(ListMultimap headers)
    {
        kind = 23;
        // Stores an immutable multimap made by Guava's copyOf, so later edits to the argument do
        // not reach target.
        target = ImmutableListMultimap.copyOf(headers);
    }

    public TaggedHolder(PlayerHost host)
    {
        kind = 26;
        // The host is checked under its parameter name before it becomes target; loadMedia later
        // iterates its listeners.
        BooleanUtils.requireNonNullParam(host, "this$0");
        target = host;
    }

    public TaggedHolder(Uri contentUri, ClipDescription description, Uri linkUri)
    {
        kind = 0;
        target = new InputContentInfoCompat(contentUri, description, linkUri);
    }

    public TaggedHolder(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public TaggedHolder(String userAgent, String sessionId, int cSeq)
    {
        // Delegating to kind 21 makes target a fresh builder before any header goes in. Headers
        // are added as User-Agent, then CSeq, then Session only when sessionId is non-null. A cSeq
        // of 3 is stored as the string "3".
        this(21);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));
        if (sessionId != null)
            addHeader("Session", sessionId);
    }

    public static void dismissLoading()
    {
        // Works on the shared loading holder, not on this instance.
        TaggedHolder holder = LoadingHelper.loadingHolder;
        // Every exception here is swallowed, including a null shared holder, so calling it with no
        // dialog shown or a second time does nothing. Target is cleared only after dismiss
        // returns.
        try
        {
            if ((LoadingDialog) holder.target != null)
            {
                ((LoadingDialog) holder.target).dismiss();
                holder.target = null;
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public int getPlayerType()
    {
        return 2;
    }

    @Override
    public void onSubtitles(Object o)
    {
        // The page counter is compared with maxPages to decide whether load-more stays enabled
        // after each batch.
        SubtitleData subtitleData = (SubtitleData) o;
        List<Subtitle> subtitles = subtitleData.getSubtitleList();
        SubtitlePanel subtitlePanel = (SubtitlePanel) target;
        subtitlePanel.loading.setVisibility(View.GONE);
        subtitlePanel.list.setVisibility(View.VISIBLE);
        if (subtitles == null)
        {
            // A null list posts an empty-result task instead of touching the adapter data.
            subtitlePanel.list.post(new EmptyResultTask(2));
        }
        else
        {
            int size = subtitles.size();
            int totalPages = subtitlePanel.maxPages;
            if (size > 0)
            {
                subtitlePanel.list.requestFocus();
                if (subtitleData.getIsZip())
                {
                    if (subtitleData.getIsNew())
                    {
                        subtitlePanel.adapter.setNewData(subtitles);
                        // A new list is made so that later addAll calls do not change the list
                        // held by subtitleData.
                        subtitlePanel.subtitles = new ArrayList<>(subtitles);
                    }
                    else
                    {
                        subtitlePanel.adapter.addData(subtitles);
                        subtitlePanel.subtitles.addAll(subtitles);
                    }

                    // Page is incremented before the comparison. With maxPages 3: page 2 becomes
                    // 3, 3 <= 3, so load-more stays enabled and the method returns early. Page 3
                    // becomes 4 and load-more ends.
                    if (++subtitlePanel.page <= totalPages)
                    {
                        subtitlePanel.adapter.loadMoreComplete();
                        subtitlePanel.adapter.setEnableLoadMore(true);
                        return;
                    }
                    else
                    {
                        subtitlePanel.adapter.loadMoreEnd();
                    }
                }
                else
                {
                    // Non-zip results replace the adapter data but leave the subtitles field and
                    // page unchanged.
                    subtitlePanel.adapter.loadMoreComplete();
                    subtitlePanel.adapter.setNewData(subtitles);
                }

            }
            else
            {
                // An empty batch checks page without incrementing it.
                if (subtitlePanel.page > totalPages)
                {
                    subtitlePanel.adapter.loadMoreEnd();
                }
                else
                {
                    subtitlePanel.adapter.loadMoreComplete();
                }

            }

            // Reached on every path except a zip batch whose page is still within the limit, so
            // load-more ends up disabled.
            subtitlePanel.adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLog(String log)
    {
        // Log text is handed straight to the history store.
        HistoryStore.saveLog(log);
    }

    @Override
    public void onProgress(long position)
    {
        // The handler is stored as an Object in HandlerHolder and cast here. When it is null the
        // event is dropped, and the same pattern repeats in the other posting callbacks.
        HandlerHolder eventHandler = ((PlaybackState) target).eventHandler;
        Handler handler = (Handler) eventHandler.handler;
        if (handler != null)
            handler.post(new TimeEvent(eventHandler, position));
    }

    @Override
    public void onPlayerError(String message)
    {
        // The message is used as the new home site key. The label then shows the name of the site
        // that was resolved, and the activity goes back.
        ClickFeedback.setHomeSite(message);
        SettingsHolder holder = (SettingsHolder) target;
        holder.fragment.sourceText.setText(ClickFeedback.getHomeSite().getName());
        holder.fragment.getActivity().onBackPressed();
    }

    @Override
    public long onSeekRange(long a1, long a2)
    {
        // Returns the value media3 uses for an unset time, Long.MIN_VALUE plus one.
        return -9223372036854775807L;
    }

    @Override
    public boolean isLive()
    {
        return true;
    }

    @Override
    public void onBuffering(boolean isBuffering)
    {
        HandlerHolder eventHandler = ((PlaybackState) target).eventHandler;
        Handler handler = (Handler) eventHandler.handler;
        if (handler != null)
            handler.post(new PauseEvent(eventHandler, isBuffering, 0));
    }

    @Override
    public void onSeekRequest()
    {
        RendererBase state = (PlaybackState) target;
        EventObserver observer;
        // The receiver is read under the lock, but onMessage is called after the lock is released,
        // so observer code never runs while the lock is held.
        synchronized (state.lock)
        {
            observer = state.receiver;
        }
        if (observer != null)
        {
            ((DefaultEventObserver) observer).onMessage();
        }
    }

    @Override
    public void onReleaseRequest(Checkpoint checkpoint)
    {
        ParamHolder paramHolder = (ParamHolder) target;
        ContentDispatcher contentDispatcher = paramHolder.target;
        // The checkpoint is wrapped in a task and posted to the shared client instead of being
        // handled on the calling thread.
        BackupTask backupTask = new BackupTask(contentDispatcher, checkpoint);
        HttpClientHolder.instance.client.post(backupTask);
    }

    @Override
    public void onCancelRequest()
    {
        // Nothing happens when no popup is attached.
        OverlayHolder overlayHolder = ((PlaybackState) target).popup;
        if (overlayHolder != null)
            overlayHolder.refresh();
    }

    @Override
    public void onAudioError(Exception e)
    {
        // Logging comes before the handler check, so the error is recorded even if the event
        // cannot be posted.
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", e);
        HandlerHolder eventHandler = ((PlaybackState) target).eventHandler;
        Handler handler = (Handler) eventHandler.handler;
        if (handler != null)
            handler.post(new ErrorEvent(eventHandler, e, 1));
    }

    @Override
    public long getTimeout()
    {
        return 0L;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // 1002 slides the hidden view in and shows the overlay; 1003 slides it out and hides the
        // overlay.
        switch (msg.what)
        {
            // The view starts fully transparent and half its height lower, then animates back over
            // 250 ms. showRunnable is posted at 255 ms so it runs just after the animation ends.
            case 1002:
                ((LiveFlowController) target).hideView.setVisibility(View.VISIBLE);
                ((LiveFlowController) target).hideView.setAlpha(0.0F);
                ((LiveFlowController) target).hideView.setTranslationY(((LiveFlowController) target).hideView.getHeight() / 2);
                ((LiveFlowController) target).hideView.animate().translationY(0.0F).alpha(1.0F).setDuration(250).setInterpolator(new DecelerateInterpolator()).setListener(null);
                ((LiveFlowController) target).hideView.requestFocus();
                ((LiveFlowController) target).handler.postDelayed(((LiveFlowController) target).showRunnable, 255);
                ((LiveFlowController) target).overlay.setVisibility(View.VISIBLE);
                break;

            // This reverses the show animation, and AnimationEnd gets the finish. The overlay is
            // hidden at once rather than when the animation ends. As the last case, it needs no
            // break.
            case 1003:
                ((LiveFlowController) target).hideView.animate().translationY(((LiveFlowController) target).hideView.getHeight() / 2).alpha(0.0F).setDuration(250).setInterpolator(new DecelerateInterpolator()).setListener(new AnimationEnd(this, 2));
                ((LiveFlowController) target).overlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUrlChanged(String url)
    {
        // The URL is saved first, then copied into the dialog with the title resolved for it, and
        // the channel group list is cleared.
        HistoryStore.setCurrentUrl(url);
        InputDialog inputDialog = (InputDialog) target;
        inputDialog.urlText.setText(url);
        String title = HistoryStore.resolveTitle(url);
        inputDialog.titleText.setText(title);
        ApiConfig.get().clearChannelGroupList();
    }

    public void updateProgress(ProgressInfo info)
    {
        long position = info.position;
        long duration = info.duration;
        // Media3 durations are in microseconds. For example, a duration of 10,000,000 and a
        // position of 4,000,000 give 6000 ms remaining.
        long remaining = Util.usToMs(duration - position);
        ProgressControl widgetManager = (ProgressControl) target;
        widgetManager.position = remaining;
        // An unset duration turns the control off and makes it visible; any known duration does
        // the opposite.
        widgetManager.enabled = !(duration == -9223372036854775807L);
        widgetManager.visible = duration == -9223372036854775807L;
        widgetManager.dirty = false;
        widgetManager.refresh();
    }

    @Override
    public void parseCues(byte[] data, int offset, int length, CueCallback callback, CueConsumer consumer)
    {
        ParsableByteArray byteReader = (ParsableByteArray) target;
        // The limit is set to offset plus length before the position moves to offset. With offset
        // 10 and length 40, bytes 10 to 49 are read.
        byteReader.reset(data, offset + length);
        byteReader.setPosition(offset);
        ArrayList cues = new ArrayList();
        while (byteReader.bytesLeft() > 0)
        {
            // Every top-level box begins with an 8-byte header, a size followed by a type.
            Assertions.checkState("Incomplete Mp4Webvtt Top Level box header found.", byteReader.bytesLeft() >= 8);
            int cueBoxSize = byteReader.readInt();
            // "vttc" box
            if (byteReader.readInt() == 1987343459)
            {
                // The box size counts its own 8-byte header, so only the rest holds child boxes.
                int remainingCueBoxBytes = cueBoxSize - 8;
                CharSequence cueText = null;
                CueHolder cueInfo = null;
                while (remainingCueBoxBytes > 0)
                {
                    Assertions.checkState("Incomplete vtt cue box header found.", remainingCueBoxBytes >= 8);
                    int boxSize = byteReader.readInt();
                    int boxType = byteReader.readInt();
                    remainingCueBoxBytes -= 8;
                    int payloadLength = boxSize - 8;
                    byte[] payload = byteReader.getData();
                    int payloadOffset = byteReader.getPosition();
                    // Each child payload is decoded as UTF-8 from the backing array before the
                    // reader skips past it.
                    String boxPayload = new String(payload, payloadOffset, payloadLength, Charsets.UTF_8);
                    byteReader.skipBytes(payloadLength);
                    remainingCueBoxBytes -= payloadLength;
                    // "sttg" settings box
                    if (boxType == 1937011815)
                    {
                        TextBuilder subtitleBox = new TextBuilder();
                        SubtitleUtils.addHeader(boxPayload, subtitleBox);
                        cueInfo = subtitleBox.build();
                        // A settings box only sets up cue layout; continue skips the payload
                        // check.
                        continue;
                    }
                    // "payl" payload box
                    if (boxType == 1885436268)
                    {
                        cueText = SubtitleUtils.stripSegments(null, boxPayload.trim(), Collections.emptyList());
                    }
                }
                // A vttc box with no payload box still yields a cue with empty text.
                if (cueText == null)
                    cueText = "";
                Cue cue;
                if (cueInfo != null)
                {
                    cueInfo.data = cueText;
                    cue = cueInfo.build();
                }
                else
                {
                    Pattern pattern = WebvttCueParser.CUE_HEADER_PATTERN;
                    TextBuilder paint = new TextBuilder();
                    paint.text = cueText;
                    cue = paint.build().build();
                }
                cues.add(cue);
            }
            else
            {
                // Other top-level boxes are skipped by their size minus the header already read.
                byteReader.skipBytes(cueBoxSize - 8);
            }
        }
        // Every cue in the sample gets the unset time for both start and duration.
        SubtitleParts textList = new SubtitleParts(cues, -9223372036854775807L, -9223372036854775807L);
        consumer.accept(textList);
    }

    @Override
    public DecodeResult decode(int type, byte[] data, int length)
    {
        return DecodeHelper.decode(this, data, length);
    }

    @Override
    public IndexEntry getEntry(long index)
    {
        return (IndexEntry) target;
    }

    /**
     * A list of Parcels becomes a list of MediaItems. A single Parcel is sent as one item.
     * Anything else, including null, sends a null result.
     */
    public void sendMediaResult(Object value)
    {
        boolean isList = value instanceof List;
        ArrayList items = null;
        MediaBrowserService.Result result = (MediaBrowserService.Result) target;
        if (isList)
        {
            List parcels = (List) value;
            if (parcels != null)
            {
                items = new ArrayList<>(parcels.size());
                for (Parcel parcel : (List<Parcel>) parcels)
                {
                    // Each parcel is rewound before reading and recycled afterwards, so the list
                    // must not be reused.
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
        }
        else if (value instanceof Parcel)
        {
            Parcel parcel = (Parcel) value;
            parcel.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
            return;
        }
        result.sendResult(items);
    }

    @Override
    public void reset()
    {
    }

    @Override
    public void onFailure(Call call, IOException exception)
    {
        // Failures and responses are both forwarded unchanged to the stored callback.
        ResponseCallback callback = (ResponseCallback) target;
        callback.handleFailure(exception);
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        ResponseCallback callback = (ResponseCallback) target;
        callback.handleResponse(response);
    }

    @Override
    public void loadMedia(Activity activity, WindowLayoutInfo callback)
    {
        BooleanUtils.requireNonNullParam(activity, "activity");
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // the loop do not break it.
        for (MediaTask listener : (CopyOnWriteArrayList<MediaTask>) ((PlayerHost) target).listeners)
        {
            // Only listeners whose path equals the activity get the layout info.
            if (!BooleanUtils.equalsNullable(listener.path, activity))
                continue;
            // lastInfo is stored before the task is queued on the listener's executor.
            listener.lastInfo = callback;
            TaskRunnable fillMediaProgress = new TaskRunnable(29, listener, callback);
            listener.executor.execute(fillMediaProgress);
        }
    }

    public void addHeader(String key, String value)
    {
        // The key is trimmed and then normalized, and the value is trimmed. Repeated keys keep
        // each value in insertion order.
        String field = RtspHeaders.normalize(key.trim());
        String trimmedValue = value.trim();
        ((ImmutableListMultimap.Builder) target).put(field, trimmedValue);
    }

    public void addHeaders(List headers)
    {
        for (int index = 0; index < headers.size(); ++index)
        {
            String line = (String) headers.get(index);
            // Splits on the first colon plus one optional whitespace, and the limit 2 keeps later
            // colons. "Session: 12:34" gives "Session" and "12:34". A line without a colon is
            // dropped.
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2)
            {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    @Override
    public void onCompletion(MultiAdapter adapter)
    {
        HandlerHolder eventHandler = ((PlaybackState) target).eventHandler;
        Handler handler = (Handler) eventHandler.handler;
        if (handler != null)
            handler.post(new ViewEvent(eventHandler, adapter, 1));
    }

    @Override
    public void onSeekComplete(int index, long start, long end)
    {
        HandlerHolder eventHandler = ((PlaybackState) target).eventHandler;
        Handler handler = (Handler) eventHandler.handler;
        if (handler != null)
            handler.post(new SeekEvent(eventHandler, index, start, end, 0));
    }

    public void showLoadingDialog(Context context, String message, LoadingListener listener)
    {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.extra = null;
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new CancelListener(loadingDialog, 2));
        // Target is replaced by the new dialog before it is shown; the previous target is
        // overwritten without being dismissed.
        target = loadingDialog;
        // The message goes into the dialog's loadingMsg view.
        TextView textView = (TextView) loadingDialog.findViewById(R.id.loadingMsg);
        textView.setText(message);
        ((LoadingDialog) target).setOnListener(listener);
        ((LoadingDialog) target).show();
    }


    @Override
    public void onPlayerReady()
    {
        // The overlay view is enabled only when a popup exists.
        OverlayHolder overlayHolder = ((PlaybackState) target).popup;
        if (overlayHolder != null)
            overlayHolder.view.enabled = true;
    }

    @Override
    public void onFinish()
    {
        ((PlaybackState) target).finished = true;
    }

    public RtspHeaders createNormalizer()
    {
        // Wraps the current target, which for header holders is the builder or the copied
        // multimap.
        return new RtspHeaders(target);
    }

    @Override
    public void fetchImage(String name)
    {
        SettingsFragment fragment = ((SettingsHolder) target).fragment;
        // Image fetches pass 1 and source fetches pass 0 to ApiTask, which runs asynchronously
        // against the fragment.
        ApiTask task = new ApiTask(this, name, 1);
        Threads.runAsync(task, fragment);
    }

    @Override
    public void fetchSource(String name)
    {
        SettingsFragment fragment = ((SettingsHolder) target).fragment;
        ApiTask task = new ApiTask(this, name, 0);
        Threads.runAsync(task, fragment);
    }

    @Override
    public void notifyAdapter(MultiAdapter adapter)
    {
        HandlerHolder eventHandler = ((PlaybackState) target).eventHandler;
        Handler handler = (Handler) eventHandler.handler;
        if (handler != null)
            handler.post(new ViewEvent(eventHandler, adapter, 0));
    }

    @Override
    public void setBusy()
    {
        ((PlaybackState) target).busy = true;
    }

    @Override
    public String formatValue(Object value)
    {
        // Kind 9 formats a size, kind 12 returns the string as is, and any other kind treats the
        // value as a language index.
        switch (kind)
        {
            case 9:
                return SettingsProvider.formatSize((Integer) value);

            case 12:
                return (String) value;
        }

        Integer language = (Integer) value;
        SettingsFragment fragment = ((SettingsView) this.target).fragment;
        int languageIndex = language;

        // Index 0 maps to the first label; any other index maps to the second.
        return languageIndex == 0 ? "\u4e2d\u6587" : "\u82f1\u6587";
    }

    @Override
    public long getStartPosition(long a1, long a2)
    {
        // Returns the second argument unchanged and ignores the first.
        return a2;
    }

    @Override
    public long onSeekBase(long a1, long targetPos)
    {
        return 1L;
    }

    @Override
    public long onSeekTo(long defaultPrevented, long targetPos)
    {
        return 0L;
    }

    @Override
    public long onPosition(long start, long end)
    {
        return 0L;
    }

    @Override
    public long getCount(long a1)
    {
        // The count is fixed at 1 whatever the argument.
        return 1L;
    }

    @Override
    public long getDuration(long a1)
    {
        return 0L;
    }

    public void applyIndex(int index, boolean resetPosition)
    {
        ProgressBarHolder progressBar = (ProgressBarHolder) target;
        // The index is applied only when resetPosition is true.
        if (!resetPosition)
        {
            return;
        }
        progressBar.setIndex(index);
    }

    public void animateReset(int... frameIndices)
    {
        ProgressBarHolder progressBar = (ProgressBarHolder) target;
        // Indices are applied in order, so the last one wins; an empty call changes nothing.
        for (int frameIndex : frameIndices)
        {
            progressBar.setIndex(frameIndex);
        }
    }

    public void disableAndRefresh()
    {
        ProgressControl widgetManager = (ProgressControl) target;
        // The control is switched off first so the refresh draws the disabled state.
        widgetManager.enabled = false;
        widgetManager.refresh();
    }

    public void requestFocusSafely()
    {
        View view = (View) target;
        if (view == null)
        {
            return;
        }
        View rootView = null;
        boolean hasValidFocus = true;
        // Focus goes to the view itself only if it is in edit mode or reports being a text editor.
        // Otherwise the focused view under the root is used, with the content view as the
        // fallback.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor())
        {
            hasValidFocus = false;
        }
        if (hasValidFocus)
        {
            view.requestFocus();
            rootView = view;
        }
        else
        {
            View focusView = view.getRootView().findFocus();
            if (focusView != null)
            {
                rootView = focusView;
            }
        }
        if (rootView == null)
        {
            rootView = view.getRootView().findViewById(android.R.id.content);
        }
        // The click runnable is posted only when the chosen view's window has focus.
        if (rootView != null && rootView.hasWindowFocus())
        {
            rootView.post(new ClickRunnable(2, rootView));
        }
    }

    public void hideKeyboard()
    {
        View view = (View) target;
        if (view != null)
        {
            // The keyboard is hidden using the window token of the stored view; a null view does
            // nothing.
            Object systemService = view.getContext().getSystemService("input_method");
            InputMethodManager manager = (InputMethodManager) systemService;
            IBinder windowToken = view.getWindowToken();
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    @Override
    public void saveSetting(int kind, Object value)
    {
        // Branches on the field kind, not on the kind parameter.
        switch (this.kind)
        {
            case 9:
            {
                Integer size = (Integer) value;
                List sizes = SettingsProvider.sizes;
                // The size is cached as an Integer, and the label shows the same formatting that
                // formatValue uses.
                Cache.put("history_size", size);
                ((SettingsHolder) target).fragment.historyText.setText(SettingsProvider.formatSize(size.intValue()));
                return;
            }

            case 12:
            {
                String s = (String) value;
                // parseInt throws on a non-numeric string before anything is cached or shown.
                Cache.put("search_threads", Integer.parseInt(s));
                ((SettingsHolder) target).fragment.searchThreadsText.setText(s);
                return;
            }

            default:
            {
                Integer language = (Integer) value;
                // The index is cached, and the label maps 0 to the first language label and any
                // other value to the second.
                Cache.put("language", language);
                ((SettingsView) target).fragment.languageText
                        .setText(language.intValue() == 0 ? "\u4e2d\u6587" : "\u82f1\u6587");
                return;
            }
        }
    }
}
