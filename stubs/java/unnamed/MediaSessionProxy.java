package unnamed;

import android.os.IBinder;

/**
 * Stand-in for androidx.media's IMediaSession.Stub.Proxy (private in the library): a session
 * reached over the binder it holds.
 */
public class MediaSessionProxy implements MediaSessionApi {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
