package unnamed;

import android.util.FloatProperty;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

/**
 * Exposes a FloatProperty as a FloatPropertyCompat under the given name.
 */
public final class FloatPropertyAdapter extends FloatPropertyCompat {
    public final FloatProperty property;

    public FloatPropertyAdapter(String name, FloatProperty property) {
        super(name);
        this.property = property;
    }

    @Override
    public final float getValue(Object holder) {
        // A null result from the property throws on unboxing.
        return (Float) property.get(holder);
    }

    @Override
    public final void setValue(Object holder, float value) {
        property.setValue(holder, value);
    }
}
