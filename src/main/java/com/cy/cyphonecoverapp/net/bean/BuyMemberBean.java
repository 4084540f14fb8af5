/*
 * Gson target holding the id of the membership order the server created.
 */
package com.cy.cyphonecoverapp.net.bean;

/**
 * 类说明: 购买会员的订单
 */
public class BuyMemberBean {
    private int id;

    public int getId() {
        return id;
    }
}
