package unnamed;

import android.app.Dialog;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The track chooser's items and choice: each track shows as its name and language, and the
 * chosen one is played on the engine that listed it.
 */
public class AudioTrackAdapter implements Stoppable {
    public final List<TrackInfo.Track> tracks;
    public final AbstractPlayer player;
    public final Dialog dialog;
    public final int kind;

    public AudioTrackAdapter(List<TrackInfo.Track> tracks, AbstractPlayer player, Dialog dialog, int kind) {
        this.tracks = tracks;
        this.player = player;
        this.dialog = dialog;
        this.kind = kind;
    }

    public String formatValue(Object value) {
        TrackInfo.Track track = (TrackInfo.Track) value;
        // Index 2, name "English" and language "en" show as "2 : English [en]". A null language
        // adds no brackets.
        return track.index + " : " + track.name + (track.language == null ? "" : " [" + track.language + "]");
    }

    public void onSettingChanged(int position, Object value) {
        TrackInfo.Track chosen = (TrackInfo.Track) value;
        for (TrackInfo.Track track : tracks) {
            // Compared by identity, so only the chosen object stays selected, even if another
            // track is equal to it.
            track.selected = track == chosen;
        }
        // DashTrackSource is checked first. An engine of neither type only gets the selected flags
        // updated.
        if (player instanceof DashTrackSource) {
            ((DashTrackSource) player).setTrack(chosen.index);
        } else if (player instanceof TrackSource) {
            ((TrackSource) player).setTrack(chosen.index);
        }
        dialog.dismiss();
    }
}
