/*
 * Wraps a media3 Timeline and rewrites uids in both directions. A period uid equal to nullValue is
 * exposed as the shared NULL_KEY, and NULL_KEY passed to getIndexOfPeriod is turned back into
 * nullValue for the wrapped timeline. A window uid equal to nullSentinel is reported as
 * Window.SINGLE_WINDOW_UID. All other ForwardingTimeline calls pass straight through.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class NullSafeMapView extends ForwardingTimeline {
   public final Object nullSentinel;
   public final Object nullValue;
   
   public static final Object NULL_KEY = new Object();

   public NullSafeMapView(Timeline backingMap, Object nullSentinel, Object nullValue) {
      super(backingMap);
      this.nullSentinel = nullSentinel;
      this.nullValue = nullValue;
   }
   
   @Override
   public final int getIndexOfPeriod(Object key) {
      // If nullValue is null, NULL_KEY is forwarded unchanged.
      return timeline.getIndexOfPeriod(NULL_KEY.equals(key) && nullValue != null ? nullValue : key);
   }

   @Override
   public final Period getPeriod(int index, Period entry, boolean overwrite) {
      timeline.getPeriod(index, entry, overwrite);
      // The uid is rewritten only when overwrite is true, which is the case where the wrapped
      // timeline filled the uid.
      if (BooleanUtils.equalsNullable(entry.uid, nullValue) && overwrite) {
         entry.uid = NULL_KEY;
      }

      return entry;
   }

   @Override
   public final Object getUidOfPeriod(int index) {
      Object value = timeline.getUidOfPeriod(index);
      value = BooleanUtils.equalsNullable(value, nullValue) ? NULL_KEY : value;
      return value;
   }

   @Override
   public final Window getWindow(int index, Window node, long weight) {
      timeline.getWindow(index, node, weight);
      // After the delegate adds it, a node whose id equals nullSentinel gets SINGLE_WINDOW_UID.
      if (BooleanUtils.equalsNullable(node.uid, nullSentinel)) {
         node.uid = Window.SINGLE_WINDOW_UID;
      }

      return node;
   }
}
