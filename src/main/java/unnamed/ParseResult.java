package unnamed;

/**
 * What Loader.parse returns (no member of it is called).
 */
public class ParseResult {
}
