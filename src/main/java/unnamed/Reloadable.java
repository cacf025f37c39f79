package unnamed;

/**
 * A menu's hover callbacks (MultiHandler's step scheduler): cancel the pending step, schedule
 * the next one.
 */
public interface Reloadable {
    /**
     * token ties the call to the pending step it concerns.
     */
    void cancelPending(Token token, android.view.MenuItem item);
    void scheduleNext(Token token, android.view.MenuItem item);
}
