package unnamed;

/**
 * Stand-in for vlayout's LayoutHelper (vlayout is not served): the item a layout-helper finder returns.
 */
public abstract class LoadedItem {
}
