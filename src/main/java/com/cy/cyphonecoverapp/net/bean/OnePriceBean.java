/*
 * Gson target holding the server's price for a single data purchase.
 */
package com.cy.cyphonecoverapp.net.bean;

/**
 * 类说明: 单次数据价格
 */
public class OnePriceBean {
    private double price;

    public double getPrice() {
        return price;
    }
}
