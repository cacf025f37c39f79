// Plain stand-in for media3's WebvttCueParser.WebvttCueInfoBuilder (a renamed library internal): only what the core calls.
package unnamed;

public class TextBuilder {
    public CharSequence text;

    public CueHolder build() {
        CueHolder holder = new CueHolder();
        holder.data = this.text;
        return holder;
    }
}
