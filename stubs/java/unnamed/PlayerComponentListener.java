// Stand-in for media3's ExoPlayerImpl.ComponentListener.
package unnamed;

public class PlayerComponentListener {
    public PlayerImpl player;
}
