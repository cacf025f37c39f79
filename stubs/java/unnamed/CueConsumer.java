// Plain stand-in for media3's Consumer<CuesWithTiming> (a renamed library internal): only what the core calls.
package unnamed;

public interface CueConsumer {
    void accept(SubtitleParts parts);
}
