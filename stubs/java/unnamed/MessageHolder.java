// Stand-in for media3's PlayerMessage.
package unnamed;

public class MessageHolder {
    public Target target;
    public int type;
    public Object payload;
    public boolean processed;
    public boolean canceled;

    /**
     * isDelivered is dropped here, while media3 keeps it as the delivered result.
     */
    public synchronized void markAsProcessed(boolean isDelivered) {
        this.processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerError;
    }
}
