package unnamed;

/**
 * A subtitle file the subtitle engine loaded: where from, its file name, its text and captions.
 */
public class SubtitleLoadResult {
    public TimedText timedText;
    public String url;
    public String fileName;
    public String content;

    public SubtitleLoadResult(TimedText timedText, String url, String fileName, String content) {
        this.timedText = timedText;
        this.url = url;
        this.fileName = fileName;
        this.content = content;
    }
}
