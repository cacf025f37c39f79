// Stand-in for media3's RtspMediaPeriod.
package unnamed;

import java.io.IOException;

public class ScrollHolder {
    public final java.util.List<Object> loaders = new java.util.ArrayList<>();
    public final State state = new State();
    public android.os.Handler view;
    public Object sink;
    public RtspSession loader;
    public IOException pendingError;
    public IOException pendingSourceError;
    public boolean completed;
    public boolean retryEnabled;
    public boolean pendingReset;
    public int retryCount;
    public long position;
    // -9223372036854775807L when no seek is pending.
    public long rangeStart = -9223372036854775807L;
    public long rangeEnd = -9223372036854775807L;
    public long positionUs = -9223372036854775807L;
    public int reportedErrors;
    public int scheduled;

    public long getPosition() {
        return this.position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public static void reportError(ScrollHolder holder) {
        holder.reportedErrors++;
    }

    public static java.util.List<Object> getLoaders(ScrollHolder holder) {
        return holder.loaders;
    }

    public static RtspSession getLoader(ScrollHolder holder) {
        return holder.loader;
    }

    public static boolean hasPendingRange(ScrollHolder holder) {
        return holder.rangeStart != -9223372036854775807L;
    }

    public static long getRangeStart(ScrollHolder holder) {
        return holder.rangeStart;
    }

    public static long getRangeEnd(ScrollHolder holder) {
        return holder.rangeEnd;
    }

    public static void clearRange(ScrollHolder holder) {
        holder.rangeStart = -9223372036854775807L;
    }

    public static void finishRange(ScrollHolder holder) {
        holder.rangeEnd = -9223372036854775807L;
    }

    public static long getPositionUs(ScrollHolder holder) {
        return holder.positionUs;
    }

    public static void scheduleNext(ScrollHolder holder) {
        holder.scheduled++;
    }

    public static class State {
        public int value;
    }
}
