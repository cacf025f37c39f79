/*
 * Receives a playback address and plays it on the live screen by releasing that screen's video
 * view, pointing it at the address and starting it again. The target must be a
 * LivePlayClickListener, whose activity owns the video view.
 */
package unnamed;

import java.util.Date;

import com.github.tvbox.osc.bean.Epginfo;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/**
 * Receives the playback address of a past EPG programme (kind 1) and plays it on the UI thread.
 */
public final class EpgPlayCallback implements MessageListener {
    public final Object target;
    public final int position;
    public final Date date;
    public final Epginfo epg;
    public final int kind;

    public EpgPlayCallback(Object target, int position, Date date, Epginfo epg, int kind) {
        this.target = target;
        this.position = position;
        this.date = date;
        this.epg = epg;
        this.kind = kind;
    }

    @Override
    public void showMessage(String message) {
        LivePlayActivity activity = ((LivePlayClickListener) target).activity;
        // The player is touched only on the UI thread because the message can arrive from work off
        // that thread.
        activity.runOnUiThread(() -> {
            activity.videoView.release();
            activity.videoView.setUrl(message);
            activity.videoView.start();
        });
    }
}
