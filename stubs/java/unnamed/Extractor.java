// Stand-in for media3's Extractor.
package unnamed;

public interface Extractor {
}
