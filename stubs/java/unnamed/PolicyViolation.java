package unnamed;

/**
 * Stand-in for androidx.fragment's strictmode Violation (fragment 1.4; the served 1.3.6 has
 * none): the error a fragment policy reports.
 */
public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
