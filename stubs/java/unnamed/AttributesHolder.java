package unnamed;

/**
 * Stand-in for Glide's EngineJobListener (renamed internal): the listener an EngineJob is built with.
 */
public interface AttributesHolder {
}
