package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Stand-in for Glide's EngineJob (renamed internal).
 */
public class RenderState {

    public static final Object DEFAULT = new Object();

    public final GlideExecutor source, target, fallback, info;
    public final AttributesHolder state;
    public final Metrics metrics;
    public final Object pool;

    public RenderState(GlideExecutor source, GlideExecutor target, GlideExecutor fallback, GlideExecutor info, AttributesHolder state, Metrics metrics, Object pool) {
        this.source = source;
        this.target = target;
        this.fallback = fallback;
        this.info = info;
        this.state = state;
        this.metrics = metrics;
        this.pool = pool;
    }
}
