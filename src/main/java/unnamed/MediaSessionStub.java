/*
 * Turns a raw IBinder into a MediaSessionApi. A same-process object registered under the
 * IMediaSession descriptor is returned as is; otherwise the binder is wrapped in a
 * MediaSessionProxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class MediaSessionStub extends Binder implements MediaSessionApi {
   public static final int DEFAULT_CODE;

   public static MediaSessionApi asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
         if (localInterface != null && localInterface instanceof MediaSessionApi) {
            return (MediaSessionApi)localInterface;
         } else {
            // Each call without a local match builds a fresh proxy.
            MediaSessionProxy proxy = new MediaSessionProxy();
            proxy.binder = binder;
            return proxy;
         }
      }
   }

   static {
      DEFAULT_CODE = 0;
   }
}
