/*
 * One callback object serves several interfaces: pager navigation, storage permission results,
 * launching activities for results, playback-controller messages and Glide stream encoding. Each
 * callback casts the shared target to a different type (PagerHolder, StorageDialogHolder,
 * Activity, VodFlowController, ArrayPool), so each instance only works for the callbacks whose
 * type matches what it was built with. Calling any other callback throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.VodFlowController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONException;

public final class VodPlaybackCallbacks implements AccessibilityViewCommand, PermissionListener, StorageListener, HostCallbacks, Encoder
{
    /**
     * Holds the single context object each callback casts; its required type depends on which
     * interface method is invoked.
     */
    public Object target;

    public VodPlaybackCallbacks(Object target){
        this.target = target;
    }

    @Override // 切换到下一页
    public boolean perform(View actionView, AccessibilityViewCommand.CommandArguments event){
        ViewPager2 vp = (ViewPager2) actionView;
        PagerHolder ph = (PagerHolder) target;
        // The next index comes from the view the action ran on, but the page change is applied to
        // the holder's own pager, and only while that pager accepts user input. True is returned
        // even when nothing moves.
        int playNext = vp.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) ph.viewPager;
        if (pager.isUserInputEnabled()) pager.setCurrentItem(playNext, true);
        return true;
    }

    // 储存权限请求完成监听
    @Override
    public void onStoragePermission(boolean granted){
        // A denied permission does nothing here; a grant hides the storage permission prompt
        // inside the holder's container.
        if (granted) {
            StorageDialogHolder sdh = (StorageDialogHolder) target;
            ToastHelper.show("已获得存储权限");
            sdh.container.findViewById(R.id.sourceStoragePermission).setVisibility(View.GONE);
        }
    }

    // 跳转外部Activity并等待结果
    @Override
    public void startForResult(Intent intent, int requestCode){
        ((Activity) target).startActivityForResult(intent, requestCode);
    }

    @Override
    public void handleMessage(Message message) {
        // Handles codes 1000 to 1004 for the playback controller; any other code falls through the
        // switch untouched.
        int messageWhat = message.what;
        VodFlowController controller = (VodFlowController) target;
        switch (messageWhat) {
            case 1000: {
                // 显示进度
                controller.progressView.setVisibility(View.VISIBLE);
                break;
            }

            case 1001: {
                // 隐藏进度
                controller.progressView.setVisibility(View.GONE);
                break;
            }

            case 1002: {
                // 显示控制面板
                controller.topBar.setVisibility(View.VISIBLE);
                controller.topBar.setAlpha(0f);
                // Each bar starts half its height off its edge, fully transparent, and slides back
                // into place over 250 ms.
                controller.topBar.setTranslationY(-controller.topBar.getHeight() / 2);
                controller.topBar.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(250)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(null);
                controller.bottomBar.setVisibility(View.VISIBLE);
                controller.bottomBar.setAlpha(0f);
                controller.bottomBar.setTranslationY(controller.bottomBar.getHeight() / 2);
                controller.bottomBar.animate()
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(250)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(null);
                controller.bottomBar.requestFocus();
                // hideRunnable is posted 255 ms later, just after the 250 ms entrance animations
                // finish.
                controller.handler.postDelayed(controller.hideRunnable, 255L);
                controller.controlsLayout.setVisibility(View.VISIBLE);
                controller.lockView.setVisibility(View.VISIBLE);
                // A set skipFocusChange flag consumes one display without moving focus. Otherwise
                // the seek bar takes focus once when flagged, and the play/pause button takes it
                // in every other case.
                if ( controller.skipFocusChange) {
                    controller.skipFocusChange = false;
                }
                else {
                    if (controller.focusSeekBarNext) {
                        controller.seekBar.requestFocus();
                        controller.focusSeekBarNext = false;
                    } else {
                        controller.playPauseButton.requestFocus();
                    }
                }
                break;
            }

            // Bars slide half their height outward while fading, each with its own end listener
            // tagged 0 or 1. The controls layout and lock view are hidden at once rather than
            // after the animation.
            case 1003: {
                // 隐藏
                controller.topBar.animate()
                        .translationY(-controller.topBar.getHeight() / 2)
                        .alpha(0f)
                        .setDuration(250)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(new AnimationEndListener(this,0));
                controller.bottomBar.animate()
                        .translationY(controller.bottomBar.getHeight() / 2)
                        .alpha(0f)
                        .setDuration(250)
                        .setInterpolator(new DecelerateInterpolator())
                        .setListener(new AnimationEndListener(this,1));
                controller.controlsLayout.setVisibility(View.GONE);
                controller.lockView.setVisibility(View.GONE);
                break;
            }

            case 1004: {
                // 设置倍速
                if (controller.hasSpeedConfig()) {
                    try
                    {
                        float playbackSpeed = (float) controller.playerConfig.getDouble("sp");
                        controller.player.setSpeed(playbackSpeed);
                    }
                    catch (JSONException jsonException)
                    {
                        jsonException.printStackTrace();
                    }
                }
                else
                {
                    controller.handler.sendEmptyMessageDelayed(1004, 100L);
                }
                break;
            }
        }
    }

    @Override
    public boolean encode(Object data, File file, Options sink) {
        InputStream inputStream = (InputStream)data;
        ArrayPool bufferPool = (ArrayPool) target;
        // A 64 KiB buffer is borrowed from the pool and returned in the finally block on every
        // path.
        byte[] buffer = (byte[])bufferPool.get(65536, byte[].class);

        int bytesRead;
        boolean isSuccess = false;
        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
            // Chunks are copied until read reports -1, and only reaching that end marks the encode
            // as successful.
            do {
                bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) {
                    os.close();
                    isSuccess = true;
                    break;
                }
                os.write(buffer,0,bytesRead);
            } while (true);
        } catch (IOException e) {
            // A failed copy is logged only when debug logging is enabled for the tag, and false is
            // returned.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Also closes the stream on the exception path whenever it was opened.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            bufferPool.put(buffer);
        }
        return isSuccess;
    }

    @Override
    public void onPermissionResult(ArrayList list, boolean granted) {
        // When the flag is true, the toast is shown and a chooser dialog built from the
        // container's context is passed with the list to SubtitleTrack.show. Otherwise only a
        // toast is shown.
        if(granted)
        {
            ToastHelper.show("获取存储权限失败,请在系统设置中开启");
            StorageDialogHolder storageDialogHolder = (StorageDialogHolder) target;
            SubtitleTrack.show(
                    ChooserDialog.create(storageDialogHolder.container.getContext()),
                    list);
        }
        else {
            // 显示 "获取存储权限失败"
            ToastHelper.show("获取存储权限失败");
        }
    }

    /**
     * Leaves target null, so it must be assigned through the public field before any callback
     * runs.
     */
    public VodPlaybackCallbacks() {
    }
}
