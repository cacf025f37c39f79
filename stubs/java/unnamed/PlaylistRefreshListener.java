package unnamed;

import androidx.media3.common.util.HandlerWrapper;

/**
 * Stand-in for media3's ExoPlayerImplInternal as a playlist refresh listener (package-private in
 * the library): holds the handler its messages go through.
 */
public class PlaylistRefreshListener {
    public HandlerWrapper handler;
}
