// Stand-in for an IOException that media3 throws.
package unnamed;

public class SourceException extends java.io.IOException {
}
