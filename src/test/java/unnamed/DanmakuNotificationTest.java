/*
 * Covers two effects of opening a detail screen from a served movie site. First, the danmaku
 * switch in the settings dialog, reached by long-pressing the controller's play action, flips both
 * the view's visibility flag and its handler's flag. Second, playback starts the notification
 * service, whose notification first carries the title with no large icon and gains the cover once
 * the served image loads. The cover is a generated 32x18 PNG served at /v1.jpg, so the load
 * succeeds without any outside host.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.service.NotificationService;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/**
 * The danmaku toggle shows or hides the danmaku view; the playback notification
 * of the episode playing shows the title, then the cover once it loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DanmakuNotificationTest {

    @Rule
    public final Sites sites = new Sites();

    @Test
    public void theToggleShowsAndHidesTheDanmaku() throws Exception {
        PlayFragment fragment = Sites.openDetail(sites.startHome(sites.movieSite("s1", 1, "E1$http://127.0.0.1/e1.m3u8"))).playFragment;
        DanmakuView danmaku = fragment.videoView.danmakuView;
        // The controller's long-press action opens the danmaku settings, whose switch toggles it.
        fragment.vodController.findViewById(R.id.play_action).performLongClick();
        // Idling the main looper makes the dialog opened by the long press current before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toggle = ShadowDialog.getLatestDialog().findViewById(R.id.danmuToggle);

        toggle.performClick();
        assertTrue(danmaku.danmakuVisible);
        assertTrue(danmaku.handler.danmakusVisible);
        // Showing also leaves a message with what 8 queued on the handler.
        assertTrue(danmaku.handler.hasMessages(8));

        toggle.performClick();
        assertFalse(danmaku.danmakuVisible);
        assertFalse(danmaku.handler.danmakusVisible);
    }

    @Test
    public void playingAnEpisodeShowsTheNotificationWithTheTitleThenTheCover() throws Exception {
        Application app = App.instance;
        // The permission is granted first so the service may post its notification; recent Android
        // versions require it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ByteArrayOutputStream cover = new ByteArrayOutputStream();
        // A blank 32x18 RGB image encoded as PNG; these bytes are what the site serves as the
        // cover.
        ImageIO.write(new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB), "png", cover);
        sites.serve("/v1.jpg", cover.toByteArray());
        Sites.openDetail(sites.startHome(sites.movieSite("s1", 1, "第1集$http://127.0.0.1/e1.m3u8")));
        // Robolectric records a started service instead of running it, so the test waits for the
        // request and then builds the service from the recorded intent.
        Sites.await(() -> shadowOf(app).peekNextStartedService() != null);

        // The play screen starts the notification service, which shows the title, then the cover once loaded.
        NotificationService service = Robolectric.buildService(NotificationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(QuickNotificationHelper.NOTIFICATION_ID);
        // The title joins the movie name and the episode name with a space.
        assertEquals("Movie 第1集", shadowOf(shown).getContentTitle());
        // The cover has not loaded yet when the service starts, so there is no large icon.
        assertNull(shown.getLargeIcon());
        Sites.await(() -> shadowOf(manager).getNotification(QuickNotificationHelper.NOTIFICATION_ID).getLargeIcon() != null);
        assertEquals("Movie 第1集", shadowOf(shadowOf(manager).getNotification(QuickNotificationHelper.NOTIFICATION_ID)).getContentTitle());
        assertNotNull(service.coverImage);
    }
}
