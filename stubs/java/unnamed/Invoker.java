// Stand-in for media3's ListenerSet.Event.
package unnamed;

public interface Invoker {
    void invoke(Object listener);
}
