package unnamed;

/**
 * Called by WebTask once both servers are up; no file shows what it opens, so it does nothing.
 */
public final class CoolWallLauncher {

    /**
     * Has no body, so calling it has no effect.
     */
    public static void openCoolWall() {
    }
}
