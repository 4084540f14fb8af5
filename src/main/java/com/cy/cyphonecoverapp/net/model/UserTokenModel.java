/*
 * Wraps LoginApi for UserInfo: GetUserToken forwards the device code to the GET proxy and returns
 * its Observable unsubscribed. The proxies are built per instance from the service path in
 * AppApplication.
 */
package com.cy.cyphonecoverapp.net.model;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.net.api.LoginApi;
import com.cy.cyphonecoverapp.net.bean.UserTokenBean;
import com.quanono.base.net.NetManager;

import rx.Observable;

/**
 * 类说明:用户登录相关请求
 */
public class UserTokenModel {

    private LoginApi getJson = NetManager.getInstance().createGet(LoginApi.class,
            AppApplication.iCompanyBaseModel.getServiceApiPath());
    private LoginApi postJson = NetManager.getInstance().createPostJson(LoginApi.class,
            AppApplication.iCompanyBaseModel.getServiceApiPath());

    public Observable<UserTokenBean> GetUserToken(String code) {
        return getJson.GetUserToken(code);
    }
}
