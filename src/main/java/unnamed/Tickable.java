package unnamed;

/**
 * Rewinds a marked stream (Glide DataRewinder role) and fixes its mark.
 */
public interface Tickable {

    Object resetAndGet();

    void onElementStart();
}
