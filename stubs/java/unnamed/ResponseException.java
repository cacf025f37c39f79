// Plain stand-in for stand-in IOException subclass in throws clauses (media3's IO exception) (a renamed library internal): only what the core calls.
package unnamed;

public class ResponseException extends java.io.IOException {
}
