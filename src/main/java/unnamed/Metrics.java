package unnamed;

/**
 * Told when an engine resource is released (Glide ResourceListener role).
 */
public interface Metrics {
}
