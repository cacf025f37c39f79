// Stand-in for media3's RtspMediaSource.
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
