// Stand-in for the unidentified reader that AssetMediaDataSource's kind 0 keeps beside its Buffer:
// it holds its mode.
package unnamed;

public class ModeReader {
    public final int mode;

    public ModeReader(int mode) {
        this.mode = mode;
    }
}
