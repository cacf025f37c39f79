// Stand-in for media3's Player.Listener (the calls MultiTypeCallback makes on it, as defaults);
// TaggedHolder's role of it hands the window layout info to an activity's listeners.
package unnamed;

public interface Renderer {
    default void render(Payload payload) {
    }

    default void applyState(RendererState state) {
    }

    default void applyConfig(RendererConfig config) {
    }

    default void setMetadata(androidx.media3.common.Metadata metadata) {
    }

    default void setTracks(java.util.List tracks) {
    }

    void loadMedia(android.app.Activity activity, androidx.window.layout.WindowLayoutInfo info);
}
