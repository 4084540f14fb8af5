/*
 * Requests a user token from the server for a device id and stores it in
 * AppApplication.userTokenBean when the reply's code matches that id. A non-success message is
 * shown as a toast, and errors are dropped.
 */
package com.cy.cyphonecoverapp.dataLayer.serverData;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.net.bean.UserTokenBean;
import com.cy.cyphonecoverapp.net.model.UserTokenModel;
import com.quanono.base.mvp.BaseActivity;
import com.quanono.base.net.ApiResultListener;

/**
 * 类说明:用户信息类
 */
public class UserInfo {

    /**
     * 获取用户标识
     */
    public static void getUserToken(final BaseActivity baseActivity, final String deviceId) {
        UserTokenModel userTokenModel = new UserTokenModel();
        baseActivity.requestApi(userTokenModel.GetUserToken(deviceId),
                new ApiResultListener<UserTokenBean>() {
                    @Override
                    public void success(UserTokenBean s) {
                        // A reply whose code differs from the requested deviceId is discarded,
                        // leaving the stored token unchanged.
                        if (s.getCode().equals(deviceId)) {
                            AppApplication.userTokenBean = s;
                        }
                    }

                    @Override
                    public void other(String s) {
                        baseActivity.showToast(s);
                    }

                    @Override
                    public void error(Throwable throwable) {
                    }
                });
    }


}
