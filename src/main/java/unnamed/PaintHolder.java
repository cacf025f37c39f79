/*
 * Holds one TextPaint with its text size preset to 10, exposed as a PaintSource.
 */
package unnamed;

import android.text.TextPaint;

public final class PaintHolder implements PaintSource {
    public static final ThreadLocal localValue = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();

    public PaintHolder() {
        paint.setTextSize(10.0F);
    }
}
