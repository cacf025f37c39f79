package unnamed;

/**
 * Label of a cache-expiry choice in the select dialog.
 */
public interface ValueFormatter {
    /**
     * Second in TrackChooserDialog's label order, after TextSwitchListener.
     */
    String formatExpiry(Object option);
}
