package unnamed;

import androidx.media3.common.Timeline;

/**
 * Supplies a Timeline config and an untyped data object.
 */
public interface ChildSource {
   Timeline getConfig();

   Object getData();
}
