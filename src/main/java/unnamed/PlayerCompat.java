/*
 * Passes a request to player.prepareAsync inside a method that @DoNotInline keeps out of inlining.
 */
package unnamed;

import androidx.annotation.DoNotInline;

public abstract class PlayerCompat {
   @DoNotInline
   public static boolean prepareAsync(PreparablePlayer player, PlayerRequest request) {
      return player.prepareAsync(request);
   }
}
