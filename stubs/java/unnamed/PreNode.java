package unnamed;

/**
 * Stand-in for jsoup's CDataNode (renamed internal): text kept as written.
 */
public class PreNode extends TextNode {

    public PreNode(String text) {
        super(text);
    }
}
