/*
 * Wraps OrderApi for callers such as ServiceInit. Each method picks the GET or JSON-POST proxy
 * and, where the endpoint needs it, attaches the current token from AppApplication.getToken. It
 * returns the Observable without subscribing. Purchase maps are turned into JSON bodies through
 * bean2Json.
 */
package com.cy.cyphonecoverapp.net.model;

import com.cy.cyphonecoverapp.AppApplication;
import com.cy.cyphonecoverapp.net.api.OrderApi;
import com.cy.cyphonecoverapp.net.bean.BuyDataBean;
import com.cy.cyphonecoverapp.net.bean.BuyMemberBean;
import com.cy.cyphonecoverapp.net.bean.MemberListBean;
import com.cy.cyphonecoverapp.net.bean.OnePriceBean;
import com.cy.cyphonecoverapp.net.bean.OrderPayDataBean;
import com.cy.cyphonecoverapp.net.bean.UserMemberInfoBean;
import com.quanono.base.net.NetManager;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 类说明:订单相关请求
 */
public class OrderModel extends BaseModel {

    /**
     * Both proxies are built per instance from the service path in AppApplication, which must be
     * available before an OrderModel is created.
     */
    private OrderApi getJson = NetManager.getInstance().createGet(OrderApi.class, AppApplication.iCompanyBaseModel.getServiceApiPath());
    private OrderApi postJson = NetManager.getInstance().createPostJson(OrderApi.class,
            AppApplication.iCompanyBaseModel.getServiceApiPath());

    public Observable<OnePriceBean> GetOnePrice() {
        return getJson.GetOnePrice();
    }

    public Observable<List<MemberListBean>> GetMemberMessage() {
        return getJson.GetMemberMessage();
    }

    public Observable<BuyMemberBean> GetOrderForBuyMember(Map map) {
        return postJson.GetOrderForBuyMember(AppApplication.getToken(), bean2Json(map));
    }

    public Observable<BuyDataBean> GetOrderForBuyData(Map map) {
        return postJson.GetOrderForBuyData(AppApplication.getToken(), bean2Json(map));
    }

    public Observable<OrderPayDataBean> GotoPay(Map map) {
        // The map needs "id" and "type" entries whose text is an integer. For example, {id=12,
        // type="1"} sends id=12 and order_type=1. A missing key throws NullPointerException, and
        // non-numeric text throws NumberFormatException.
        return getJson.GotoPay(AppApplication.getToken(), Integer.parseInt(map.get("id").toString()), Integer.parseInt(map.get("type").toString()));
    }

    public Observable<UserMemberInfoBean> GetUserMemberInfo() {
        return getJson.GetUserMemberInfo(AppApplication.getToken());
    }
}
