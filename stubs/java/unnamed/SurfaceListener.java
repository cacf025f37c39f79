// Plain stand-in for media3's SphericalGLSurfaceView.VideoSurfaceListener (a renamed library internal): only what the core calls.
package unnamed;

public class SurfaceListener {
    public Output output;

    public interface Output {
        void setSurface(android.view.Surface surface);
    }
}
