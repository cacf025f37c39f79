// Plain stand-in for media3's SubripParser (a renamed library internal): only what the core calls.
package unnamed;

public class SubripDecoder implements SubtitleDecoder {
}
