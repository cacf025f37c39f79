/*
 * Returns false for every partial-image decode error, so ImageDecoder fails the decode; the
 * constructor argument is ignored.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    public NoOpPartialImageListener(DefaultOnHeaderDecodedListener args) {
    }

    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
