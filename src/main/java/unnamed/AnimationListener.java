package unnamed;

/**
 * Visits the nodes of an HTML tree: on entering and on leaving each node.
 */
public interface AnimationListener {

    void onChanged(HtmlNode node, int depth);

    void writeTo(HtmlNode node, int depth);
}
