package unnamed;

import android.content.Context;

/**
 * Creates PlayerOptions from a context, the given options, a width and a height.
 */
public interface PlayerCreator extends Callback2 {
    PlayerOptions createPlayer(Context context, PlayerOptions options, int width, int height);
}
