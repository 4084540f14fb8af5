package com.quanono.base.net.Rx;

import com.quanono.base.BaseConfig;
import com.quanono.base.net.ApiResultListener;
import com.quanono.base.net.LoadingActivity;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on a background scheduler and hands its result over on the main thread.
 */
public class RxManager {
    private static final RxManager rxManager = new RxManager();

    public static RxManager getInstance() {
        return rxManager;
    }

    public <T> Subscription doSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public <T> Subscription doSubscribe(Observable<T> observable, ApiResultListener<T> apiResultListener) {
        return doSubscribe(observable, apiResultListener, null);
    }

    /**
     * A server that can't be reached (refused, unknown host, timeout: an IOException) gives
     * other(NET_ERROR_TEXT); any other error, an HTTP error among them, goes to error. The loading
     * dialog, if any, shows while the call runs.
     */
    public <T> Subscription doSubscribe(Observable<T> observable, final ApiResultListener<T> apiResultListener,
                                        final LoadingActivity loadingActivity) {
        if (loadingActivity != null) {
            loadingActivity.showDialog();
        }
        return doSubscribe(observable, new Subscriber<T>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                if (e instanceof IOException) {
                    apiResultListener.other(BaseConfig.NET_ERROR_TEXT);
                } else {
                    apiResultListener.error(e);
                }
            }

            @Override
            public void onNext(T t) {
                apiResultListener.success(t);
            }

            private void hideDialog() {
                if (loadingActivity != null) {
                    loadingActivity.hideDialog();
                }
            }
        });
    }
}
