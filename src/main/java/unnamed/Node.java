package unnamed;

/**
 * Every check and action takes a NodeEvent; getRoot returns the top node.
 */
public interface Node {
    Node getRoot();

    boolean isReady();

    boolean canFocus(NodeEvent event);

    boolean canDrop(NodeEvent event);

    boolean accept(NodeEvent event);

    void dispatchAction(NodeEvent action);

    void collapse(NodeEvent event);
}
