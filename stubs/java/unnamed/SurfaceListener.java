// Stand-in for media3's SphericalGLSurfaceView.VideoSurfaceListener.
package unnamed;

public class SurfaceListener {
    public Output output;

    public interface Output {
        void setSurface(android.view.Surface surface);
    }
}
