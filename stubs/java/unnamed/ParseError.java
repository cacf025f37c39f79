// Plain stand-in for IOException stand-in thrown by ParsingLoadable.Parser.parse (FilteringManifestParser role) (a renamed library internal): only what the core calls.
package unnamed;

public class ParseError extends java.io.IOException {
}
