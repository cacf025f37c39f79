package unnamed;

import android.graphics.Typeface;

/**
 * Stand-in for androidx.core's FontRequestWorker.TypefaceResult (package-private there): a loaded typeface, or
 * the result code of a failed load.
 */
public final class LoadResult2 {
    public final Typeface typeface;
    public final int result;

    public LoadResult2(int result) {
        this.typeface = null;
        this.result = result;
    }

    public LoadResult2(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
