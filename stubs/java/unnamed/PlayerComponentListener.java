// Stand-in for media3's ExoPlayerImpl.ComponentListener.
package unnamed;

public class PlayerComponentListener {
    public Player player;

    public static class Player {
        public AnalyticsDispatcher analytics;
    }
}
