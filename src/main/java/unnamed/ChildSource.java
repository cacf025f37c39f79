package unnamed;

/**
 * Supplies a ParentCache config and an untyped data object.
 */
public interface ChildSource {
   ParentCache getConfig();

   Object getData();
}
