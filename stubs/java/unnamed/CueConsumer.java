// Stand-in for media3's Consumer<CuesWithTiming>.
package unnamed;

public interface CueConsumer {
    void accept(SubtitleParts parts);
}
