// Plain stand-in for argument of a media3's Player.Listener event (kind 11; unidentified) (a renamed library internal): only what the core calls.
package unnamed;

public class RendererState {
}
