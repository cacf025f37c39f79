package unnamed;

import android.content.Context;

/**
 * Builds IjkVideoPlayer instances bound to the application context, not the caller's.
 */
public final class IjkPlayerFactory extends PlayerFactory
{
	@Override
	public final VideoPlayerBase createPlayer(Context context)
    {
		IjkVideoPlayer mIjkPlayer = new IjkVideoPlayer();
		mIjkPlayer.appContext = context.getApplicationContext();
		return mIjkPlayer;
	}
}
