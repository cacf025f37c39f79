// Stand-in for media3's RtspSessionTiming.
package unnamed;

public class RangeHeader extends ProgressInfo {
    public static final RangeHeader EMPTY = new RangeHeader(0L, -9223372036854775807L);

    public RangeHeader(long position, long duration) {
        super(position, duration);
    }

    // Reads an "npt=start-end" range in seconds into milliseconds.
    public static RangeHeader parse(String range) {
        String value = range.trim();
        if (!value.startsWith("npt=")) {
            // A range not starting with npt= throws IllegalArgumentException here, where media3
            // throws ParserException.
            throw new IllegalArgumentException(range);
        }
        String[] parts = value.substring(4).split("-", -1);
        long start = parts[0].equals("now") ? 0L : (long) (Double.parseDouble(parts[0]) * 1000);
        long duration = parts.length < 2 || parts[1].isEmpty() ? -9223372036854775807L
                : (long) (Double.parseDouble(parts[1]) * 1000) - start;
        return new RangeHeader(start, duration);
    }
}
