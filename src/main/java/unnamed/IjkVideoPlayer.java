package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The IJK player that IjkPlayerFactory builds: sets the engine's options and its data source.
 */
public class IjkVideoPlayer extends AbstractIjkVideoPlayer {

    public IjkVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void setOptions() {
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
}
