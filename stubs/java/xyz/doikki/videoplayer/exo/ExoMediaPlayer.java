package xyz.doikki.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Stands in for DKPlayer's Exo module's ExoMediaPlayer (player-exo, built on ExoPlayer 2.18, which
 * Maven Central doesn't serve): an AbstractPlayer over media3's ExoPlayer, which does the work.
 */
public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {

    private final Context context;
    private ExoPlayer player;
    private MediaSource source;
    private float speed = 1f;
    private boolean preparing;

    public ExoMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        player = new ExoPlayer.Builder(context).build();
        setOptions();
        player.addListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) http.setDefaultRequestProperties(headers);
        // media3's HLS and DASH modules aren't served here: every address is read as one stream
        source = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context, http)).createMediaSource(MediaItem.fromUri(path));
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // Asset sources are not played by this engine.
        mPlayerEventListener.onError();
    }

    @Override
    public void start() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void prepareAsync() {
        player.setPlaybackParameters(new PlaybackParameters(speed));
        preparing = true;
        player.setMediaSource(source);
        player.prepare();
    }

    @Override
    public void reset() {
        player.stop();
        player.clearMediaItems();
        player.setVideoSurface(null);
        preparing = false;
    }

    @Override
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        return (state == Player.STATE_BUFFERING || state == Player.STATE_READY) && player.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public void release() {
        player.removeListener(this);
        player.release();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setVideoSurfaceHolder(holder);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        player.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setOptions() {
        // Plays once prepared, as the other engines start on prepared.
        player.setPlayWhenReady(true);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (preparing) {
            // Ready for the first time is prepared, and the first frame counts as shown.
            if (state == Player.STATE_READY) {
                preparing = false;
                mPlayerEventListener.onPrepared();
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
        } else if (state == Player.STATE_BUFFERING) {
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
        } else if (state == Player.STATE_READY) {
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
        } else if (state == Player.STATE_ENDED) {
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        mPlayerEventListener.onError();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
    }
}
