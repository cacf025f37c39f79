package unnamed;

import java.io.IOException;

/** Thrown for a period mismatch; {@link #reason} tells which kind. */
public final class PeriodMismatchException extends IOException {
  public static final int REASON_PERIOD_COUNT_MISMATCH = 0;

  /**
   * This is one of the REASON_ constants, such as REASON_PERIOD_COUNT_MISMATCH.
   */
  public final int reason;

  public PeriodMismatchException(int reason) {
    this.reason = reason;
  }

}
