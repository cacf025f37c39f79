// Plain stand-in for media3's IOException-subtype stand-in (throws clauses of the Matroska/ID3 readers) (a renamed library internal): only what the core calls.
package unnamed;

public class ContainerException extends java.io.IOException {
}
