package unnamed;

/**
 * Stand-in for emoji2's EmojiCompat.GlyphChecker (emoji2 is not in the build); PaintHolder implements no member of it.
 */
public interface PaintSource {
}
