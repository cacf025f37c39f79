/*
 * Wraps the IJK engine for the video view. Before playback it sets the engine's options and its
 * data source, passing the user agent on as an option. After preparing, it reports the audio and
 * video tracks with the selected one marked, and it switches tracks by the index it reported.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The IJK player that IjkPlayerFactory builds: sets the engine's options and its data source, and
 * lists and selects its tracks.
 */
public class IjkVideoPlayer extends AbstractIjkVideoPlayer implements TrackSource {

    public IjkVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void setOptions() {
        // Playback starts once preparing ends, seeks land on the exact position, broken network
        // streams reconnect, and cached DNS answers are cleared.
        this.mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1);
        this.mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        this.mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        this.mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // The engine reads the user agent from its own option, not from the headers.
        if (headers != null && !TextUtils.isEmpty(headers.get("User-Agent"))) {
            this.mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", headers.get("User-Agent"));
        }
        this.mediaPlayer.setDataSource(path, headers);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // Asset sources are not played by this engine.
        ((BaseVideoView) this.mPlayerEventListener).onError();
    }

    @Override
    public TrackInfo getTrackInfo() {
        // A null array means the engine has no track list yet, so callers get null rather than an
        // empty TrackInfo.
        IjkTrackInfo[] tracks = this.mediaPlayer.getTrackInfo();
        if (tracks == null) return null;
        TrackInfo info = new TrackInfo();
        for (int i = 0; i < tracks.length; i++) {
            int type = tracks[i].getTrackType();
            // Each track keeps its position in the engine's array as its index. It is marked
            // selected when the engine's selected track for that type has the same position; for
            // example, with audio at 1 and 2 and 2 selected, only index 2 is marked.
            TrackInfo.Track track = new TrackInfo.Track(i, tracks[i].getInfoInline(), tracks[i].getLanguage(), this.mediaPlayer.getSelectedTrack(type) == i);
            // Tracks of any other type, such as subtitles, go into neither list.
            if (type == IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO) info.audioTracks.add(track);
            else if (type == IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO) info.videoTracks.add(track);
        }
        return info;
    }

    @Override
    public void setTrack(int index) {
        // The index is the engine's array position carried by a TrackInfo.Track, not a position
        // within the audio or video list.
        this.mediaPlayer.selectTrack(index);
    }
}
