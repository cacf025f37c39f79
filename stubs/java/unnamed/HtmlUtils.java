package unnamed;

/**
 * Stand-in for jsoup's whole-text visitor step (renamed internal): appends a text node's text.
 */
public class HtmlUtils {

    public static void appendHtml(HtmlNode node, StringBuilder builder) {
        if (node instanceof TextNode) builder.append(((TextNode) node).getText());
    }
}
