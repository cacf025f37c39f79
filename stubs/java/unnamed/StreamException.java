// Stand-in for an IOException that media3 throws.
package unnamed;

public class StreamException extends java.io.IOException {
}
