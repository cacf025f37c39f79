package unnamed;

/**
 * Stand-in for Glide's Engine.EngineJobFactory (renamed internal): the executors, listeners and
 * pool an EngineJob is built from.
 */
public class RenderConfig {

    public Object source, target, fallback, info, state, metrics, trackInfo;
}
