package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Creates PlayerOptions from a context, the given options, a width and a height.
 */
public interface PlayerCreator extends Key {
    Resource createPlayer(Context context, Resource options, int width, int height);
}
