// Stand-in for media3's DefaultTrackSelector.
package unnamed;

public class DefaultEventObserver implements EventObserver {
    public boolean invalidated;

    public void onMessage() {
        this.invalidated = true;
    }
}
