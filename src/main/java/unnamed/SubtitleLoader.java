/*
 * Reads a subtitle on a background thread, over HTTP(S) through GetRequestFactory or else as a
 * local file. It parses the SRT blocks into a TimedText keyed by start time and posts the result
 * to the main thread.
 */
package unnamed;

import android.net.Uri;

import com.github.ralmelia.utils.Io;
import com.github.tvbox.osc.base.App;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The subtitle engine's loader: reads an SRT subtitle from an address or a local path and hands
 * the result to onSubtitleLoaded (null when it can't be read).
 */
public class SubtitleLoader {
    private static final Pattern TIME = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    public static void load(String url, SubtitleController controller) {
        new Thread(() -> {
            SubtitleLoadResult result;
            try {
                result = read(url);
            } catch (IOException e) {
                result = null;
            }
            // Copied into a final local, since the posted lambda can only capture an effectively
            // final variable.
            SubtitleLoadResult loaded = result;
            App.post(() -> new MultiTypeHolder(0, url, controller).onSubtitleLoaded(loaded));
        }).start();
    }

    public static SubtitleLoadResult read(String url) throws IOException {
        String content;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            content = new GetRequestFactory(url).execute().body().string();
        } else {
            content = Io.read(new FileInputStream(url));
        }
        String path = Uri.parse(url).getPath();
        // The file name keeps its leading slash: the path /subs/a.srt gives "/a.srt".
        return new SubtitleLoadResult(parse(content), url, path.substring(path.lastIndexOf('/')), content);
    }

    /**
     * SRT blocks: a number, "start --> end", then the caption's lines.
     */
    public static TimedText parse(String content) {
        TimedText text = new TimedText();
        // Carriage returns are removed, then the text is split into blocks at blank lines. A block
        // with no matching timing line adds nothing.
        for (String block : content.replace("\r", "").split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            for (int i = 0; i < lines.length; i++) {
                Matcher m = TIME.matcher(lines[i]);
                if (m.find()) {
                    int start = millis(m, 1);
                    // The caption is every line after the timing line, joined with newlines, and
                    // is stored under its start in milliseconds.
                    text.cues.put(start, new TimedText.Caption(start, millis(m, 5), String.join("\n", Arrays.copyOfRange(lines, i + 1, lines.length))));
                    break;
                }
            }
        }
        return text;
    }

    private static int millis(Matcher m, int group) {
        // The four groups are hours, minutes, seconds and fraction, so 00:01:02,500 gives
        // ((0*60+1)*60+2)*1000+500 = 62500 ms. Starting at group 5 reads the end time the same
        // way.
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60 + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(m.group(group + 3));
    }
}
