package unnamed;

import androidx.annotation.DoNotInline;

public abstract class PlayerCompat {
   /**
    * Kept out of line by DoNotInline; only forwards to the player's prepareAsync.
    */
   @DoNotInline
   public static boolean prepareAsync(PreparablePlayer $this$prepareAsync, PlayerRequest request) {
      return $this$prepareAsync.prepareAsync(request);
   }
}
