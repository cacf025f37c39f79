// Plain stand-in for media3's IOException-subtype stand-in (throws clauses only) (a renamed library internal): only what the core calls.
package unnamed;

public class ExtractionException extends java.io.IOException {
}
