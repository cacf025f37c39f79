// Stand-in for media3's SubripParser.
package unnamed;

public class SubripDecoder implements SubtitleDecoder {
}
