package unnamed;

/**
 * Visits the nodes of an HTML tree: on entering and on leaving each node.
 */
public interface NodeVisitor {

    /**
     * head is called before the node's children and tail after them; depth counts from the root.
     */
    void head(HtmlNode node, int depth);

    void tail(HtmlNode node, int depth);
}
