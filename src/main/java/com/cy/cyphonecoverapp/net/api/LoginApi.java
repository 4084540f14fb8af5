/*
 * Retrofit GET call that sends a code query parameter and returns the user token as an Observable.
 */
package com.cy.cyphonecoverapp.net.api;

import com.cy.cyphonecoverapp.net.bean.UserTokenBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginApi {
    /**
     * 获取用户标识
     *
     * @return
     */
    @GET("v1/token/android")
    Observable<UserTokenBean> GetUserToken(@Query("code") String code);

}
