// Stand-in for an IOException that media3 throws.
package unnamed;

public class UnsupportedSourceException extends java.io.IOException {
}
