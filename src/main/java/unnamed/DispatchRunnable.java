/*
 * Packs many small, unrelated jobs into one Runnable type. The constructor stores a target object
 * and an integer kind, and run() casts the target to the type that kind expects and performs one
 * action on it. Examples include counting down a pending task, syncing danmaku with video
 * playback, tearing down workers and surfaces, and loading emoji font metadata. Kind and target
 * must match, or the cast throws ClassCastException. Any kind outside 0 to 27 falls to the default
 * branch, which treats the target as a DialogOwner.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.github.ralmelia.crawler.Spider;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.player.MyVideoView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch of run(); fixed at construction.
     */
    public final int kind;
    /**
     * Cast inside run() to whatever type the kind requires.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CountdownTask countDownRunnable = (CountdownTask) target;
                // The decrement and the cancellation check share one lock, so a cancel from
                // another thread either wins fully or not at all. With remaining at 1, one run
                // brings it to 0 and calls finish(); a further run brings it to -1 and calls
                // fail().
                synchronized (countDownRunnable.lock) {
                    if (!countDownRunnable.cancelled) {
                        long cachedRemainingCount = countDownRunnable.remaining - 1;
                        countDownRunnable.remaining = cachedRemainingCount;
                        if (cachedRemainingCount <= 0) {
                            if (cachedRemainingCount < 0) {
                                countDownRunnable.fail(new IllegalStateException());
                            } else {
                                countDownRunnable.finish();
                            }
                        }
                    }
                }
                break;
            case 1:
                ((HostActivity) target).activity.getWindow().setBackgroundDrawable(BaseActivity.backgroundDrawable);
                break;
            case 2:
                ((CarouselLayoutManager) target).setCarouselAlignment(((CarouselLayoutManager) target).getCarouselAlignment());
                break;
            case 3:
                ChooserDialog.showDialog((ChooserDialog) target);
                break;
            case 4:
                ClockTimer timer = ((TickHolder) target).timer;
                // Dereferencing the timer before the try means a null timer throws
                // NullPointerException here instead of being swallowed below.
                timer.getClass();
                try {
                    ((Date) timer.date).setTime(System.currentTimeMillis());
                    ClockListener clockListener = (ClockListener) timer.listener;
                    // Notify the listener every 30 seconds
                    if (clockListener != null && System.currentTimeMillis() / 1000L % 60L % 30L == 0L) {
                        UiThread.post(new ClockTick(clockListener, 1));
                    }
                } catch (Exception ignored) {

                }
                break;
            case 5:
                ((ComponentActivity) target).invalidateOptionsMenu();
                break;
            case 6:
                androidx.activity.ReportFullyDrawnExecutorImpl executor = (androidx.activity.ReportFullyDrawnExecutorImpl) target;
                Runnable pendingRunnable = executor.runnable;
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                    // Cleared only after a normal return, so later runs do nothing. If the
                    // runnable throws, it stays queued.
                    executor.runnable = null;
                }
                break;
            case 7:
                DeferredTask.execute((DeferredTask) target);
                break;
            case 8:
                PendingCounter delayInfo = (PendingCounter) target;
                // Same countdown as kind 0 but without a lock or a cancel flag. A count of 1
                // becomes 0 and finishes the owner; a count that goes negative throws with that
                // negative value as the message.
                int earlyCount = delayInfo.count - 1;
                delayInfo.count = earlyCount;
                if (earlyCount <= 0) {
                    if (earlyCount < 0) {
                        throw new IllegalStateException(String.valueOf(delayInfo.count));
                    }
                    delayInfo.owner.finish();
                }
                break;
            case 9:
                Session session = (Session) target;
                Token token = session.flush();
                // The token returned by flush() is passed both as the payload and inside the
                // callback, and only then is the holder finished.
                session.dispatch(token, 1028, new TokenCallback(token));
                session.holder.finish();
                break;
            case 10:
                AudioOutput audioOutputCleanupJob = (AudioOutput) target;
                // Releases only after idleMillis reaches 300000 ms (five minutes), then resets the
                // idle time so the next release needs another full idle period.
                if (audioOutputCleanupJob.idleMillis >= 300000) {
                    audioOutputCleanupJob.releaser.release();
                    audioOutputCleanupJob.idleMillis = 0;
                }
                break;
            case 11:
                PendingTask completionListener = (PendingTask) target;
                // The done flag makes delivery one-shot. The listener is optional, but the task
                // always leaves its owner's pending collection once it runs.
                if (!completionListener.done) {
                    ResultListener postBackListener = completionListener.listener;
                    if (postBackListener != null) {
                        postBackListener.accept(completionListener.payload);
                    }
                    completionListener.owner.pending.remove(completionListener);
                    completionListener.done = true;
                    return;
                }
                break;
            case 12:
                ((Notifier) target).dispatch(null);
                break;
            case 13:
                ((SpinnerHolder) ((ItemHolder) target).holder).view.spinner.setSelection(0);
                break;
            case 14:
                loadTypeface();
                break;
            case 15:
                ((ObjectWrapper) target).flushPending();
                break;
            case 16:
                // The keyboard request goes through the context of the EditText itself, so that
                // view is the one that receives input.
                EditText keyboardEditText = (EditText) target;
                // With no manager the keyboard is not shown.
                InputMethodManager imm = (InputMethodManager) keyboardEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(keyboardEditText, 0);
                    break;
                }
                break;
            case 17:
                ((Spider) target).destroy();
                break;
            case 18:
                ExecutorHolder executorHolder = (ExecutorHolder) target;
                executorHolder.getClass();
                try {
                    // A failure in shutdownNow is only printed, so the release and destroy calls
                    // below still run. Exceptions from those two calls propagate.
                    executorHolder.executor.shutdownNow();
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                executorHolder.releasable.release();
                executorHolder.view.destroy();
                break;
            case 19:
                // Acts only while the picker is in keyboard input mode.
                if (((MaterialTimePicker) target).getInputMode() == MaterialTimePicker.INPUT_MODE_KEYBOARD) ((MaterialTimePicker) target).onDoubleTap();
                break;
            case 20:
                MyVideoView videoView = (MyVideoView) target;
                if (videoView.danmakuView != null && videoView.isPlaying()) {
                    DanmakuView danmakuView = videoView.danmakuView;
                    // Seeks only when a danmaku view exists, the video is playing and the danmaku
                    // handler is prepared.
                    if (danmakuView.handler != null && danmakuView.handler.prepared) {
                        DanmakuView seekView = videoView.danmakuView;
                        long currentPosition = videoView.getCurrentPosition();
                        Handler handler = seekView.handler;
                        if (handler == null) {
                            seekView.prepare();
                            handler = seekView.handler;
                        } else {
                            // Dropping queued messages first keeps an older seek from being
                            // processed after this newer position.
                            handler.removeCallbacksAndMessages(null);
                        }
                        // Sync the danmaku position with the video position
                        if (handler != null) {
                            handler.obtainMessage(1, Long.valueOf(currentPosition)).sendToTarget();
                        }
                    }
                }
                break;
            case 21:
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                break;
            case 22:
                ArrayList<Disposable> disposableArrayList = ((Registry) target).items;
                try {
                    // Each non-null item is disposed with false. If one throws, the loop stops and
                    // clear() is skipped, so the list keeps all its items.
                    for (Disposable d : disposableArrayList) {
                        if (d != null) {
                            d.dispose(false);
                        }
                    }
                    disposableArrayList.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                PermissionFragment permissionFragment = (PermissionFragment) target;
                Activity activity = permissionFragment.getActivity();
                if (activity != null) {
                    boolean canDrawOverlays = android.provider.Settings.canDrawOverlays(activity);
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("PermissionFragment onActivityResult: ");
                    stringBuilder2.append(canDrawOverlays);
                    // The callback is static, so it outlives the fragment. It gets exactly one
                    // granted or denied report and is then set to null so no later result reaches
                    // it.
                    FloatBuilder floatCallback = PermissionFragment.callback;
                    if (floatCallback != null) {
                        if (canDrawOverlays) {
                            floatCallback.onGranted();
                        } else {
                            floatCallback.onDenied("No permission exception. You need to turn on overlay permissions.");
                        }
                    }
                    PermissionFragment.callback = null;
                    // commitAllowingStateLoss lets the removal go through even if the activity has
                    // already saved its state.
                    permissionFragment.getFragmentManager().beginTransaction().remove(permissionFragment).commitAllowingStateLoss();
                    break;
                }
                break;
            case 24:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) target;
                // State 0 triggers ON_PAUSE and records the pause. ON_STOP follows only once count
                // is 0 and a pause has been recorded, so a holder with state 0 and count 0 gets
                // both events in order.
                if (lifecycleHolder.state == 0) {
                    lifecycleHolder.paused = true;
                    lifecycleHolder.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleHolder.count == 0 && lifecycleHolder.paused) {
                    lifecycleHolder.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleHolder.stopped = true;
                    break;
                }
                break;
            case 25:
                ((HandlerThread) target).quit();
                break;
            case 26:
                ((SearchBar) target).startOnLoadAnimation();
                break;
            case 27:
                SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) target;
                Surface surface = surfaceView.getVideoSurface();
                // getVideoSurface() can return null, and only an existing surface is released.
                if (surface != null) {
                    surface.release();
                }
                break;
            default:
                DialogOwner dialogOwner=(DialogOwner) target;
                dialogOwner.dismissCode();
                break;
        }
    }

    /**
     * Loads emoji metadata for the TypefaceLoader target and reports it to the loader's callback.
     * Success leads to onLoaded and any throwable leads to onFailed. Both paths end with finish().
     */
    private final void loadTypeface() {
        final TypefaceLoader loader = (TypefaceLoader) target;
        synchronized (loader.lock) {
            // A callback that is already null means nobody is waiting, so the fetch is skipped
            // entirely.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo fetchFonts = loader.fetchFonts();
            int resultCode = fetchFonts.getResultCode();
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            if (resultCode != 0) {
                // Any nonzero result, including 2, ends here and is reported through onFailed by
                // the outer catch.
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo loaded;

            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper fontProvider = loader.provider;
                Context context = loader.context;
                fontProvider.getClass();

                FontsContractCompat.FontInfo[] fonts = new FontsContractCompat.FontInfo[]{fetchFonts};
                Typeface build = FontsContractCompat.buildTypeface(context, null, fonts);
                MappedByteBuffer byteBuffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, fetchFonts.getUri());

                // MetadataRepo.create needs both the built typeface and the memory-mapped font
                // file, so a missing one fails the load.
                if (byteBuffer == null || build == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    loaded = MetadataRepo.create(build, byteBuffer);
                } finally {
                    // The nested finally blocks end both trace sections in reverse order even when
                    // creation throws.
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }

            synchronized (loader.lock) {
                // The callback is read again under the lock because it may have been cleared while
                // the font was loading. A cleared callback means the result is dropped.
                EmojiCompat.MetadataRepoLoaderCallback callbackExternal = loader.callback;
                if (callbackExternal != null) {
                    callbackExternal.onLoaded(loaded);
                }
            }
            loader.finish();
        } catch (Throwable throwable) {
            synchronized (loader.lock) {
                EmojiCompat.MetadataRepoLoaderCallback callbackReference = loader.callback;
                if (callbackReference != null) {
                    callbackReference.onFailed(throwable);
                }
            }
            // finish() runs outside the lock on both the success and failure paths.
            loader.finish();
        }
    }
}
