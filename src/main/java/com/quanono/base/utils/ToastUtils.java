package com.quanono.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: a new one replaces the one still showing.
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String text) {
        cancelToast();
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
