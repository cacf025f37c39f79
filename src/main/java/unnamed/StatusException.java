package unnamed;

public final class StatusException extends Exception {

  /** Serial version UID. */
  private static final long serialVersionUID = 6569838532917408380L;

  public StatusException(ErrorStatus errorStatus, String errorMessage) {
    super(errorMessage);
    this.status = errorStatus;
  }

  public ErrorStatus getStatus() {
    return this.status;
  }

  /**
   * Final and set by every constructor, so the status never changes after construction.
   */
  private final ErrorStatus status;

  public StatusException(ErrorStatus errorStatus, String errorMessage, Exception exception) {
    super(errorMessage, exception);
    this.status = errorStatus;
  }

}
