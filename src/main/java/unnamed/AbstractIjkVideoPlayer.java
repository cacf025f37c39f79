/*
 * Wraps an IjkMediaPlayer behind the AbstractPlayer interface. The instance registers itself as
 * the player's listener, so completion, error, info, prepared and size events reach
 * mPlayerEventListener, cast to BaseVideoView. initPlayer must run first, because every other
 * method uses the mediaPlayer it creates; it then silences native logging, lets the subclass apply
 * setOptions and attaches the listeners. Control calls that can throw IllegalStateException report
 * onError to the view instead of throwing. release detaches the listeners and hands the player to
 * a ReleaseThread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Adapts IjkMediaPlayer to AbstractPlayer; the instance registers itself for every ijk callback
 * and forwards events to the BaseVideoView.
 */
public abstract class AbstractIjkVideoPlayer extends AbstractPlayer implements 
    IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnBufferingUpdateListener,
    IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnVideoSizeChangedListener,
    IjkMediaPlayer.OnNativeInvokeListener
{
    public IjkMediaPlayer mediaPlayer;
    /**
     * Holds the last percentage from onBufferingUpdate, which getBufferedPercentage returns
     * unchanged; it stays 0 until the first update arrives.
     */
    public int bufferPercent;
    public final Context appContext;
	
    public AbstractIjkVideoPlayer(Context context)
    {
        appContext = context;
    }
    
	@Override
	public final void onBufferingUpdate(IMediaPlayer mp, int percent)
	{
		this.bufferPercent = percent;
	}

	@Override
	public final void onCompletion(IMediaPlayer mp)
	{
		((BaseVideoView)this.mPlayerEventListener).onCompletion();
	}
    
    
	@Override
	public final boolean onError(IMediaPlayer mp, int what, int extra)
	{
		((BaseVideoView)this.mPlayerEventListener).onError();
		// Returning true tells ijk that the error was handled here.
		return true;
	}

	@Override
	public final boolean onInfo(IMediaPlayer mp, int what, int extra)
	{
		((BaseVideoView)this.mPlayerEventListener).onInfo(what, extra);
		// Every info code is forwarded to the view and reported to ijk as handled.
		return true;
	}

	@Override
	public final boolean onNativeInvoke(int what, Bundle args)
	{
		// Native invoke requests are accepted without any action.
		return true;
	}

	@Override
	public final void onPrepared(IMediaPlayer mp)
	{
		((BaseVideoView)this.mPlayerEventListener).onPrepared();
		// When no track reports the video type, such as an audio-only stream or a null track list,
		// a rendering-start event with extra 0 is sent to the view below.
		IjkTrackInfo[] infos = this.mediaPlayer.getTrackInfo();
		if (infos != null)
		{
            for (IjkTrackInfo info : infos)
			{
				if (info.getTrackType() == IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO)
				{
					// A video track exists, so the synthetic rendering-start event is skipped.
					return;
				}
			}
		}
		((BaseVideoView)this.mPlayerEventListener).onInfo(IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
	}

	@Override
	public final void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen)
	{
		// The size is read back from mp rather than taken from the parameters, and a zero
		// dimension such as 1920x0 is not forwarded.
		int videoWidth = mp.getVideoWidth();
		int videoHeight = mp.getVideoHeight();
		if (videoWidth != 0 && videoHeight != 0)
			((BaseVideoView)this.mPlayerEventListener).onVideoSizeChanged(videoWidth, videoHeight);
	}

	@Override
	public final void reset()
	{
		// After reset the size listener is set again and setOptions reapplies subclass state
		// before reuse.
		this.mediaPlayer.reset();
		this.mediaPlayer.setOnVideoSizeChangedListener(this);
		setOptions();
	}

	@Override
	public final void stop()
	{
		// State errors are reported to the view instead of thrown; seekTo, start,
		// pause and prepareAsync do the same.
		try
		{
			mediaPlayer.stop();
		}
		catch (IllegalStateException exception)
		{
			((BaseVideoView)this.mPlayerEventListener).onError();
		}
	}

    @Override
    public final boolean isPlaying()
	{
		return this.mediaPlayer.isPlaying();
	}

	@Override
	public final void setSurface(Surface surface)
	{
		this.mediaPlayer.setSurface(surface);
	}

	@Override
	public final void setLooping(boolean isLooping)
	{
		this.mediaPlayer.setLooping(isLooping);
	}

	@Override
	public final void release()
	{
		// Listeners are cleared first so these callbacks stop reaching the view; the native-invoke
		// listener stays set, and the player goes to a separate ReleaseThread.
		mediaPlayer.setOnErrorListener(null);
		mediaPlayer.setOnCompletionListener(null);
		mediaPlayer.setOnInfoListener(null);
		mediaPlayer.setOnBufferingUpdateListener(null);
		mediaPlayer.setOnPreparedListener(null);
		mediaPlayer.setOnVideoSizeChangedListener(null);
		new ReleaseThread(this, 1).start();
	}

	@Override
	public final void setSpeed(float speed)
	{
		this.mediaPlayer.setSpeed(speed);
	}

	@Override
	public final void setVolume(float leftVolume, float rightVolume)
	{
		this.mediaPlayer.setVolume(leftVolume, rightVolume);
	}
    
    //Implement AbstractPlayer
	@Override
	public final void seekTo(long time)
	{
		try
		{
			this.mediaPlayer.seekTo((int) time);
		}
		catch (IllegalStateException exception)
		{
			((BaseVideoView)this.mPlayerEventListener).onError();
		}
	}

	@Override
	public final int getBufferedPercentage()
	{
		return this.bufferPercent;
	}

	@Override
	public final void setDisplay(SurfaceHolder holder)
	{
		this.mediaPlayer.setDisplay(holder);
	}

	@Override
	public final float getSpeed()
	{
		return this.mediaPlayer.getSpeed();
	}

	@Override
	public final void start()
	{
		try
		{
			this.mediaPlayer.start();
		}
		catch (IllegalStateException exception)
		{
			((BaseVideoView)this.mPlayerEventListener).onError();
		}
	}

	@Override
	public final long getCurrentPosition()
	{
		return this.mediaPlayer.getCurrentPosition();
	}

	@Override
	public final long getDuration()
	{
		return this.mediaPlayer.getDuration();
	}

	@Override
	public final void pause()
	{
		try
		{
			this.mediaPlayer.pause();
		}
		catch (IllegalStateException exception)
		{
			((BaseVideoView)this.mPlayerEventListener).onError();
		}
	}

	@Override
	public final void prepareAsync()
	{
		try
		{
			this.mediaPlayer.prepareAsync();
		}
		catch (IllegalStateException exception)
		{
			((BaseVideoView)this.mPlayerEventListener).onError();
		}
	}

	@Override
	public final long getTcpSpeed()
	{
		return this.mediaPlayer.getTcpSpeed();
	}

	@Override
	public final void initPlayer()
	{
		this.mediaPlayer = new IjkMediaPlayer();
        VideoViewManager.getConfig().getClass();
        // native_setLogLevel is static, so this sets the level for the whole native library, not
        // just this player.
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
        
		// setOptions runs before any listener is attached.
		setOptions();
        
		// Each listener is this instance itself.
		this.mediaPlayer.setOnErrorListener(this);
		this.mediaPlayer.setOnCompletionListener(this);
		this.mediaPlayer.setOnInfoListener(this);
		this.mediaPlayer.setOnBufferingUpdateListener(this);
		this.mediaPlayer.setOnPreparedListener(this);
		this.mediaPlayer.setOnVideoSizeChangedListener(this);
		this.mediaPlayer.setOnNativeInvokeListener(this);
	}

	/**
	 * Called by initPlayer once mediaPlayer exists and again by reset after each
	 * mediaPlayer.reset, so a subclass puts all of its player settings here.
	 */
	public abstract void setOptions();
}
