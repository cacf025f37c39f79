/*
 * Abstract class that adds nothing to ComponentBase; subclasses inherit its members unchanged.
 */
package unnamed;

public abstract class BaseComponent extends ComponentBase {
}
