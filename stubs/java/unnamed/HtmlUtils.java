package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;

/** Stands in for jsoup's Element.appendWholeText (private): a text node's whole text, a br as a newline. */
public class HtmlUtils {

    public static void appendHtml(Object node, StringBuilder accum) {
        if (node instanceof TextNode) {
            accum.append(((TextNode) node).getWholeText());
        } else if (node instanceof Element && ((Element) node).normalName().equals("br")) {
            accum.append("\n");
        }
    }
}
