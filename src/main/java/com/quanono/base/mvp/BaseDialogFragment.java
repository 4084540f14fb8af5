/*
 * Base DialogFragment that shows its dialog without a title. It inflates its layout once and hands
 * back the same root view on later onCreateView calls, binding views with ButterKnife only that
 * first time. initData runs in onCreate, before any view exists, and initView runs after the first
 * inflation. Every RxJava subscription made through requestApi is collected and unsubscribed in
 * onDestroy.
 */
package com.quanono.base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanono.base.BaseConfig;
import com.quanono.base.net.ApiResultListener;
import com.quanono.base.net.Rx.RxManager;
import com.quanono.base.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 *  DialogFragment父类，防止重复执行之前执行数据，rxjava的声命周期与Fragment绑定
 */

public abstract class BaseDialogFragment extends DialogFragment {

    protected View mRootView;
    protected Unbinder mUnbinder;

    protected abstract int initLayoutId();
    protected abstract void initView();
    protected abstract void initData();


    /**
     * Stays null until the first request creates it in addSubscrebe.
     */
    protected CompositeSubscription mCompositeSubscription;//rxjava管理类

    protected void unSubscribe(){
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscrebe(Subscription subscription){
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }

    public <T> void requestApi(Observable<T> observable, Subscriber<T> subscriber) {
        addSubscrebe(RxManager.getInstance().doSubscribe(observable, subscriber));
    }

    public <T> void requestApi(Observable<T> observable, ApiResultListener<T> apiResultListener) {
        addSubscrebe(RxManager.getInstance().doSubscribe(observable,apiResultListener));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content; getDialog
        // returns null when the fragment is not shown as a dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // mRootView outlives onDestroyView, so a re-created view returns the same instance without
        // repeating initView.
        if (null == mRootView){
            // 获取当前控件的布局
            mRootView = inflater.inflate(initLayoutId() , container);
            mUnbinder = ButterKnife.bind(this,mRootView);
            initView();
        }
        return mRootView;
    }

    //  弹出提示tips
    public void showToast(String text) {
        ToastUtils.showToast(getContext() , text);
    }

    //  网络请求错误
    public void showErrorToast() {
        ToastUtils.showToast(getContext() , BaseConfig.NET_ERROR_TEXT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initData runs before super.onCreate and before onCreateView, so it must not touch bound
        // views.
        initData();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unbinding happens in onDestroy rather than onDestroyView, so bound fields stay valid
        // while the cached root view is reused.
        if(mUnbinder != null){
            mUnbinder.unbind();
        }
        unSubscribe();
        super.onDestroy();
    }
}
