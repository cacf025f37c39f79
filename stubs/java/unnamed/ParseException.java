// Plain stand-in for IOException-subtype stand-in in media3's throws clauses (ConfigHolder, StreamLoader) (a renamed library internal): only what the core calls.
package unnamed;

public class ParseException extends java.io.IOException {
}
