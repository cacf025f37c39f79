// Plain stand-in for media3's PlayerMessage (target.handleMessage, type, payload, markAsProcessed) (a renamed library internal): only what the core calls.
package unnamed;

public class MessageHolder {
    public Target target;
    public int type;
    public Object payload;
    public boolean processed;

    public synchronized void markAsProcessed(boolean isDelivered) {
        this.processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerError;
    }
}
