package unnamed;

/**
 * Stand-in for jsoup's Tag (renamed internal, reached through fields).
 */
public class TagInfo {

    public final String name;
    public final String normalName;
    public boolean isBlock;

    public TagInfo(String name) {
        this.name = name;
        this.normalName = name.toLowerCase(java.util.Locale.ROOT);
    }
}
