// Stand-in for media3's ParserException.
package unnamed;

public class NonRetryableException extends java.io.IOException {
    public final boolean contentIsMalformed;

    public NonRetryableException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static NonRetryableException createForMalformedContainer(String message, Throwable cause) {
        return new NonRetryableException(message, cause, true);
    }

    /**
     * No data type is kept, so both factories build equal exceptions; media3 marks manifest versus
     * media.
     */
    public static NonRetryableException createForMalformedManifest(String message, Throwable cause) {
        return new NonRetryableException(message, cause, true);
    }
}
