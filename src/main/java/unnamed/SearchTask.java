package unnamed;

/**
 * A search of one site run on the SearchRunner's pool.
 */
public final class SearchTask implements Runnable {
    public final SearchRunner runner;
    public final String siteKey;
    public final String text;
    public final int kind;

    public SearchTask(SearchRunner runner, String siteKey, String text, int kind) {
        this.runner = runner;
        this.siteKey = siteKey;
        this.text = text;
        this.kind = kind;
    }

    /**
     * Every kind runs searchMovie; kind is kept but never branched on here.
     */
    @Override
    public void run() {
        // kind 1 searches for the video named text
        this.runner.searchMovie(this.siteKey, this.text);
    }
}
