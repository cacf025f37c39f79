package unnamed;

/**
 * Releases a player off the main thread; kind 1 releases an IJK engine.
 */
public final class ReleaseThread extends Thread {
    public final Object target;
    public final int kind;

    public ReleaseThread(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Every kind is released as an IJK engine; target must be an AbstractIjkVideoPlayer.
     */
    @Override
    public void run() {
        ((AbstractIjkVideoPlayer) this.target).mediaPlayer.release();
    }
}
