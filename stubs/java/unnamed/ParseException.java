// Stand-in for IOException-subtype stand-in in media3's throws clauses.
package unnamed;

public class ParseException extends java.io.IOException {
}
