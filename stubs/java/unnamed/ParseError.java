// Stand-in for an IOException that media3 throws.
package unnamed;

public class ParseError extends java.io.IOException {
}
