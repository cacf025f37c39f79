package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Calling this function runs the host call in releaseHost, then always returns
 * Unit.INSTANCE.
 */
public final class LambdaInvoker extends FunctionWithArity implements Function0 {
   final ComponentActivity host;

   public LambdaInvoker(ComponentActivity host) {
      super(0);
      this.host = host;
   }

   public final void releaseHost() {
      this.host.reportFullyDrawn();
   }

   @Override
   public Object invoke() {
      releaseHost();
      return Unit.INSTANCE;
   }
}
