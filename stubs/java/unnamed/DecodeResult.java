// Stand-in for media3's Subtitle.
package unnamed;

public class DecodeResult {
}
