package unnamed;

import android.view.View;

/**
 * Click helpers of the play controller's buttons.
 */
public final class VodControllerClickListener {

    /**
     * A short press-in effect: the view shrinks a little and comes back.
     */
    public static void applyClickEffect(View view) {
        // Two 100 ms steps, 200 ms in all. The second starts only when the first ends, leaving the
        // view at full size.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100));
    }
}
