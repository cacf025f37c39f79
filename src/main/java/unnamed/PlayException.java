package unnamed;

/**
 * A play address that cannot be played; its message is shown to the user.
 */
public class PlayException extends Exception {

    /**
     * The message is shown to the user as given, so it must read as user text.
     */
    public PlayException(String message) {
        super(message);
    }
}
