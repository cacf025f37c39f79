// Stand-in for media3's Loader.Loadable.
package unnamed;

public interface Loadable {
    void cancel();

    void run() throws java.io.IOException, InterruptedException;
}
