// Stand-in for media3's RtspMediaPeriod maybeFinishPrepare posted lambda.
package unnamed;

public final class ScrollRunnable implements Runnable {
    public final ScrollHolder holder;
    public final int kind;

    public ScrollRunnable(ScrollHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /**
     * Does nothing here; media3's posted task finishes preparing the period.
     */
    @Override
    public void run() {
    }
}
