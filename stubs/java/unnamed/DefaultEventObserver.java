// Plain stand-in for media3's DefaultTrackSelector (onRendererCapabilitiesChanged) (a renamed library internal): only what the core calls.
package unnamed;

public class DefaultEventObserver implements EventObserver {
    public boolean invalidated;

    public void onMessage() {
        this.invalidated = true;
    }
}
