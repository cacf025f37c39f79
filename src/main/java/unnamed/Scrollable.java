package unnamed;

/**
 * Focus and click callbacks of a TV list item.
 */
public interface Scrollable {

    void onFocusLost(int position, android.view.View view);

    void onSelectedChanged(int position, android.view.View view);

    void onViewClicked(int position, android.view.View view);
}
