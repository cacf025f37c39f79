package unnamed;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide's BitmapPool (renamed internal): hands out bitmaps and takes them back.
 */
public interface BitmapProvider {

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap newBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
