// Stand-in for an argument of a media3 Player.Listener event.
package unnamed;

public class RendererConfig {
}
