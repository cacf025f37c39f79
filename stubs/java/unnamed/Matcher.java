// Stand-in for media3's MediaCodecUtil.ScoreProvider.
package unnamed;

public interface Matcher {
    int match(Object codecInfo);
}
