/*
 * Fetches two server settings, the single-backup price and the membership card list, and copies
 * them into static fields of ConstStr where other code reads them. Each method builds a fresh
 * OrderModel and hands its Observable to the activity's requestApi. Only a successful result
 * touches the shared fields. The other and error callbacks do nothing, so earlier values stay in
 * place.
 */
package com.cy.cyphonecoverapp.dataLayer.serverData;

import com.cy.cyphonecoverapp.baseconfig.Const.ConstStr;
import com.cy.cyphonecoverapp.net.bean.MemberListBean;
import com.cy.cyphonecoverapp.net.bean.OnePriceBean;
import com.cy.cyphonecoverapp.net.model.OrderModel;
import com.quanono.base.mvp.BaseActivity;
import com.quanono.base.net.ApiResultListener;

import java.util.List;

/**
 * 类说明:  接口模型设置类
 */
public class ServiceInit {
    /**
     * Activity whose requestApi runs both requests, so it must be non-null before either method is
     * called.
     */
    private BaseActivity _activity;

    public ServiceInit(BaseActivity _activity) {
        if (this._activity == null) {
            this._activity = _activity;
        }
    }

    /**
     * 获取单次备份收费
     */
    public void getOnePrice() {
        OrderModel orderModel = new OrderModel();
        _activity.requestApi(orderModel.GetOnePrice(),
                new ApiResultListener<OnePriceBean>() {

                    @Override
                    public void success(OnePriceBean o) {
                        // A price of 0 is skipped, so ConstStr.onePrice keeps whatever value it
                        // held before.
                        if (o.getPrice() != 0) {
                            ConstStr.onePrice = o.getPrice();
                        }
                    }

                    @Override
                    public void other(String msg) {
                    }

                    @Override
                    public void error(Throwable e) {

                    }
                });
    }

    /**
     * 获取会员信息配置
     */
    public void getMemberList() {
        OrderModel orderModel = new OrderModel();
        _activity.requestApi(orderModel.GetMemberMessage(),
                new ApiResultListener<List<MemberListBean>>() {

                    @Override
                    public void success(List<MemberListBean> memberListBeans) {
                        // An empty list is ignored, keeping the previously stored member list.
                        if (memberListBeans.size() > 0) {
                            ConstStr.memberListBeans = memberListBeans;
                        }
                    }

                    @Override
                    public void other(String msg) {
                    }

                    @Override
                    public void error(Throwable e) {

                    }
                });
    }
}
