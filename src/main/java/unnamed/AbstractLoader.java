/*
 * Abstract subclass of SearchBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractLoader extends SearchBase {

}
