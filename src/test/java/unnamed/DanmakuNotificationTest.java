package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.service.NotificationService;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs (issue 15): the danmaku toggle shows or hides the danmaku view; the playback notification
 * shows the title, then the cover once it loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DanmakuNotificationTest {

    @Test
    public void theToggleShowsAndHidesTheDanmaku() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        DanmakuView danmaku = activity.videoView.danmakuView;
        danmaku.宝勿完完全免购切购();
        // The controller's long-press action opens the danmaku settings, whose switch toggles it.
        activity.controller.findViewById(R.id.play_action).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toggle = ShadowDialog.getLatestDialog().findViewById(R.id.danmuToggle);

        toggle.performClick();
        assertTrue(danmaku.完付宝勿购盒);
        assertTrue(danmaku.免免.paused);
        assertTrue(danmaku.免免.hasMessages(8));

        toggle.performClick();
        assertFalse(danmaku.完付宝勿购盒);
        assertFalse(danmaku.免免.paused);
    }

    @Test
    public void theNotificationShowsTheTitleThenTheCover() {
        Application app = App.instance;
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        NotificationService service = Robolectric.buildService(NotificationService.class,
                new Intent(app, NotificationService.class).putExtra("title", "Movie 第1集")).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(QuickNotificationHelper.NOTIFICATION_ID);
        assertEquals("Movie 第1集", shadowOf(shown).getContentTitle());
        assertNull(shown.getLargeIcon());

        new ServiceHolder(service).onResourceReady(Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888), null);
        shadowOf(Looper.getMainLooper()).idle();
        shown = shadowOf(manager).getNotification(QuickNotificationHelper.NOTIFICATION_ID);
        assertEquals("Movie 第1集", shadowOf(shown).getContentTitle());
        assertNotNull(shown.getLargeIcon());
    }
}
