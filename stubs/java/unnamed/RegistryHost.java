package unnamed;

/**
 * Stand-in for Glide's SingletonConnectivityReceiver.FrameworkConnectivityMonitor (package-private there):
 * watches the network while started.
 */
public interface RegistryHost {
    boolean start();

    void stop();
}
