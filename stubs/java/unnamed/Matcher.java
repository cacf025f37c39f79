// Plain stand-in for media3's MediaCodecUtil.ScoreProvider (match(Object) -> score) (a renamed library internal): only what the core calls.
package unnamed;

public interface Matcher {
    int match(Object obj);
}
