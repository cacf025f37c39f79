package unnamed;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import android.graphics.ImageDecoder;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    public NoOpPartialImageListener(DefaultOnHeaderDecodedListener args) {
    }

    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
