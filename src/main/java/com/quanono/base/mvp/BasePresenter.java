package com.quanono.base.mvp;

/**
 * Holds its view between attach and detach.
 */
public class BasePresenter<V> {
    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}
