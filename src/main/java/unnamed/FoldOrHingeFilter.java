/*
 * Tests whether a sidecar display feature's type is 1 or 2 and returns a Boolean. INSTANCE shares
 * one object, and the Object overload casts and delegates so it works as a Kotlin one-argument
 * function.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class FoldOrHingeFilter extends FunctionWithArity implements Function1 {
   public static final FoldOrHingeFilter INSTANCE = new FoldOrHingeFilter();

   public FoldOrHingeFilter() {
      super(1);
   }

   public final Boolean invoke(SidecarDisplayFeature $this$require) {
      // A null feature is rejected here, before getType is read.
      BooleanUtils.requireNonNullParam($this$require, "$this$require");
      boolean matches;
      if ($this$require.getType() != 1 && $this$require.getType() != 2) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }

   @Override
   public Object invoke(Object o) {
      return invoke((SidecarDisplayFeature) o);
   }
}
