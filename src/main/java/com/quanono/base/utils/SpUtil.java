/*
 * Reads and writes strings in one private preferences file of the application that Register holds,
 * so registerApp must run before any call.
 */
package com.quanono.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The registered application's preferences.
 */
public class SpUtil {
    private static final String NAME = "quanono_base";

    private static SharedPreferences preferences() {
        return Register.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read at once from the
        // same preferences.
        preferences().edit().putString(key, value).apply();
    }
}
