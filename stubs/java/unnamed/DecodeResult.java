// Plain stand-in for media3's Subtitle (legacy result of parseToLegacySubtitle) (a renamed library internal): only what the core calls.
package unnamed;

public class DecodeResult {
}
