package unnamed;

/**
 * Label of a choice in the select dialog.
 */
public interface TextSwitchListener {
    /**
     * TrackChooserDialog checks this type first when labelling a choice.
     */
    String toSwitchText(Object option);
}
