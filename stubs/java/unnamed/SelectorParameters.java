// Plain stand-in for media3's DefaultTrackSelector.Parameters (a renamed library internal): only what the core calls.
package unnamed;

public class SelectorParameters {
}
