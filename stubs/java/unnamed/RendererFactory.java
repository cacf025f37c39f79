package unnamed;

/**
 * Stand-in for Glide's DecodeJob (renamed internal).
 */
public class RendererFactory {

    public final OutputSink sink;
    public final Object pool;

    public RendererFactory(OutputSink sink, Object pool) {
        this.sink = sink;
        this.pool = pool;
    }
}
