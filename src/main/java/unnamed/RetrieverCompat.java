/*
 * Passes a MediaDataSource to a MediaMetadataRetriever in a method that DoNotInline keeps out of
 * inlining.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

import androidx.annotation.DoNotInline;

public abstract class RetrieverCompat {
   @DoNotInline
   public static void setSource(MediaMetadataRetriever retriever, MediaDataSource source) {
      retriever.setDataSource(source);
   }
}
