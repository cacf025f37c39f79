// Stand-in for media3's Player.Listener event argument.
package unnamed;

public interface Payload {
}
