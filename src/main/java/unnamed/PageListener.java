/*
 * Receives a pager's page changes: selection, scroll state, and scroll offset.
 */
package unnamed;

/**
 * Page-change callbacks.
 */
public interface PageListener {

    void onPageSelected(int position);

    void onScrollStateChanged(int state);

    void onScrolled(int position, float positionOffset);
}
