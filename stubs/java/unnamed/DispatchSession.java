package unnamed;

/**
 * Stand-in for DanmakuFlameMaster's IDisplayer (not served): the display the items are placed on,
 * with the key of the items it shows and its metrics. Drawing is not rebuilt.
 */
public class DispatchSession {
    public int key;
    public final Metrics metrics = new Metrics();
    public int refreshCount;

    public void refresh() {
        this.refreshCount++;
    }

    public static class Metrics {
        public float base;
    }
}
