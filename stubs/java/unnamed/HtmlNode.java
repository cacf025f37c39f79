package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for jsoup's Node (renamed internal, reached through fields): a node with its parent
 * and children.
 */
public abstract class HtmlNode {

    public HtmlNode parentNode;
    public final List<HtmlNode> childNodes = new ArrayList<>();

    public List<HtmlNode> childNodes() {
        return childNodes;
    }

    public HtmlNode getFirstChild() {
        return childNodes.isEmpty() ? null : childNodes.get(0);
    }
}
