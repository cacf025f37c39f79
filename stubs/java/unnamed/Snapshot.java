// Stand-in for media3's DefaultHttpDataSource.
package unnamed;

public class Snapshot extends StateSnapshot {
    public final String userAgent;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final Object defaultRequestProperties;

    public Snapshot(String userAgent, int connectTimeoutMs, int readTimeoutMs, Object defaultRequestProperties) {
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.defaultRequestProperties = defaultRequestProperties;
    }
}
