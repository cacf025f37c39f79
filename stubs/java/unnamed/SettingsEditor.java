package unnamed;

/**
 * Stand-in for the player thread's handler of media3's ExoPlayerImplInternal: keeps the last
 * mode and message it is given (setSize(22) asks for a playlist update).
 */
public class SettingsEditor {
    public int mode;
    public int size;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
