// Plain stand-in for media3's RtspMediaSource (timeline refresh fields) (a renamed library internal): only what the core calls.
package unnamed;

public class ProgressControl {
    public long position;
    public boolean enabled;
    public boolean visible;
    public boolean dirty;
    public int refreshCount;

    public void refresh() {
        this.refreshCount++;
    }
}
