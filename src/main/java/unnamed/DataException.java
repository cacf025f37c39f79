/*
 * Unchecked exception carrying an optional message and cause, with one constructor for each
 * combination of the two.
 */
package unnamed;

public final class DataException extends RuntimeException {
    public DataException() {
    }

    public DataException(String str) {
        super(str);
    }

    public DataException(String str, Throwable th) {
        super(str, th);
    }

    public DataException(Throwable th) {
        super(th);
    }
}
