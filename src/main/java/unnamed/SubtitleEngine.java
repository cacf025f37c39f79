package unnamed;

/**
 * The subtitle engine: shows the loaded captions in step with a bound player (SubtitleController).
 */
public interface SubtitleEngine {
}
