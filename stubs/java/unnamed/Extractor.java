// Plain stand-in for media3's Extractor (a renamed library internal): only what the core calls.
package unnamed;

public interface Extractor {
}
