package unnamed;

import androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70;

import kotlin.jvm.functions.Function0;

/**
 * Calling this function runs the host call in releaseHost, then always returns
 * ResultCodes.INSTANCE.
 */
public final class LambdaInvoker extends FunctionBase implements Function0 {
   final u5207u52ffu4ed8u8d39u8d2du4e70 host;

   public LambdaInvoker(u5207u52ffu4ed8u8d39u8d2du4e70 host) {
      super(0);
      this.host = host;
   }

   public final void releaseHost() {
      this.host.切勿付费购买();
   }

   @Override
   public Object invoke() {
      releaseHost();
      return ResultCodes.INSTANCE;
   }
}
