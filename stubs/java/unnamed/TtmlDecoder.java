// Plain stand-in for media3's TtmlParser (TtmlDecoder = its older name) (a renamed library internal): only what the core calls.
package unnamed;

public class TtmlDecoder implements SubtitleDecoder {
}
