package unnamed;

/**
 * A folder was chosen in the folder chooser.
 */
public interface FolderListener {
    /**
     * Called once per choice, with the path as the chooser reports it.
     */
    void onFolderChosen(String path);
}
