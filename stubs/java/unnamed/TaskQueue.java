// Plain stand-in for media3's HandlerWrapper (MediaSourceList event handler) (a renamed library internal): only what the core calls.
package unnamed;

public class TaskQueue {
}
