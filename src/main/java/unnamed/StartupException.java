/*
 * Unchecked exception that only carries a caller-supplied, non-null-annotated message.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StartupException extends RuntimeException {
    public StartupException(@NonNull String message) {
        super(message);
    }
}
