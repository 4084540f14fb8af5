/*
 * Retrofit declarations for the order and membership endpoints, each returning an RxJava
 * Observable. The card list and price calls are plain GETs with no token. Buying a card, buying
 * data, starting payment and checking membership pass the user token in a "token" header. The
 * purchase calls post a prebuilt JSON RequestBody, while payment sends the order id and order type
 * as query parameters.
 */
package com.cy.cyphonecoverapp.net.api;

import com.cy.cyphonecoverapp.net.bean.BuyDataBean;
import com.cy.cyphonecoverapp.net.bean.BuyMemberBean;
import com.cy.cyphonecoverapp.net.bean.MemberListBean;
import com.cy.cyphonecoverapp.net.bean.OnePriceBean;
import com.cy.cyphonecoverapp.net.bean.OrderPayDataBean;
import com.cy.cyphonecoverapp.net.bean.UserMemberInfoBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * OrderModel creates one GET proxy and one JSON-POST proxy of this interface and routes each
 * method to the matching one.
 */
public interface OrderApi {
    /**
     * 获取会员信息配置
     *
     * @return
     */
    @GET("v1/card/list")
    Observable<List<MemberListBean>> GetMemberMessage();

    /**
     * 获取单次数据价格
     *
     * @return
     */
    @GET("v1/system/price")
    Observable<OnePriceBean> GetOnePrice();

    /**
     * 购买会员信息
     *
     * @param token
     * @param requestBody
     * @return
     */
    @POST("v1/card/order/save")
    Observable<BuyMemberBean> GetOrderForBuyMember(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * 购买数据
     * @param token
     * @param requestBody
     * @return
     */
    @POST("v1/order/save")
    Observable<BuyDataBean> GetOrderForBuyData(@Header("token") String token, @Body RequestBody requestBody);


    /**
     * 去支付
     *
     * @param token
     * @param id
     * @param type
     * @return
     */
    @GET("v1/pay/getPreOrder")
    Observable<OrderPayDataBean> GotoPay(@Header("token") String token, @Query("id") int id, @Query("order_type") int type);


    /**
     * 当前用户会员信息
     *
     * @param token
     * @return
     */
    @GET("v1/card/user/check")
    Observable<UserMemberInfoBean> GetUserMemberInfo(@Header("token") String token);


}
