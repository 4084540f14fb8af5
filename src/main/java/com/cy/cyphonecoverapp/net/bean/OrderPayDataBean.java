/*
 * Holds the pay_params string returned by the GotoPay pre-order request.
 */
package com.cy.cyphonecoverapp.net.bean;

/**
 * 类说明: 支付实体类
 */

public class OrderPayDataBean {

    private String pay_params;

    public String getPay_params() {
        return pay_params;
    }

    public void setPay_params(String pay_params) {
        this.pay_params = pay_params;
    }
}
