// Stand-in for media3's WebvttCueParser.WebvttCueInfoBuilder.
package unnamed;

public class TextBuilder {
    public CharSequence text;

    /**
     * Keeps only the text, not media3's cue settings.
     */
    public CueHolder build() {
        CueHolder holder = new CueHolder();
        holder.data = this.text;
        return holder;
    }
}
