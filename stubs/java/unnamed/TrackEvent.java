// Stand-in for media3's DefaultTrackSelector.TrackInfo subclass.
package unnamed;

public class TrackEvent {
    public final int rendererIndex;
    public final androidx.media3.common.TrackGroup trackGroup;
    public final int trackIndex;
    public final SelectorParameters parameters;
    public final int formatSupport;

    public TrackEvent(int rendererIndex, androidx.media3.common.TrackGroup trackGroup, int trackIndex, SelectorParameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
