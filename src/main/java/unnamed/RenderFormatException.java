/*
 * Checked exception pairing a wrapped cause with a media Format, which callers read from the
 * public field.
 */
package unnamed;

public final class RenderFormatException extends Exception {
    public final androidx.media3.common.Format format;

    public RenderFormatException(Throwable cause, androidx.media3.common.Format format) {
        super(cause);
        this.format = format;
    }
}
