// Plain stand-in for media3's ExoPlayerImpl.ComponentListener (.player = ExoPlayerImpl, .analytics) (a renamed library internal): only what the core calls.
package unnamed;

public class PlayerComponentListener {
    public Player player;

    public static class Player {
        public AnalyticsDispatcher analytics;
    }
}
