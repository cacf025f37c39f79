package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * Stand-in for ConstraintLayout's KeyCache (ConstraintLayout 2 is not in the build): float values kept per view
 * and name.
 */
public class ListStore {
    public final HashMap viewValues = new HashMap();

    /**
     * Always reads element 0; KeyCache takes an element index.
     */
    public float getFloatValue(View view, String name) {
        HashMap values = (HashMap) this.viewValues.get(view);
        if (values == null) {
            return Float.NaN;
        }
        float[] value = (float[]) values.get(name);
        return value == null || value.length == 0 ? Float.NaN : value[0];
    }
}
