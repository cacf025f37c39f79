package unnamed;

/**
 * Stand-in for TvRecyclerView's item focus listener (not served): focus animation of an item.
 */
public interface AnimationHost {

    void animatePulse(int index, android.view.View view);

    void animateReset(int index, android.view.View container);

    void clearAnimation(int index, android.view.View container);
}
