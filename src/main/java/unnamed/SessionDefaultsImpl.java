package unnamed;

/**
 * The shared object that SessionDefaults holds; the code reads no member of it.
 */
public final class SessionDefaultsImpl {
}
