package unnamed;

/**
 * Stand-in for the empty base class BaseComponent extends (an R8 leftover; the library is not identified).
 */
public abstract class ComponentBase {
}
