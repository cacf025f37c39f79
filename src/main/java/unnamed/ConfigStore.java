package unnamed;

/**
 * A settings store handed to a helper that keeps no reference to it.
 */
public class ConfigStore {
}
