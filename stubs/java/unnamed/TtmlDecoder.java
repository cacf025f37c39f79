// Stand-in for media3's TtmlParser.
package unnamed;

public class TtmlDecoder implements SubtitleDecoder {
}
