package com.quanono.base.mvp;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The loading dialog: a spinner that a tap outside does not close.
 */
public class Loading extends Dialog {

    public Loading(Context context) {
        super(context);
    }

    public static Loading createDialog(Context context) {
        Loading loading = new Loading(context);
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loading.setContentView(new ProgressBar(context));
        loading.setCanceledOnTouchOutside(false);
        return loading;
    }
}
