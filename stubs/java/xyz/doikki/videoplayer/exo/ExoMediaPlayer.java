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

    protected Context mAppContext;
    protected ExoPlayer mInternalPlayer;
    protected MediaSource mMediaSource;
    private PlaybackParameters mSpeedPlaybackParameters;
    private boolean mIsPreparing;

    public ExoMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mInternalPlayer = new ExoPlayer.Builder(mAppContext).build();
        setOptions();
        mInternalPlayer.addListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) http.setDefaultRequestProperties(headers);
        // media3's HLS and DASH modules aren't served here: every address is read as one stream
        mMediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(mAppContext, http)).createMediaSource(MediaItem.fromUri(path));
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // Asset sources are not played by this engine.
        mPlayerEventListener.onError();
    }

    @Override
    public void start() {
        mInternalPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        mInternalPlayer.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        mInternalPlayer.stop();
    }

    @Override
    public void prepareAsync() {
        if (mSpeedPlaybackParameters != null) mInternalPlayer.setPlaybackParameters(mSpeedPlaybackParameters);
        mIsPreparing = true;
        mInternalPlayer.setMediaSource(mMediaSource);
        mInternalPlayer.prepare();
    }

    @Override
    public void reset() {
        mInternalPlayer.stop();
        mInternalPlayer.clearMediaItems();
        mInternalPlayer.setVideoSurface(null);
        mIsPreparing = false;
    }

    @Override
    public boolean isPlaying() {
        int state = mInternalPlayer.getPlaybackState();
        return (state == Player.STATE_BUFFERING || state == Player.STATE_READY) && mInternalPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        mInternalPlayer.seekTo(time);
    }

    @Override
    public void release() {
        mInternalPlayer.removeListener(this);
        mInternalPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        return mInternalPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mInternalPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        return mInternalPlayer.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        mInternalPlayer.setVideoSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mInternalPlayer.setVideoSurfaceHolder(holder);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mInternalPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mInternalPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setOptions() {
        // Plays once prepared, as the other engines start on prepared.
        mInternalPlayer.setPlayWhenReady(true);
    }

    @Override
    public void setSpeed(float speed) {
        mSpeedPlaybackParameters = new PlaybackParameters(speed);
        mInternalPlayer.setPlaybackParameters(mSpeedPlaybackParameters);
    }

    @Override
    public float getSpeed() {
        return mSpeedPlaybackParameters == null ? 1f : mSpeedPlaybackParameters.speed;
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (mIsPreparing) {
            // Ready for the first time is prepared, and the first frame counts as shown.
            if (state == Player.STATE_READY) {
                mIsPreparing = false;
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
