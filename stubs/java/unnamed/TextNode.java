package unnamed;

/**
 * Stand-in for jsoup's TextNode (renamed internal): its text and the kind of its parent.
 */
public class TextNode extends HtmlNode {

    public final String text;
    public int kind;

    public TextNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static boolean endsWithSpace(StringBuilder builder) {
        return builder.length() != 0 && builder.charAt(builder.length() - 1) == ' ';
    }
}
