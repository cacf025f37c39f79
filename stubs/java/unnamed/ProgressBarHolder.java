// Stand-in for media3's FlagSet.Builder.
package unnamed;

public class ProgressBarHolder {
    public final int kind;
    public int index = -1;

    public ProgressBarHolder(int kind) {
        this.kind = kind;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
