package unnamed;

import com.bumptech.glide.request.Request;

/**
 * Every check and action takes a Request; getRoot returns the top node.
 */
public interface Node {
    Node getRoot();

    boolean isReady();

    boolean canFocus(Request event);

    boolean canDrop(Request event);

    boolean accept(Request event);

    void dispatchAction(Request action);

    void collapse(Request event);
}
