// Plain stand-in for media3's IOException-subtype stand-in (throws clause only) (a renamed library internal): only what the core calls.
package unnamed;

public class UnsupportedSourceException extends java.io.IOException {
}
