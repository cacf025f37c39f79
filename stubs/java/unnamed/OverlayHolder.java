// Stand-in for media3's Renderer.WakeupListener of ExoPlayerImplInternal.
package unnamed;

public class OverlayHolder {
    public final View view = new View();
    public int refreshCount;

    public void refresh() {
        this.refreshCount++;
    }

    public static class View {
        public boolean enabled;
    }
}
