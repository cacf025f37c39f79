// Plain stand-in for media3's FlagSet.Builder (Player.Commands.Builder target) (a renamed library internal): only what the core calls.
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
