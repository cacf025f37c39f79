// Stand-in for media3's HttpDataSource.CleartextNotPermittedException.
package unnamed;

public class UnrecoverableException extends java.io.IOException {
}
