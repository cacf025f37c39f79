package unnamed;

import android.os.IInterface;

/**
 * Stand-in for androidx.media's IMediaSession AIDL interface; the code calls none of its
 * session methods.
 */
public interface MediaSessionApi extends IInterface {
}
