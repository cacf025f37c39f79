package unnamed;

/**
 * Stand-in for OkGo's Progress (OkGo is not served).
 */
public class Checkpoint {

    public long currentSize;
    public long totalSize;
}
