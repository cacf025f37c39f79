package unnamed;

/**
 * Receives a code to record and show.
 */
public interface CodeCallback {
    void showCode(String code);
}
