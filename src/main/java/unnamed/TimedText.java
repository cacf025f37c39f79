package unnamed;

import java.util.TreeMap;

/**
 * A parsed subtitle file of the subtitle engine: its captions keyed by start time (ms).
 */
public class TimedText {
    /**
     * Kept in start order. Two captions with the same start keep only the last one put.
     */
    public TreeMap<Integer, Caption> cues = new TreeMap<>();

    public static class Caption {
        public int start;
        public int end;
        public String content;

        public Caption(int start, int end, String content) {
            this.start = start;
            this.end = end;
            this.content = content;
        }
    }
}
