package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The subtitle engine: once started (message 2184) it shows, every 300 ms, the caption at the
 * bound player's position plus the delay, on its host view.
 */
public class SubtitleController implements SubtitleEngine {
    // the cache name of the episode playing ("subtitle#" and its key): a loaded subtitle is kept under it
    public static String url;

    public List<TimedText.Caption> captions = new ArrayList<>();
    public SubtitleHost host;
    public AbstractPlayer mediaPlayer;
    public int delay;
    /**
     * On the main looper, so showCurrent and the host update run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 2184) {
            showCurrent();
            // Reschedules itself: once 2184 is sent, it repeats every 300 ms until the message is
            // removed from this handler.
            this.handler.sendEmptyMessageDelayed(2184, 300L);
        }
        return true;
    });

    public SubtitleController(SubtitleHost host) {
        this.host = host;
    }

    public void bindToMediaPlayer(AbstractPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void showCurrent() {
        if (mediaPlayer == null || host == null) {
            return;
        }
        // The delay shifts the lookup: with delay 500 at 10000 ms, the caption covering 10500 is
        // shown.
        long position = mediaPlayer.getCurrentPosition() + delay;
        String text = "";
        for (TimedText.Caption caption : captions) {
            // Both ends are inclusive. Where captions overlap, the first in list order wins; when
            // none covers the position, the shown text is cleared.
            if (caption.start <= position && position <= caption.end) {
                text = caption.content;
                break;
            }
        }
        host.showCaption(text);
    }
}
