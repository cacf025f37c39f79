// Plain stand-in for media3's ExoPlaybackException (a renamed library internal): only what the core calls.
package unnamed;

public class PlayerError extends Exception {
    public PlayerError(String message, Throwable cause) {
        super(message, cause);
    }
}
