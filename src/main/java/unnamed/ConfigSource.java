package unnamed;

/**
 * The source Loader.load reads a config from (no member of it is called).
 */
public class ConfigSource {
}
