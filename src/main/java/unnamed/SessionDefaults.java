/*
 * Holds one shared SessionDefaultsImpl, created when the class is first initialised.
 */
package unnamed;

public abstract class SessionDefaults {
   public static final SessionDefaultsImpl instance = new SessionDefaultsImpl();
}
