// Stand-in for media3's HandlerWrapper.
package unnamed;

public class TaskQueue {
}
