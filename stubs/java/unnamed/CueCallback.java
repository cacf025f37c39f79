// Stand-in for media3's SubtitleParser.OutputOptions.
package unnamed;

public interface CueCallback {
}
