/*
 * Wraps the private SharedPreferences file "cache" of the application context as a key-value
 * store. put picks the typed setter from the value's runtime class, stores any other object as its
 * toString and removes the key on null. get returns the stored object as it is.
 */
package com.github.ralmelia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.ralmelia.Init;

/**
 * The app's settings store: one value (Integer, Long, Float, Boolean or String) per key.
 */
public class Cache {

    private static SharedPreferences prefs() {
        return Init.context().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or def when the key holds none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        Object value = prefs().getAll().get(key);
        // The cast is unchecked, so a value stored as Integer but read with a Long default throws
        // ClassCastException where the caller uses it, not here.
        return value == null ? def : (T) value;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        editor.apply();
    }

    public static void delete(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void deleteStartWithKey(String prefix) {
        SharedPreferences.Editor editor = prefs().edit();
        // All removals go into one editor and one apply, so the matching keys go together; an
        // empty prefix matches every key.
        for (String key : prefs().getAll().keySet()) {
            if (key.startsWith(prefix)) editor.remove(key);
        }
        editor.apply();
    }
}
