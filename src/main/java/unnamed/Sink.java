package unnamed;

/**
 * TaggedHolder's backup role: asked to back up from a checkpoint, and to reset.
 */
public interface Sink {
    /**
     * Called with the checkpoint the backup should start from.
     */
    void onReleaseRequest(Checkpoint checkpoint);
    void reset();
}
