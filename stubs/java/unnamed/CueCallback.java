// Plain stand-in for media3's SubtitleParser.OutputOptions (a renamed library internal): only what the core calls.
package unnamed;

public interface CueCallback {
}
