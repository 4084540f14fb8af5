/*
 * Error logging under one tag, silent unless RegisterBuilder.setDebug(true) has been called.
 */
package com.quanono.base.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "quanono";
    static boolean debug;

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, msg);
        }
    }
}
