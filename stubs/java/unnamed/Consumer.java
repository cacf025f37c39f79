// Plain stand-in for media3's util Consumer (accept; SubtitleExtractor cue consumer) (a renamed library internal): only what the core calls.
package unnamed;

public interface Consumer {
    void accept(Object obj);
}
