// Stand-in for media3's ExoPlaybackException.
package unnamed;

public class PlayerError extends Exception {
    public PlayerError(String message, Throwable cause) {
        super(message, cause);
    }
}
