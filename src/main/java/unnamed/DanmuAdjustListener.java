/*
 * Handles taps on the four stepper buttons of a danmu settings panel, with the branch chosen by
 * action. Actions 0 and 1 move alpha up or down by 10. Action 2, and any other value, moves the
 * max line count up or down by 1. Each accepted step updates the AtomicReference, stores the new
 * value in Cache, refreshes the matching label in the dialog binding, and submits an OptionCode to
 * ParseController. When a bound blocks the step, nothing is changed or submitted.
 */
package unnamed;

import android.view.View;

import com.github.ralmelia.utils.Cache;

import java.util.concurrent.atomic.AtomicReference;

public final class DanmuAdjustListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 raises alpha, 1 lowers alpha, 2 raises lines, and anything
     * else lowers lines.
     */
    public final int action;
    public final ChooserAdapter settings;
    /**
     * Holds an Integer, since every branch casts get() to Integer; any other content would throw
     * ClassCastException.
     */
    public final AtomicReference value;

    public DanmuAdjustListener(ChooserAdapter settings, AtomicReference value, int action) {
        this.action = action;
        this.settings = settings;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ChooserDialog dialog = settings;
                AtomicReference reference = value;
                // The bound is checked before stepping, so a value of 90 stops at 100, while a
                // value of 95 would still step to 105.
                if (((Integer) reference.get()).intValue() < 100) {
                    reference.set(((Integer) reference.get()).intValue() + 10);
                    // Alpha is stored as a fraction: 70 becomes 0.7F.
                    Cache.put("danmu_alpha", ((Integer) reference.get()).intValue() / 100.0F);
                    ((DanmuBinding) dialog.binding).alphaText.setText(reference + "%");
                    // Every branch submits the same OptionCode(43, FALSE), and only after a value
                    // actually changed.
                    ParseController.getInstance().submit(new OptionCode(43, Boolean.FALSE));
                }
                break;
            }
            case 1: {
                ChooserDialog dialog = settings;
                AtomicReference reference = value;
                // Values of 10 or less are left alone, so from 20 the lowest this reaches is 10.
                if (((Integer) reference.get()).intValue() > 10) {
                    reference.set(((Integer) reference.get()).intValue() - 10);
                    Cache.put("danmu_alpha", ((Integer) reference.get()).intValue() / 100.0F);
                    ((DanmuBinding) dialog.binding).alphaText.setText(reference + "%");
                    ParseController.getInstance().submit(new OptionCode(43, Boolean.FALSE));
                }
                break;
            }
            case 2: {
                ChooserDialog dialog = settings;
                AtomicReference reference = value;
                // The line count steps by one and stops once it reaches 15.
                if (((Integer) reference.get()).intValue() < 15) {
                    reference.set(((Integer) reference.get()).intValue() + 1);
                    Cache.put("danmu_maxline", (Integer) reference.get());
                    ((DanmuBinding) dialog.binding).lineText.setText(reference + "\u884c");
                    ParseController.getInstance().submit(new OptionCode(43, Boolean.FALSE));
                }
                break;
            }
            default: {
                ChooserDialog dialog = settings;
                AtomicReference reference = value;
                // The floor is one line: from 2 it steps to 1, and from 1 nothing happens.
                if (((Integer) reference.get()).intValue() > 1) {
                    reference.set(((Integer) reference.get()).intValue() - 1);
                    Cache.put("danmu_maxline", (Integer) reference.get());
                    ((DanmuBinding) dialog.binding).lineText.setText(reference + "\u884c");
                    ParseController.getInstance().submit(new OptionCode(43, Boolean.FALSE));
                }
                break;
            }
        }
    }
}
