/*
 * Runs one of many small, unrelated tasks, chosen by an integer opcode, so a single Runnable type
 * can be posted to executors, handlers or threads for player, UI, file, parsing, floating-window
 * and RTSP work. A constructor fixes the opcode with a target and an argument. run() switches on
 * the opcode and casts both objects to the types that branch expects. Opcode 27 passes the queued
 * RTSP message lines to handleRtspMessage, which either completes the matching pending request or
 * answers a server request. Any opcode without its own case, such as 29 or a negative value, falls
 * to the default branch, which hands a WindowLayoutInfo to a MediaTask callback.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.window.layout.WindowLayoutInfo;

import com.github.ralmelia.utils.Io;
import com.github.ralmelia.utils.Json;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.player.service.NotificationService;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). The caller must pair it with a target and an argument of the
     * types that branch casts to. Otherwise run() fails with a ClassCastException when it
     * executes, not when the task is built.
     */
    public final int opcode;
    /**
     * The object the task acts on, or the receiver of the result. In some opcodes this role and
     * the argument's role are swapped, so check the branch before passing values.
     */
    public final Object target;
    /**
     * The payload for the branch, such as a message string, bytes, a URI, a bitmap or a parsed
     * message list.
     */
    public final Object argument;

    /**
     * Keeps the three values as given. Nothing checks that the opcode matches the types of target
     * and argument.
     */
    public TaskRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes opcode 12, with the violation as target and the fragment name as argument. run() then
     * logs and rethrows the violation on whichever thread executes the task.
     */
    public TaskRunnable(String fragmentName, PolicyViolation violation) {
        this.opcode = 12;
        this.argument = fragmentName;
        this.target = violation;
    }

    /**
     * Fixes opcode 28, which writes the given bytes to the writer's stream when run.
     */
    public TaskRunnable(SocketWriter writer, byte[] bytes, ImmutableList list) {
        this.opcode = 28;
        this.target = writer;
        this.argument = bytes;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                App app = (App) target;

                SocketServer server = app.socketServer;

                // Delivers to a copy of the listener list. Listeners added or removed during
                // onMessage then do not disturb this pass, and every listener present at the start
                // receives the message.
                Iterator<ServerListener> it = new ArrayList<ServerListener>(server.listeners).iterator();
                while (it.hasNext()) {
                    it.next().onMessage((String) argument);
                }
                return;
            }
            case 1: {
                Runnable next = (Runnable) argument;
                SerialExecutor serialExecutor = (SerialExecutor) target;
                // The finally block starts the next queued task even when this one throws, so one
                // failing task does not stall the serial executor. The exception still propagates
                // after scheduling.
                try {
                    next.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                return;
            }
            case 2: {
                AudioEventDispatcher dispatcher = (AudioEventDispatcher) target;
                AnalyticsDispatcher analytics = ((PlayerComponentListener) dispatcher.listener).player.analytics;
                // Builds the event time before sending, so the event is stamped with the analytics
                // reading position when this task runs, not when it was posted.
                PlaybackEventTime eventTime = analytics.createReadingEventTime();
                String decoderName = (String) argument;
                analytics.sendEvent(eventTime, 1012, new EventCallback(eventTime, decoderName, 28));
                return;
            }
            case 3: {
                Integer integer = (Integer) argument;
                BaseActivity activity = (BaseActivity) target;
                try {
                    // Glide loads the drawable resource id asynchronously into a BackgroundTarget
                    // bound to the activity. Only exceptions thrown while setting up the request
                    // reach the catch, which falls back to the default shape background.
                    RequestBuilder request = com.bumptech.glide.Glide.with(App.context)
                            .asDrawable().load(integer);
                    request.into(new BackgroundTarget(activity));
                } catch (Exception e) {
                    activity.getWindow().setBackgroundDrawableResource(R.drawable.shape_main_bg);
                }
                return;
            }
            case 4: {
                ResultCallback callback = (ResultCallback) target;
                callback.onResult((MultiAdapter) argument);
                return;
            }
            case 5: {
                PlayerListener reference = (PlayerListener) target;
                DrmManager manager = reference.sessionManager;
                // Acquires a session only while the manager still has outstanding prepare calls
                // and this reference is not released; otherwise the task does nothing. The
                // reference is recorded as pre-acquired only after its session is set.
                if (manager.prepareCallsCount != 0 && !reference.released) {
                    Looper looper = manager.playbackLooper;
                    reference.session = manager.acquireSession(looper, reference.eventDispatcher,
                            (androidx.media3.common.Format) argument, false);
                    manager.preacquiredReferences.add(reference);
                }
                return;
            }
            case 6: {
                PendingTask task = (PendingTask) target;
                // Clears the ready flag before delivering the URI result.
                task.ready = false;
                task.setResult((Uri) argument);
                return;
            }
            case 7: {
                PlayerImpl player = (PlayerImpl) target;
                final TimelineEntry entry = (TimelineEntry) argument;
                // C.TIME_UNSET is the no-position sentinel. windowStartPositionUs keeps it unless
                // a discontinuity below computes a real position.
                long windowStartPositionUs = C.TIME_UNSET;
                boolean positionDiscontinuity = true;

                // Subtracts this entry's size from the outstanding child count. The timeline is
                // applied only when the count reaches zero. For example, a count of 3 with an
                // entry of size 2 leaves 1 and returns, and a later entry of size 1 brings it to 0
                // and continues.
                int remaining = player.childCount -= entry.size;
                // Period count and the changed flag are recorded even when this entry returns
                // early. The entry that brings the count to zero then applies them.
                if (entry.done) {
                    player.periodCount = entry.periodCount;
                    player.changed = true;
                }
                if (remaining != 0) {
                    return;
                }

                final PlayerTimeline newTimeline = ((TimelineHolder) entry.timeline).window;

                // When the playback timeline goes from non-empty to empty, the position falls back
                // to -1 with a zero offset.
                if (!player.playback.window.isEmpty() && newTimeline.isEmpty()) {
                    player.position = -1;
                    player.offset = 0L;
                }

                if (!newTimeline.isEmpty()) {
                    final List list = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                    // The playlist must have exactly one child timeline per snapshot in
                    // timelineList. The loop then refreshes each snapshot by index.
                    Assertions.checkState(list.size() == player.timelineList.size());

                    for (int i = 0; i < list.size(); i++) {
                        ((TimelineSnapshot) player.timelineList.get(i)).child = (PlayerTimeline) list.get(i);
                    }
                }

                // Only a changed update can report a discontinuity. Even then it is dropped when
                // the new period id and start equal the current playback's child and size.
                if (player.changed) {
                    if (((TimelineHolder) entry.timeline).child.equals(player.playback.child)
                            && ((TimelineHolder) entry.timeline).periodCount == player.playback.size) {
                        positionDiscontinuity = false;
                    }

                    if (positionDiscontinuity) {
                        if (!newTimeline.isEmpty() && !((TimelineHolder) entry.timeline).child.isEmpty()) {
                            TimelineHolder holder = (TimelineHolder) entry.timeline;
                            PeriodId periodId = holder.child;
                            long startPosition = holder.periodCount;
                            Object uid = periodId.window;
                            PeriodInfo period = player.offsets;

                            newTimeline.getPeriodByUid(uid, period);

                            // getPeriodByUid fills player.offsets for the period. The start is the
                            // entry's periodCount plus that period's window value, so 2_000_000
                            // and 500_000 give 2_500_000.
                            windowStartPositionUs = startPosition + period.window;
                        } else {
                            windowStartPositionUs = ((TimelineHolder) entry.timeline).periodCount;
                        }
                    }
                } else {
                    windowStartPositionUs = C.TIME_UNSET;
                    positionDiscontinuity = false;
                }
                // Clears changed so the next batch of entries starts without a pending change.
                player.changed = false;
                player.setPlayback((TimelineHolder) entry.timeline, 1, positionDiscontinuity, player.periodCount, windowStartPositionUs, -1);
                return;
            }
            case 8: {
                MessageHolder message = (MessageHolder) argument;
                try {
                    if (false) {
                        throw (PlayerError) null;
                    }
                    // A message cancelled after it was posted is not delivered.
                    synchronized (message) {
                        if (message.canceled) {
                            return;
                        }
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // Marks the message processed even when handleMessage throws.
                        message.markAsProcessed(true);
                    }
                    return;
                } catch (PlayerError e) {
                    androidx.media3.common.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 9: {
                String keyword = (String) argument;
                FastSearchActivity activity = (FastSearchActivity) target;
                try {
                    // Any Throwable from posting the search is swallowed, so a failed search post
                    // leaves no trace.
                    activity.searchHandler.post(keyword, activity.searchMode);
                } catch (Throwable e) {
                }
                return;
            }
            case 10: {
                CallbackHolder holder = (CallbackHolder) target;
                FloatWindow floatWindow = (FloatWindow) argument;
                // Registers the window under the config's float tag only when the window is ready.
                // A later registration with the same tag replaces the earlier one.
                if (floatWindow.isReady()) {
                    ConcurrentHashMap concurrentHashMap = FloatRegistry.floats;
                    String floatTag = ((FloatConfig) holder.first).getFloatTag();
                    concurrentHashMap.put(floatTag, (FloatWindow) holder.second);
                }
                return;
            }
            case 11: {
                FloatWindow floatWindow = (FloatWindow) target;
                ParentFrameLayout layout = (ParentFrameLayout) argument;
                TouchUtils touchUtils = floatWindow.touchUtils;
                WindowManager.LayoutParams params = floatWindow.getLayoutParams();
                WindowManager manager = floatWindow.getWindowManager();
                // Touch handling is prepared with the window's current layout params before the
                // position is applied through its WindowManager.
                touchUtils.prepareTouch(layout, params);
                touchUtils.applyPosition(layout, params, manager);
                return;
            }
            case 12: {
                PolicyViolation violation = (PolicyViolation) target;
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (String) argument, violation);
                // Rethrowing makes the penalty fatal on whichever thread runs this task, after the
                // violation has been logged with the fragment name.
                throw violation;
            }
            case 13: {
                ObjectWrapperHolder holder = ((VideoHolder) target).argument;
                Uri uri = ((SourceUri) argument).uri;
                ((PendingTask) ((Map) ((ObjectWrapper) holder.target).value).get(uri)).flush(true);
                return;
            }
            case 14:
                ((HomeActivity) target).title.setText(((SiteBean) argument).getName());
                return;
            case 15: {
                PlayerCallback callback = (PlayerCallback) target;
                String input = (String) argument;

                // Thread.interrupted() also clears the interrupt flag. An interrupted task returns
                // without calling the callback at all.
                if (Thread.interrupted()) {
                    return;
                }
                try {
                    // On any exception from the cache, the callback still receives the raw input,
                    // so it is called exactly once when not interrupted.
                    ThreadCache.cache.put(Boolean.TRUE);
                    callback.onResult(ThreadCache.cache.get(input));
                } catch (Exception e) {
                    callback.onResult(input);
                }
                return;
            }
            case 16: {
                LivePlayActivity activity = (LivePlayActivity) target;
                // Without a video view the URL is dropped; with one, playback starts right after
                // the URL is set.
                if (activity.videoView != null) {
                    activity.videoView.setUrl((String) argument);
                    activity.videoView.start();
                }
                return;
            }
            case 17:
                // Writes the string as text; opcode 18 writes raw bytes to the file instead.
                Io.write((File) target, (String) argument);
                return;
            case 18: {
                Io.write((File) target, (byte[]) argument);
                return;
            }
            case 19: {
                // Reads the index when the task runs, not when it is posted, so the listener sees
                // the page current at that moment.
                int index = ((PageHolder) target).getIndex();
                ((PageListener) argument).onPageSelected(index);
                return;
            }
            case 20: {
                NotificationService notificationService = ((ServiceHolder) target).service;
                // The cover is stored even when the permission is missing. The notification is
                // rebuilt and posted only when the check returns 0, which is
                // PackageManager.PERMISSION_GRANTED.
                notificationService.coverImage = (Bitmap) argument;
                if (ContextCompat.checkSelfPermission(notificationService, "android.permission.POST_NOTIFICATIONS") == 0) {
                    new QuickNotificationHelper(notificationService).sendNotification(notificationService.getNotification());
                }
                return;
            }
            case 21: {
                LinkedHashMap params = (LinkedHashMap) argument;
                ParseTask task = (ParseTask) target;
                HashMap<String, String> parsed = null;

                JSONObject init;
                // Any Throwable from the request, a null result or a missing or empty url field is
                // reported as a failure under the source's name, and nothing more happens.
                try {
                    init = ApiConfig.get().jsonExt(task.source.getUrl(), params, task.headers);
                } catch (Throwable e) {
                    task.reportFailure(task.source.getName());
                    return;
                }
                if (init == null || !init.has("url") || init.optString("url").isEmpty()) {
                    task.reportFailure(task.source.getName());
                    return;
                }

                // Copies each header value as a string into a map created only when needed. If one
                // value fails, the values copied before it are kept.
                if (init.has("header")) {
                    try {
                        JSONObject optJSONObject = init.getJSONObject("header");
                        Iterator<String> keys = optJSONObject.keys();

                        while (keys.hasNext()) {
                            String next = keys.next();
                            if (parsed == null) {
                                parsed = new HashMap<>();
                            }
                            parsed.put(next, optJSONObject.getString(next));
                        }
                    } catch (Throwable ignored) {
                    }
                }

                // The trimmed ua value is put last, so it replaces any User-Agent given in the
                // header object.
                if (init.has("ua")) {
                    String userAgent = init.optString("ua").trim();
                    if (parsed == null) {
                        parsed = new HashMap<>();
                    }
                    parsed.put("User-Agent", userAgent);
                }

                int optInt = init.optInt("parse", 0);
                String optString = init.optString("url", "");

                // parse == 1 means the url still needs parsing. It is checked, wrapped with the
                // headers into a type-0 ParseBean named from jxFrom, and posted through
                // App.postParse instead of being returned.
                if (optInt == 1) {
                    String checkUrl = UrlChecker.checkUrl(optString);
                    ParseBean parseBean = new ParseBean();
                    parseBean.setType(0);
                    parseBean.setName(init.optString("jxFrom"));
                    ParseBean.Ext ext = new ParseBean.Ext();
                    ext.setHeader(Json.gson().toJson(parsed));
                    parseBean.setExt(ext);
                    App.postParse(new ParseCallback(task, parseBean, checkUrl, 0));
                    return;
                }
                // A direct result passes the url, its jxFrom label and the headers, which are null
                // when the response had neither header nor ua.
                task.handleResult(optString, init.optString("jxFrom"), parsed);
                return;
            }
            case 22: {
                ParseTask task = (ParseTask) target;
                ParseBean parseBean = (ParseBean) argument;
                // Retries with the given parser, wrapping the task and bean in a callback holder
                // tagged 16.
                task.retry(parseBean, new CallbackHolder(task, 16, parseBean, false));
                return;
            }
            case 23: {
                ParseTask task = (ParseTask) target;
                ParseCallbackHolder callbackHolder = task.callback;
                // Without a registered callback the result string is dropped.
                if (callbackHolder != null) {
                    callbackHolder.onComplete((String) argument);
                }
                return;
            }
            case 24: {
                Handler handler;
                // On API 28 and later the handler posts asynchronous messages, which sync barriers
                // on the main looper do not hold back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the delay below is
                // 5000 to 5999 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                Context context = (Context) argument;
                handler.postDelayed(new DelayedTask(context, 1), delay + 5000);
                return;
            }
            case 25: {
                StreamHolder streamHolder = (StreamHolder) target;
                SeekInfo seekInfo = (SeekInfo) argument;
                // With ICY headers present, the seek info is replaced by an IcyTimeline whose
                // duration is -9223372036854775807, the same value as C.TIME_UNSET.
                if (streamHolder.icyHeaders == null) {
                    streamHolder.source = seekInfo;
                } else {
                    streamHolder.source = new IcyTimeline(-9223372036854775807L);
                }
                streamHolder.startTime = seekInfo.getDuration();
                // The stream counts as live only if it has not played yet and its duration is
                // unset. Live streams get 7 retries, others 1.
                boolean live = !streamHolder.played && seekInfo.getDuration() == -9223372036854775807L;
                streamHolder.live = live;
                streamHolder.retryCount = live ? 7 : 1;
                // If already prepared, the loader is told the new duration and live flags;
                // otherwise loading continues with loadNext.
                if (streamHolder.ready) {
                    streamHolder.loader.onLoad(streamHolder.startTime, seekInfo.isLive(), streamHolder.live);
                } else {
                    streamHolder.loadNext();
                }
                return;
            }
            case 26:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 27:
                handleRtspMessage();
                return;
            case 28: {
                SocketWriter socketWriter = (SocketWriter) target;
                byte[] bytes = (byte[]) argument;
                try {
                    // Write failures are swallowed, so unsent bytes are lost without notice to the
                    // caller.
                    socketWriter.stream.write(bytes);
                } catch (Exception e) {
                }
                return;
            }
            default: {
                // Reached by every opcode without a case above. It passes the window layout info
                // to the holder's callback.
                MediaTask layoutHolder = (MediaTask) target;

                WindowLayoutInfo layoutInfo = (WindowLayoutInfo) argument;
                layoutHolder.callback.accept(layoutInfo);
            }
        }
    }

    /**
     * Handles one RTSP message: a response completes its pending request,
     * a request from the server is answered with 405.
     */
    private void handleRtspMessage() {
        ImmutableList message = (ImmutableList) argument;
        CallbackHolder listener = (CallbackHolder) target;
        RtspSession session = (RtspSession) listener.second;

        // Logs the whole message before parsing, so messages that fail to parse still appear in
        // the session log.
        RtspSession.logMessage(session, message);
        if (RtspUtils.RESPONSE_PATTERN.matcher((CharSequence) message.get(0)).matches()) {
            Matcher matcher = RtspUtils.RESPONSE_PATTERN.matcher((CharSequence) message.get(0));
            Assertions.checkArgument(matcher.matches());
            // Group 1 of the status line is the numeric status code; a line matching the pattern
            // is required by the assertion just above.
            int statusCode = Integer.parseInt(matcher.group(1));

            // The first empty line separates the headers from the body, and it must come after the
            // status line. For example, ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] gives header
            // lines ["CSeq: 3"] and body "v=0".
            int bodyOffset = message.indexOf("");
            Assertions.checkArgument(bodyOffset > 0);
            List headerLines = message.subList(1, bodyOffset);
            TaggedHolder builder = new TaggedHolder(21);
            builder.addHeaders(headerLines);
            RtspHeaders headers = builder.createNormalizer();
            String body = Joiner.on(RtspUtils.HEADER_SEPARATOR)
                    .join(message.subList(bodyOffset + 1, message.size()));

            RtspResponse rtspResponse = new RtspResponse(statusCode, headers, body);
            RtspHeaders rtspHeaders = (RtspHeaders) rtspResponse.headers;
            String cseq = rtspHeaders.getHeader("CSeq");
            // A response must carry CSeq. A non-numeric value throws NumberFormatException before
            // the try below, so it leaves run() uncaught.
            Assertions.checkNotNull(cseq);
            int parseInt = Integer.parseInt(cseq);
            PendingRequest pendingRequest = (PendingRequest) RtspSession.getPendingRequests(session).get(parseInt);
            // A response with no matching pending request is ignored. Removing the match means a
            // second response with the same CSeq is also ignored.
            if (pendingRequest == null) {
                return;
            }
            RtspSession.getPendingRequests(session).remove(parseInt);
            int status = rtspResponse.status;
            int method = pendingRequest.method;
            try {
                if (status != 200) {
                    if (status == 401) {
                        // A 401 is turned into an error when there is no port or after one
                        // authentication attempt, so repeated 401s cannot loop.
                        if (session.port == null || session.authenticated) {
                            RtspSession.deliverResponse(session, new RtspProtocolException(RtspUtils.statusText(method) + " " + status));
                            return;
                        }

                        ImmutableList authHeaders = rtspHeaders.getHeaders("WWW-Authenticate");
                        if (authHeaders.isEmpty()) {
                            throw NonRetryableException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null);
                        }
                        // Tries the challenges in order and stops at the first with scheme 2. If
                        // none has it, the last one parsed stays in authChallenge.
                        for (int i = 0; i < authHeaders.size(); i++) {
                            session.authChallenge = RtspUtils.parseChallenge((String) authHeaders.get(i));
                            if (session.authChallenge.scheme == 2) {
                                break;
                            }
                        }
                        RtspSession.getListeners(session).getSubscribeMode();
                        session.authenticated = true;
                        return;
                    }
                    if (status == 461) {
                        String text = RtspUtils.statusText(method) + " " + status;
                        String transport = pendingRequest.headers.getHeader("Transport");
                        Assertions.checkNotNull(transport);
                        // For method 10 whose request transport does not mention TCP the error is
                        // fatal; every other 461 becomes a protocol exception.
                        RtspSession.deliverResponse(session,
                                method == 10 && !transport.contains("TCP")
                                        ? new RtspFatalException(text)
                                        : new RtspProtocolException(text));
                        return;
                    }
                    // Every other non-200 status except the redirects 301 and 302 is delivered to
                    // the session as a protocol exception.
                    if (status != 301 && status != 302) {
                        RtspProtocolException rtspProtocolException = new RtspProtocolException(RtspUtils.statusText(method) + " " + status);
                        RtspSession.deliverResponse(session, rtspProtocolException);
                        return;
                    }
                    // A redirect resets a set session id to 0 and leaves -1 unchanged.
                    if (session.sessionId != -1) {
                        session.sessionId = 0;
                    }
                    String location = rtspHeaders.getHeader("Location");
                    if (location == null) {
                        session.listener.onMessage("Redirection without new location.", null);
                        return;
                    }

                    // The session takes its host and port from the Location URI, then listeners
                    // are told the new host.
                    Uri locationUri = Uri.parse(location);
                    session.host = RtspUtils.getHost(locationUri);
                    session.port = RtspUtils.getPort(locationUri);
                    RtspSession.getListeners(session).notifyListeners(RtspSession.getHost(session), session.authRetried);
                    return;
                }
                // A 200 is handled by the method of the matched request. The listed methods need
                // no follow-up, and an unknown method throws IllegalStateException, which the
                // catch below does not cover.
                switch (method) {
                    case 1:
                    case 3:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                    case 12:
                        return;
                    case 2:
                        listener.enqueue(new AssetMediaDataSource(rtspHeaders, 19,
                                SdpParser.parse((String) rtspResponse.body), false));
                        return;
                    case 4:
                        listener.submit(new HeadersBuilder(RtspUtils.getPublicMethods(rtspHeaders.getHeader("Public"))));
                        return;
                    case 5:
                        listener.flush();
                        return;
                    case 6: {
                        String range = rtspHeaders.getHeader("Range");
                        // A missing Range header falls back to RangeHeader.EMPTY. An RTP-Info
                        // header that fails to parse becomes an empty track list instead of an
                        // error.
                        RangeHeader rangeHeader = range == null ? RangeHeader.EMPTY : RangeHeader.parse(range);
                        ImmutableList trackInfos;

                        try {
                            String rtpInfo = rtspHeaders.getHeader("RTP-Info");
                            trackInfos = rtpInfo == null ? ImmutableList.of() : RtpInfoParser.parse(RtspSession.getHost(session), rtpInfo);
                        } catch (NonRetryableException e) {
                            trackInfos = ImmutableList.of();
                        }
                        listener.sendRequest(new CallbackHolder(rangeHeader, trackInfos));
                        return;
                    }
                    case 10: {
                        String sessionHeader = rtspHeaders.getHeader("Session");
                        String transportHeader = rtspHeaders.getHeader("Transport");
                        // Both headers are required. Missing either turns, through the catch
                        // below, into a protocol exception for the session.
                        if (sessionHeader == null || transportHeader == null) {
                            throw NonRetryableException.createForMalformedManifest("Missing mandatory session or transport header", null);
                        }

                        SessionInfo sessionInfo = RtspUtils.getSession(sessionHeader);
                        listener.dispatch(new SessionHolder(sessionInfo, 29));
                        return;
                    }
                    default:
                        throw new IllegalStateException();
                }
            } catch (NonRetryableException | IllegalArgumentException e) {
                RtspSession.deliverResponse(session, new RtspProtocolException(e));
            }
        } else {
            // A first line that is not a response must match the request pattern: group 1 is the
            // method name and group 2 the URI.
            Matcher matcher = RtspUtils.REQUEST_PATTERN.matcher((CharSequence) message.get(0));
            Assertions.checkArgument(matcher.matches());
            String methodName = matcher.group(1);
            RtspUtils.validateSession(methodName);
            String uriString = matcher.group(2);
            Uri.parse(uriString);

            int indexOf = message.indexOf("");
            Assertions.checkArgument(indexOf > 0);
            List headerLines = message.subList(1, indexOf);
            TaggedHolder builder = new TaggedHolder(21);
            builder.addHeaders(headerLines);
            RtspHeaders requestHeaders = builder.createNormalizer();

            Joiner.on(RtspUtils.HEADER_SEPARATOR).join(message.subList(indexOf + 1, message.size()));

            String cseq = requestHeaders.getHeader("CSeq");
            // The reply echoes the request's CSeq. A missing CSeq makes parseInt throw
            // NumberFormatException.
            final int parseInt = Integer.parseInt(cseq);

            RtspResponse messageSender = session.messageSender;
            RtspSession senderSession = (RtspSession) messageSender.body;
            // Every request from the server is answered with 405 and an empty body. The headers
            // are built from the sender's user agent, its authRetried value and the echoed CSeq.
            RtspResponse response = new RtspResponse(405,
                    new TaggedHolder(senderSession.userAgent, senderSession.authRetried, parseInt).createNormalizer(), "");
            RtspHeaders responseHeaders = (RtspHeaders) response.headers;

            Assertions.checkArgument(responseHeaders.getHeader("CSeq") != null);

            ImmutableList.Builder lines = new ImmutableList.Builder();
            int responseStatus = response.status;
            String reason;
            // Maps the status to its reason phrase and throws IllegalArgumentException for any
            // status not listed. Here it is 405, giving "Method Not Allowed".
            switch (responseStatus) {
                case 200:
                    reason = "OK";
                    break;
                case 301:
                    reason = "Move Permanently";
                    break;
                case 302:
                    reason = "Move Temporarily";
                    break;
                case 400:
                    reason = "Bad Request";
                    break;
                case 401:
                    reason = "Unauthorized";
                    break;
                case 404:
                    reason = "Not Found";
                    break;
                case 405:
                    reason = "Method Not Allowed";
                    break;
                case 454:
                    reason = "Session Not Found";
                    break;
                case 455:
                    reason = "Method Not Valid In This State";
                    break;
                case 456:
                    reason = "Header Field Not Valid";
                    break;
                case 457:
                    reason = "Invalid Range";
                    break;
                case 461:
                    reason = "Unsupported Transport";
                    break;
                case 500:
                    reason = "Internal Server Error";
                    break;
                case 505:
                    reason = "RTSP Version Not Supported";
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            // Builds a status line such as "RTSP/1.0 405 Method Not Allowed".
            lines.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", responseStatus, reason));

            ImmutableListMultimap allHeaders = responseHeaders.getAllHeaders();
            Iterator iterator = allHeaders.keySet().iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                ImmutableList values = allHeaders.get(name);
                // Each header value gets its own "name: value" line, so a repeated header produces
                // repeated lines.
                for (int i = 0; i < values.size(); i++) {
                    lines.add(Util.formatInvariant("%s: %s", name, values.get(i)));
                }
            }

            // An empty line then the body, the same layout this method splits incoming messages
            // on.
            lines.add("");
            lines.add((String) response.body);
            ImmutableList responseLines = lines.build();
            RtspSession.logMessage(senderSession, responseLines);
            senderSession.writer.write(responseLines);

            // Raises the sender's status to at least the request's CSeq plus one and never lowers
            // it. From 4, CSeq 7 gives 8, while CSeq 2 leaves 4.
            messageSender.status = Math.max(messageSender.status, parseInt + 1);
        }
    }
}
