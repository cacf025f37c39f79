// Stand-in for media3's Player.Listener.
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
}
