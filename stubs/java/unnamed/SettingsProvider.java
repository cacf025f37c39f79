// Stand-in for media3's ExtractorOutput.
package unnamed;

// Also the app's history-size settings helper (its statics).
public interface SettingsProvider {
    // History sizes offered in the settings.
    java.util.List<Integer> sizes = java.util.Arrays.asList(20, 40, 60, 80, 100);

    static String formatSize(int size) {
        return String.valueOf(size);
    }

    androidx.media3.extractor.TrackOutput createSpec(int id, int type);

    void bind(DataSource seekMap);
}
