/*
 * Checked exception that carries a NanoHTTPD response status next to its message. The status is
 * fixed at construction and read back through getStatus.
 */
package unnamed;

import fi.iki.elonen.NanoHTTPD;

public final class StatusException extends Exception {

  /** Serial version UID. */
  private static final long serialVersionUID = 6569838532917408380L;

  public StatusException(NanoHTTPD.Response.IStatus errorStatus, String errorMessage) {
    super(errorMessage);
    this.status = errorStatus;
  }

  public NanoHTTPD.Response.IStatus getStatus() {
    return this.status;
  }

  private final NanoHTTPD.Response.IStatus status;

  /**
   * The cause is chained through Exception's constructor.
   */
  public StatusException(NanoHTTPD.Response.IStatus errorStatus, String errorMessage, Exception exception) {
    super(errorMessage, exception);
    this.status = errorStatus;
  }

}
