package unnamed;

import java.io.Serializable;

/**
 * Told of the profile installer's diagnostics: a compressed profile, and the install result.
 */
public interface Closable {

    void onProfileCompressed();

    /**
     * Typed Serializable, not Throwable, so any serializable value may arrive here.
     */
    void onInstallResult(int resultCode, Serializable exception);
}
