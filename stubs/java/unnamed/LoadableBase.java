// Stand-in for the loadable of a second Loader.Callback merged into PlayerEventListener.
package unnamed;

public class LoadableBase {
}
