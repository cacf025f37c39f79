/*
 * Decides, one entry per call, whether a startup entry may be dispatched, counting attempts and
 * tracking the first, blocked and last entries. session and lastItem must be set before
 * tryDispatch runs the full path; reset clears per-round state but keeps balance, session and
 * lastItem.
 */
package unnamed;

public final class StartupDispatcher extends DispatchStep {
    public int count;
    public float balance;
    public StartupEntry pendingItem;
    public StartupEntry currentItem;
    public StartupEntry lastItem;
    public DispatchSession session;
    public boolean dispatched;
    public final DispatchHost host;

    public StartupDispatcher(DispatchHost host) {
        this.host = host;
        this.count = 0;
        this.pendingItem = null;
        this.currentItem = null;
        this.lastItem = null;
        this.dispatched = false;
    }

    @Override
    public final void reset() {
        this.count = 0;
        this.currentItem = null;
        this.pendingItem = null;
        this.dispatched = false;
    }

    // Returns 0 once the entry has been dispatched, 1 otherwise.
    @Override
    public final int tryDispatch(StartupEntry startup) {
        // A disabled host rejects the entry before the attempt is counted.
        if (this.host.disabled) {
            return 1;
        }
        // Counts every attempt past the disabled check, including rejected ones.
        ++this.count;
        // The entry already held as last is never dispatched, and the blocked entry and flag are
        // cleared.
        if (startup==this.lastItem) {
            this.pendingItem = null;
            this.dispatched = false;
            return 1;
        }
        // Only a round's first entry is recorded and key-checked against the session; later
        // entries skip this check.
        if (this.currentItem == null) {
            this.currentItem = startup;
            if (startup.getKey()!=this.session.key){
                return 1;
            }
        }
        // Balance is read before the session refresh; a negative value rejects the entry.
        final float previousBalance = this.balance;
        this.session.refresh();
        if (previousBalance < 0) {
            this.pendingItem = null;
            return 1;
        }
        DispatchSession currentSession = this.session;
        StartupEntry last = this.lastItem;
        this.dispatched = DispatchRules.canDispatch(currentSession, startup, last, this.lastItem.position.offset, this.lastItem.bounds.size);
        if (!this.dispatched) {
            this.pendingItem = startup;
            return 1;
        }
        // Example: duration 120, metrics base 20, baseline 30 gives balance 70, which the next
        // call checks.
        this.balance =startup.getDuration()
                - this.session.metrics.base-this.lastItem.baseline;
        return 0;
    }
}
