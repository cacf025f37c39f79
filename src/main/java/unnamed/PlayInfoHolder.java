package unnamed;

/**
 * What the second player plays: the play screen's play info.
 */
public final class PlayInfoHolder {
    /**
     * Any object; the player uses its String.valueOf form as the data source.
     */
    public final Object info;

    public PlayInfoHolder(Object info) {
        this.info = info;
    }
}
