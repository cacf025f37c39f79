// Plain stand-in for media3's Player.Listener event argument (e.g. Tracks) rendered by MultiTypeCallback (a renamed library internal): only what the core calls.
package unnamed;

public interface Payload {
}
