// Plain stand-in for stand-in IOException subclass in throws clauses (a renamed library internal): only what the core calls.
package unnamed;

public class StreamException extends java.io.IOException {
}
