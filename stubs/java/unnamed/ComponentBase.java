package unnamed;

/**
 * Stand-in for the empty base class BaseComponent extends (the library is not identified).
 */
public abstract class ComponentBase {
}
