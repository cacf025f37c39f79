// Plain stand-in for media3's Loader.Loadable (implemented by in-tree StreamLoader = RtpDataLoadable) (a renamed library internal): only what the core calls.
package unnamed;

public interface Loadable {
    void cancel();

    void run() throws java.io.IOException, InterruptedException;
}
