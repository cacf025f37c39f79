/*
 * Puts the theme-aware Resources.getDrawable and getDrawableForDensity calls in static methods
 * marked @DoNotInline, so each call stays in its own method.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DoNotInline;

public abstract class ResourcesHelper {
    @DoNotInline
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }

    @DoNotInline
    public static Drawable getDrawableForDensity(Resources resources, int id, int density,
                                                 Resources.Theme theme) {
        return resources.getDrawableForDensity(id, density, theme);
    }
}
