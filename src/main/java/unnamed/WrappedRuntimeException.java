package unnamed;

/** An unchecked exception carrying either a detail message or a cause. */
public final class WrappedRuntimeException extends RuntimeException {

  public WrappedRuntimeException(String message) {
    super(message);
  }

  /**
   * RuntimeException sets the message to cause.toString(), or null when cause is null.
   */
  public WrappedRuntimeException(Throwable cause) {
    super(cause);
  }

}
