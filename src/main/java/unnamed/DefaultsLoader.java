package unnamed;

/**
 * Loads a client's defaults; built and dropped next to a ClientConfig.
 */
public class DefaultsLoader {
}
