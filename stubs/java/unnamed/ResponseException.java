// Stand-in for an IOException that media3 throws.
package unnamed;

public class ResponseException extends java.io.IOException {
}
