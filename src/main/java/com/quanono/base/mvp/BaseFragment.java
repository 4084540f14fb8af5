/*
 * Base Fragment that inflates its layout once, binds views with ButterKnife and creates its
 * loading dialog on first view creation. It reuses that root view afterwards. initData runs in
 * onCreate with the saved state, before any view exists, and initView follows the first inflation.
 * Every RxJava subscription from the request and event methods goes into one
 * CompositeSubscription, which onDestroy unsubscribes. As a LoadingActivity, it lets RxManager
 * show and hide its dialog.
 */
package com.quanono.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanono.base.BaseConfig;
import com.quanono.base.net.ApiResultListener;
import com.quanono.base.net.LoadingActivity;
import com.quanono.base.net.Rx.RxManager;
import com.quanono.base.net.RxBus;
import com.quanono.base.net.RxEvent;
import com.quanono.base.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 *  Fragment父类，防止重复执行之前执行数据，rxjava的声命周期与Fragment绑定
 */

public abstract class BaseFragment extends Fragment implements LoadingActivity {

    protected View mRootView;
    protected Unbinder mUnbinder;
    protected Loading loading;
    protected LoadingActivity loadingActivity;
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Activity mActivity;

    protected abstract int initLayoutId();
    protected abstract void initView();
    protected abstract void initData(Bundle savedInstanceState);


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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity and throws ClassCastException
        // otherwise.
        mActivity=(Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before onCreateView, so bound views are not available yet.
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView survives onDestroyView, so later onCreateView calls return the cached view and
        // skip initialisation.
        if (null == mRootView){
            // 获取当前控件的布局
            initLayoutId();
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(initLayoutId() , container , false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            initView();
            // Until this runs, loading and loadingActivity are null, so showDialog does nothing
            // and requestApiLoading passes null to RxManager.
            loading=Loading.createDialog(getContext());
            loadingActivity=this;
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first here, before unbinding and unsubscribing, the reverse of
        // BaseActivity.
        super.onDestroy();
        if(mUnbinder != null){
            mUnbinder.unbind();
        }
        // Cancels any toast still on screen so it does not linger after the fragment is gone.
        ToastUtils.cancelToast();
        unSubscribe();
    }


    public <T> void requestApi(Observable<T> observable, Subscriber<T> subscriber) {
        addSubscrebe(RxManager.getInstance().doSubscribe(observable, subscriber));
    }

    public <T> void requestApi(Observable<T> observable, ApiResultListener<T> apiResultListener) {
        addSubscrebe(RxManager.getInstance().doSubscribe(observable,apiResultListener));
    }
    /**
     * Lets the caller pick which LoadingActivity shows the dialog, such as the host activity
     * instead of this fragment.
     */
    public <T> void requestApi(Observable<T> observable, ApiResultListener<T> apiResultListener, LoadingActivity loadingActivity) {
        addSubscrebe(RxManager.getInstance().doSubscribe(observable,apiResultListener,loadingActivity));
    }

    public <T> void requestApiLoading(Observable<T> observable, ApiResultListener<T> apiResultListener) {
        addSubscrebe(RxManager.getInstance().doSubscribe(observable,apiResultListener,getLoadingActivity()));
    }

    public void receiveEvent(Subscriber<RxEvent> subscriber) {
        addSubscrebe(RxBus.getInstance().toObservable().subscribe(subscriber));
    }


    @Override
    public void showDialog() {
        if(loading!=null&&!loading.isShowing()){
            loading.show();
        }
    }

    public LoadingActivity getLoadingActivity(){
        return loadingActivity;
    }

    @Override
    public void hideDialog() {
        if(loading!=null&&loading.isShowing()){
            loading.cancel();
        }
    }
    //  网络请求错误
    public void showErrorToast() {
        ToastUtils.showToast(getContext() , BaseConfig.NET_ERROR_TEXT);
    }

    //  弹出提示tips
    @Override
    public void showToast(String s) {
        ToastUtils.showToast(getContext(), s);
    }

    /**
     * Activity跳转
     */
    protected void startActivity(Class<?> clazz) {
        // getContext is null when the fragment is detached, so this must be called while attached.
        super.startActivity(new Intent(getContext(), clazz));
    }

    @Override
    public void login() {

    }
}
