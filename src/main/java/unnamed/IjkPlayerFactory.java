/*
 * Supplies a new IjkVideoPlayer on each createPlayer call, built with the application context
 * rather than the given one.
 */
package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public final class IjkPlayerFactory extends PlayerFactory
{
	@Override
	public final AbstractPlayer createPlayer(Context context)
    {
		IjkVideoPlayer mIjkPlayer = new IjkVideoPlayer(context.getApplicationContext());
		return mIjkPlayer;
	}
}
