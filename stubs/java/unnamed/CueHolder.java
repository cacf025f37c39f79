// Stand-in for media3's Cue.Builder.
package unnamed;

/**
 * Only the text is carried; media3's Cue.Builder also sets position, size and styling.
 */
public class CueHolder {
    public CharSequence data;

    public androidx.media3.common.text.Cue build() {
        return new androidx.media3.common.text.Cue.Builder().setText(this.data).build();
    }
}
