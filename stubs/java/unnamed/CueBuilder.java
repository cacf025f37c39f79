// Plain stand-in for media3's PgsParser.CueBuilder (a renamed library internal): only what the core calls.
package unnamed;

public class CueBuilder {
}
