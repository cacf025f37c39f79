// Plain stand-in for Loadable type of a second Loader.Callback merged into PlayerEventListener (maybe SntpClient loadable; low) (a renamed library internal): only what the core calls.
package unnamed;

public class LoadableBase {
}
