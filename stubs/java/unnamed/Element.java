package unnamed;

import java.util.List;

/**
 * Stand-in for jsoup's Element (renamed internal, reached through fields): a node with its tag.
 */
public class Element extends HtmlNode {

    public final TagInfo tag;
    public final String baseUri;
    // The document's mode, set from the context's document before a fragment parse.
    public Object form;

    public Element(TagInfo tag, String baseUri, Object attributes) {
        this.tag = tag;
        this.baseUri = baseUri;
    }

    // A text node's kind is 1 under an element that keeps its whitespace (pre, textarea).
    public static boolean isInlineKind(int kind) {
        return kind == 1;
    }

    // The root of this node's tree, when it is an element; else null.
    public Element getContextNode() {
        HtmlNode node = this;
        while (node.parentNode != null) {
            node = node.parentNode;
        }
        return node instanceof Element ? (Element) node : null;
    }

    // A child moves here from any parent it had.
    public void insert(HtmlNode child) {
        if (child.parentNode != null) {
            child.parentNode.childNodes.remove(child);
        }
        child.parentNode = this;
        this.childNodes.add(child);
    }

    public void appendChildren(List children) {
        for (Object child : children) {
            insert((HtmlNode) child);
        }
    }

    public List<HtmlNode> toList() {
        return this.childNodes;
    }
}
