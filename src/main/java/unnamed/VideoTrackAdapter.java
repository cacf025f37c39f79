package unnamed;

import android.app.Dialog;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The video-track chooser's items and choice (as for audio tracks).
 */
public class VideoTrackAdapter extends AudioTrackAdapter {

    /**
     * All behaviour comes from AudioTrackAdapter, and the arguments pass through unchanged.
     */
    public VideoTrackAdapter(List<TrackInfo.Track> tracks, AbstractPlayer player, Dialog dialog, int kind) {
        super(tracks, player, dialog, kind);
    }
}
