// Plain stand-in for media3's HttpDataSource.CleartextNotPermittedException (a renamed library internal): only what the core calls.
package unnamed;

public class UnrecoverableException extends java.io.IOException {
}
