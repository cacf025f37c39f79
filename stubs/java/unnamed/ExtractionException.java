// Stand-in for an IOException that media3 throws.
package unnamed;

public class ExtractionException extends java.io.IOException {
}
