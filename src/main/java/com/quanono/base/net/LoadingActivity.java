package com.quanono.base.net;

/**
 * A screen that shows a loading dialog and toasts while its requests run.
 */
public interface LoadingActivity {
    void showDialog();

    void hideDialog();

    void showToast(String s);

    void login();
}
