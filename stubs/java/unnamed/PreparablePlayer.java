package unnamed;

/**
 * Stand-in for the player PlayerCompat's prepareAsync outline forwards to (media3 side, not identified further).
 */
public interface PreparablePlayer {
    boolean prepareAsync(PlayerRequest request);
}
