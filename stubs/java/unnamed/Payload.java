// Stand-in for media3's Player.Listener event argument; MultiAdapter's role of it fires a
// listener (notifyListener) or takes one it ignores (onEvent).
package unnamed;

public interface Payload {
    void notifyListener(EventListener eventListener);

    void onEvent(EventListener eventListener);
}
