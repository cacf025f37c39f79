package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio and video tracks a player engine offers, each with its engine index and whether it
 * is the one playing.
 */
public class TrackInfo {
    public List<Track> audioTracks = new ArrayList<>();
    public List<Track> videoTracks = new ArrayList<>();

    /**
     * The selected track's position in the list, or its engine index when byIndex; -1 if none.
     */
    public static int getSelected(List<Track> tracks, boolean byIndex) {
        // The first selected track wins. Example: [a, b (selected, index 7)] gives 1, or 7 when
        // byIndex.
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).selected) {
                return byIndex ? tracks.get(i).index : i;
            }
        }
        return -1;
    }

    public static class Track {
        /**
         * The engine's own number, which can differ from the list position.
         */
        public int index;
        public String name;
        public String language;
        public boolean selected;

        public Track(int index, String name, String language, boolean selected) {
            this.index = index;
            this.name = name;
            this.language = language;
            this.selected = selected;
        }
    }
}
