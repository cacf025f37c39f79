// Stand-in for media3's RtpDataLoadable onTransportReady posted lambda.
package unnamed;

public final class DataTask implements Runnable {
    public final Object loader;
    public final int kind;
    public final String url;
    public final Object spec;

    public DataTask(Object loader, int kind, String url, Object spec) {
        this.loader = loader;
        this.kind = kind;
        this.url = url;
        this.spec = spec;
    }

    /**
     * Empty here: no transport-ready listener is called.
     */
    @Override
    public void run() {
    }
}
