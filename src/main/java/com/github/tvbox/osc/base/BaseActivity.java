package com.github.tvbox.osc.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.R;

/**
 * Base of the app's screens: the shared wallpaper and the theme's highlight colour.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The wallpaper every screen shows once it has loaded; null until then.
     */
    public static Drawable backgroundDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens created before the wallpaper has loaded keep the theme's own background.
        if (backgroundDrawable != null) {
            getWindow().setBackgroundDrawable(backgroundDrawable);
        }
    }

    /**
     * The theme's accent colour, used to mark the selected item of a list.
     */
    public int getHighlightColor() {
        TypedValue value = new TypedValue();
        if (getTheme().resolveAttribute(R.attr.colorAccent, value, true)) {
            return value.data;
        }
        // Fallback when the theme defines no colorAccent.
        return 0xFF0CADE2;
    }
}
