package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Path;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.bean.SubtitleData;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Job (subtitles, issue 15): a loaded subtitle is cached under the subtitles folder for the address
 * playing, and the subtitle search's pages come in without repeats.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitleJobsTest {

    @Test
    public void aLoadedSubtitleIsCachedAndSearchPagesComeInOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleSubtitleView view = new SimpleSubtitleView(activity);
        SubtitleController.url = "http://127.0.0.1/v/movie.m3u8";
        TimedText text = new TimedText();
        text.cues.put(1000, new TimedText.Caption(1000, 2000, "Hello"));
        String srt = "1\n00:00:01,000 --> 00:00:02,000\nHello\n";
        new MultiTypeHolder(0, null, view.controller)
                .onSubtitleLoaded(new SubtitleLoadResult(text, "http://127.0.0.1/sub/a.srt", "/a.srt", srt));

        assertEquals(1, view.controller.captions.size());
        String cached = Cache.get(ClickFeedback.cacheKey(SubtitleController.url), "");
        assertEquals(new File(Path.zimu(), "a.srt").getAbsolutePath(), cached);
        assertEquals(srt, new String(Files.readAllBytes(new File(cached).toPath()), StandardCharsets.UTF_8));

        // A name leading out of the subtitles folder is not written.
        SubtitleController.url = "http://127.0.0.1/v/other.m3u8";
        new MultiTypeHolder(0, null, view.controller)
                .onSubtitleLoaded(new SubtitleLoadResult(text, "http://127.0.0.1/sub/b.srt", "/../b.srt", srt));
        assertEquals("", Cache.get(ClickFeedback.cacheKey(SubtitleController.url), ""));

        // Search results: a new search replaces the list, the next page is added once.
        SubtitlePanel panel = new SubtitlePanel(activity);
        panel.maxPages = 3;
        TaggedHolder observer = new TaggedHolder(panel, 0);
        observer.onSubtitles(new SubtitleData(new java.util.ArrayList<>(Arrays.asList(new Subtitle("a1", "http://127.0.0.1/a1.zip", true),
                new Subtitle("a2", "http://127.0.0.1/a2.zip", true))), true, true));
        observer.onSubtitles(new SubtitleData(new java.util.ArrayList<>(Arrays.asList(new Subtitle("b1", "http://127.0.0.1/b1.zip", true))), true, false));
        assertEquals(3, panel.adapter.getData().size());
        assertEquals(3, panel.subtitles.size());
        assertEquals("b1", panel.adapter.getData().get(2).getName());
        assertEquals(3, panel.page);
    }
}
