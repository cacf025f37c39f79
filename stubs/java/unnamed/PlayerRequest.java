package unnamed;

/**
 * Stand-in for the argument of PlayerCompat.prepareAsync (not identified).
 */
public class PlayerRequest {
}
