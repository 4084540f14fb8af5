/*
 * Base for the app's activities. onCreate locks portrait mode, sets the layout from initLayoutId,
 * binds views with ButterKnife and creates the loading dialog, then runs initView and initData in
 * that order and registers with AppManager. Every RxJava subscription made through requestApi,
 * requestApiLoading or receiveEvent goes into one CompositeSubscription, which onDestroy
 * unsubscribes after unbinding views. As a LoadingActivity it lets RxManager show and hide the
 * dialog. It also wraps runtime permission requests, sending results to a single
 * PermissionListener.
 */
package com.quanono.base.mvp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quanono.base.BaseConfig;
import com.quanono.base.net.ApiResultListener;
import com.quanono.base.net.LoadingActivity;
import com.quanono.base.net.Rx.RxManager;
import com.quanono.base.net.RxBus;
import com.quanono.base.net.RxEvent;
import com.quanono.base.utils.AppManager;
import com.quanono.base.utils.LogUtil;
import com.quanono.base.utils.PermissionListener;
import com.quanono.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 所有Activity基类，持有ButterKnife以及Rxjava绑定声明周期
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingActivity {

    /**
     * Every filter in this list is passed to executeEvent on each onResume; nothing here removes
     * entries, so each one fires again on every resume.
     */
    public List<String> isBus=new ArrayList<>();

    /**
     * Stays null until the first addSubscrebe call creates it.
     */
    protected CompositeSubscription mCompositeSubscription;//rxjava管理类

    //重启应用，回到logo界面
    protected void restartApp(){
        LogUtil.e("应用已经被回收，重启应用");
        // CLEAR_TOP removes the activities above the logo screen if it is already in the task; the
        // key_home_action extra of 1 is passed along to that screen.
        Intent intent = new Intent(this, BaseConfig.logoActivity);//logo界面
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_home_action", 1);
        startActivity(intent);
        finish();
    }


    /**
     * Every call uses this one request code, and mListener holds only the listener from the latest
     * call, so results go to whichever listener was set last.
     */
    private static final int REQUEST_CODE = 1;  // 权限请求码
    private PermissionListener mListener;
    protected void unSubscribe(){
        if (mCompositeSubscription != null) {
            // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it later
            // straight away.
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscrebe(Subscription subscription){
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }
    protected Context mContext;
    protected Unbinder mUnbinder;

    protected Loading loading;
    protected LoadingActivity loadingActivity;

    protected Activity mActivity;

    /**
     * 初始化布局文件
     */
    public abstract int initLayoutId();

    /**
     * 初始化View
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The returned id is discarded; initLayoutId is called again below, so it must give the
        // same id each time without side effects.
        initLayoutId();
        // Set before super.onCreate so the activity is created in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置页面只为竖屏
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it.
        super.setContentView(this.initLayoutId());
        mContext = this;
        mUnbinder = ButterKnife.bind(this);
        //初始化加载框
        loading=Loading.createDialog(this);
        loadingActivity=this;
        mActivity=this;
        //初始化View
        initView(savedInstanceState);
        //初始化数据
        initData();
        //初始化ActivityManager
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Empty hook that nothing in this class calls.
     */
    protected void setUpViewAndData() {

    }

    @Override
    protected void onDestroy() {
        if(mUnbinder != null){
            mUnbinder.unbind();
        }
        unSubscribe();
        // Clearing loading makes later showDialog and hideDialog calls do nothing.
        loading=null;
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    /**
     * Activity跳转
     */
    protected void startActivity(Class<?> clazz) {
        // Uses mContext, which is only set in onCreate.
        super.startActivity(new Intent(mContext, clazz));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isBus.size()>0){
            for (String filter : isBus) {
                executeEvent(filter);
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to handle filters queued in isBus.
     */
    protected void executeEvent(String filter){

    }

    //判断当前栈顶activity是否是自己
    private boolean isTopActivity(Activity a) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the front task, and list.get(0) throws if it is
        // empty. The contains check on the simple name also matches any top activity whose class
        // name includes this one's name.
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(1);
        String activityName = list.get(0).topActivity.getClassName();
        return activityName.contains(a.getClass().getSimpleName());
    }

    @Override
    public void showDialog() {
        // The isShowing guard keeps a second request from showing the dialog again while it is
        // already up.
        if(loading!=null&&!loading.isShowing()){
            loading.show();
        }
    }

    @Override
    public void login() {

    }

    @Override
    public void hideDialog() {
        if(loading!=null&&loading.isShowing()){
            loading.cancel();
        }
    }

    /**
     * Each request variant registers its Subscription, so onDestroy cancels calls still in flight.
     */
    public <T> void requestApi(Observable<T> observable, Subscriber<T> subscriber) {
        addSubscrebe(RxManager.getInstance().doSubscribe(observable, subscriber));
    }

    public <T> void requestApi(Observable<T> observable, ApiResultListener<T> apiResultListener) {
        addSubscrebe(RxManager.getInstance().doSubscribe(observable,apiResultListener));
    }

    public <T> void requestApiLoading(Observable<T> observable, ApiResultListener<T> apiResultListener) {
        // Passes this activity as the LoadingActivity, so RxManager can call showDialog and
        // hideDialog around the request.
        addSubscrebe(RxManager.getInstance().doSubscribe(observable,apiResultListener,getLoadingActivity()));
    }

    public void receiveEvent(Subscriber<RxEvent> subscriber) {
        // The subscriber gets every RxEvent on the bus and must filter for the ones it wants.
        addSubscrebe(RxBus.getInstance().toObservable().subscribe(subscriber));
    }

    @Override
    public void showToast(String s) {
        ToastUtils.showToast(getApplicationContext(), s);
    }

    public void showErrorToast() {
        ToastUtils.showToast(getApplicationContext(), BaseConfig.NET_ERROR_TEXT);
    }

    public Context getContext(){
        return mContext;
    }

    public Activity getActivity(){
        return mActivity;
    }

    public LoadingActivity getLoadingActivity(){
        return loadingActivity;
    }

    public void requestRuntimePermissions(String[] permissions, PermissionListener listener) {
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission: permissions) {
            // Only permissions not yet granted are requested; if all are granted, onGranted runs
            // at once with no system dialog.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {                // 有权限未授予
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_CODE);
        } else {                                        // 全部权限授予
            mListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull
    String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, calls neither onGranted
            // nor onDenied.
            if (grantResults.length > 0) {
                List<String> deniedList = new ArrayList<>();
                // permissions and grantResults are parallel arrays, so index i pairs a permission
                // with its result.
                for (int i=0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        deniedList.add(permissions[i]);
                    }
                }
                if (deniedList.isEmpty()) {
                    mListener.onGranted();
                } else {
                    mListener.onDenied(deniedList);
                }
            }
        }
    }
}
