// Plain stand-in for media3's ListenerSet.Event (invoke(listener)) for analytics/player listener events (a renamed library internal): only what the core calls.
package unnamed;

public interface Invoker {
    void invoke(Object listener);
}
