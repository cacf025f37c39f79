package unnamed;

/**
 * Visits the nodes of an HTML tree, writing their text.
 */
public interface EventSink {

    void appendHtml(HtmlNode node, int depth);

    /**
     * Adds a separating space only when the text written so far needs one.
     */
    void appendSpaceIfNeeded(HtmlNode node, int depth);
}
