package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

public abstract class ViewHotspotHelper {
    @DoNotInline
    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
