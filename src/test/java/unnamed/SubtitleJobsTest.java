package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Path;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The play screen's subtitle button searches subtitles for the video
 * (pages come in once each), and the one chosen is loaded, cached under the subtitles folder and
 * loaded again when the episode plays again.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitleJobsTest {

    /**
     * The rule serves the routes below at sites.base and records each request path.
     */
    @Rule
    public final Sites sites = new Sites();

    static final String SRT = "1\n00:00:01,000 --> 00:00:02,500\nHello\n\n2\n00:00:03,000 --> 00:00:04,000\nWorld\n";

    @Test
    public void theSubtitleButtonSearchesPagesAndTheChosenSubtitleIsLoadedAndCached() throws Exception {
        // Page 1 reports 2 pages and two rows. Any other page returns row c, so an extra request
        // would add a duplicate row.
        sites.routes.put("/subs", q -> "1".equals(q.get("pg"))
                ? "{\"pagecount\":2,\"list\":[{\"name\":\"a\",\"url\":\"" + sites.base + "/sub/a.srt\"},{\"name\":\"b\",\"url\":\"" + sites.base + "/b.zip\"}]}"
                : "{\"pagecount\":2,\"list\":[{\"name\":\"c\",\"url\":\"" + sites.base + "/c.srt\"}]}");
        sites.routes.put("/sub/a.srt", q -> SRT);
        // Points the subtitle search at the local server.
        Cache.put("subtitle_search_url", sites.base + "/subs");
        // The site has two episodes, each written as name$url and separated by '#'.
        PlayFragment fragment = Sites.openDetail(sites.startHome(sites.movieSite("s1", 1, "E1$http://127.0.0.1/e1.m3u8#E2$http://127.0.0.1/e2.m3u8"))).playFragment;
        Sites.await(() -> Sites.playing(fragment) != null);

        fragment.vodController.findViewById(R.id.play_subtitle).performClick();
        SubtitlePanel panel = (SubtitlePanel) ShadowDialog.getLatestDialog();
        // The first page shows; its last row asks for the second page, which is added once.
        Sites.await(() -> panel.adapter.getData().size() == 3);
        assertEquals("c", panel.adapter.getData().get(2).getName());
        assertTrue(sites.requests.contains("/subs?wd=Movie&pg=1"));
        assertTrue(sites.requests.contains("/subs?wd=Movie&pg=2"));
        // Waits and drains the main looper so that any further page request would have shown up
        // before the checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, panel.adapter.getData().size());
        assertFalse(sites.requests.contains("/subs?wd=Movie&pg=3"));

        // Choosing row a, a plain .srt, loads it directly.
        panel.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SubtitleController engine = ((SimpleSubtitleView) fragment.vodController.subtitleView).controller;
        Sites.await(() -> engine.captions.size() == 2);
        assertFalse(panel.isShowing());
        assertEquals("World", engine.captions.get(1).content);
        // The cache key belongs to episode index 0 of site s1. Its value is the path of the copy
        // saved under the subtitles folder, named after the last part of the address.
        String key = ClickFeedback.cacheKey("subtitle#s1-v1-m3u8-0");
        File cached = new File(Path.zimu(), "a.srt");
        assertEquals(cached.getAbsolutePath(), Cache.get(key, ""));
        assertEquals(SRT, new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8));

        // The next episode has its own subtitle key, without the last one's captions.
        PlayScreenTest.press(fragment, R.id.play_next);
        Sites.await(() -> engine.captions.isEmpty() && "subtitle#s1-v1-m3u8-1".equals(SubtitleController.url));
        // Played again, an episode gets its subtitle back from the cache.
        PlayScreenTest.press(fragment, R.id.play_pre);
        // Episode 0's key still maps to the saved file, so its captions return.
        Sites.await(() -> engine.captions.size() == 2);
    }

    @Test
    public void anArchiveIsUnpackedIntoTheSubtitlesFolderAndNamesLeavingItAreNotWritten() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // This entry name climbs out of the folder; only the base name x.srt may be written,
            // inside Path.zimu().
            zip.putNextEntry(new ZipEntry("../../x.srt"));
            zip.write(SRT.getBytes(StandardCharsets.UTF_8));
        }
        sites.serve("/b.zip", bytes.toByteArray());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleSubtitleView view = new SimpleSubtitleView(activity);
        SubtitlePanel panel = new SubtitlePanel(activity);
        panel.controller = view.controller;
        // An archive's files take its place in the list, without paging; only their own names are kept.
        panel.choose(new Subtitle("b", sites.base + "/b.zip", true));
        Sites.await(() -> panel.adapter.getData().size() == 1);
        File unpacked = new File(Path.zimu(), "x.srt");
        assertEquals(unpacked.getAbsolutePath(), panel.adapter.getData().get(0).getUrl());
        // An archive's file list has no further pages.
        assertFalse(panel.adapter.isLoadMoreEnable());
        // The static url decides which cache key the chosen subtitle is stored under.
        SubtitleController.url = "subtitle#s1-v1-m3u8-0";
        panel.choose(panel.adapter.getData().get(0));
        Sites.await(() -> view.controller.captions.size() == 2);
        assertEquals(unpacked.getAbsolutePath(), Cache.get(ClickFeedback.cacheKey(SubtitleController.url), ""));

        // A loaded address whose file name leads out of the subtitles folder is not written.
        SubtitleController.url = "subtitle#s1-v1-m3u8-1";
        new MultiTypeHolder(0, null, view.controller)
                .onSubtitleLoaded(new SubtitleLoadResult(SubtitleLoader.parse(SRT), "http://127.0.0.1/sub/b.srt", "/../b.srt", SRT));
        // Nothing is cached for this key, so the lookup returns its default "".
        assertEquals("", Cache.get(ClickFeedback.cacheKey(SubtitleController.url), ""));
    }
}
