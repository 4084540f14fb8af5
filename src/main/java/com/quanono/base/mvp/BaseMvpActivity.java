/*
 * Adds a presenter to BaseActivity. After the base onCreate has run layout setup, initView and
 * initData, it creates the presenter, attaches this activity as the view and calls fetchData.
 * onDestroy detaches the presenter before the base teardown.
 */
package com.quanono.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class BaseMvpActivity<V,P extends BasePresenter<V>>  extends BaseActivity{

    /**
     * Null while initView and initData run, so those methods must not use it.
     */
    protected P mPresenter;
    public abstract P initPresenter();
    public abstract void fetchData();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter= initPresenter();
        // The cast to V is unchecked, so the subclass itself must implement V.
        mPresenter.attach((V) this);
        fetchData();
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy unsubscribes requests and unbinds views.
        mPresenter.detach();
        super.onDestroy();
    }
}
